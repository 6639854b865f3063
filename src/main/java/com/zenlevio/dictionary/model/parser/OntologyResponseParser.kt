/*
 * Turns an ontology search JSON body into Definition objects by running three JsonPath deep scans
 * and pairing their results by index.
 */
package com.zenlevio.dictionary.model.parser

import com.jayway.jsonpath.JsonPath
import com.zenlevio.dictionary.domain.model.Definition
import net.minidev.json.JSONArray

class OntologyResponseParser {

  fun parse(json: String): List<Definition> {
    val definitionList = mutableListOf<Definition>()
    val definitions =  JsonPath.read<JSONArray>(json, "$.collection..definition")
    val labels =  JsonPath.read<JSONArray>(json, "$.collection..prefLabel")
    val ontologies =  JsonPath.read<JSONArray>(json, "$.collection..ontology")
    // Visits every second index (0, 2, 4…) and uses that same index in ontologies and labels, so
    // the three arrays must stay aligned.
    for (i in 0 .. definitions.size - 1 step 2) {
      val definition = Definition()
      definition.definitionText = (definitions[i] as JSONArray)[0] as String
      // Drop the fixed-length URL prefix, keeping only the ontology acronym
      definition.source = (ontologies[i] as String).substring(39)
      // A hit whose index lies past the end of labels is dropped rather than kept without a term.
      if (i < labels.size) {
        definition.term = labels[i] as String
        definitionList.add(definition)
      }
    }
    return definitionList
  }
}
