/*
 * Contract for a term search that returns definitions or an error wrapped in Result.
 */
package com.zenlevio.dictionary.domain.repository

import com.zenlevio.dictionary.domain.model.Definition

interface DefinitionRepository {
  fun search(term: String, exactMatch: Boolean): Result<List<Definition>>
}
