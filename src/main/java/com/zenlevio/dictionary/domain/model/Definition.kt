/*
 * Mutable holder for one search hit, where term, definition text and source are each nullable.
 */
package com.zenlevio.dictionary.domain.model

class Definition {

  var term: String? = null
  var definitionText: String? = null
  var source: String? = null
}
