/*
 * A unit of work from an input to an output; it may throw any Throwable.
 */
package com.zenlevio.dictionary.services.processes.interfaces;

public interface Process<I, O> {

	O execute(I input) throws Throwable;

}
