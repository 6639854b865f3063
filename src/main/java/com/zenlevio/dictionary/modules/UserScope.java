/*
 * Declares a custom scope annotation for marking bindings or components. It has no members.
 */
package com.zenlevio.dictionary.modules;

import javax.inject.Scope;

@Scope
public @interface UserScope {
}
