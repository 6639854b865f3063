/*
 * Runs a blocking HTTP search against the ontology service and maps the outcome into Result.
 * search builds the query URL from the encoded term, the host setting and the exactMatch flag. It
 * runs the call synchronously on the injected client and hands a successful body to
 * OntologyResponseParser. An empty parse, a non-success status or an IOException each becomes
 * Result.Error with a user-facing message.
 */
package com.zenlevio.dictionary.model.repository

import com.zenlevio.dictionary.domain.model.Definition
import com.zenlevio.dictionary.domain.repository.DefinitionRepository
import com.zenlevio.dictionary.domain.repository.Result
import com.zenlevio.dictionary.model.parser.OntologyResponseParser
import okhttp3.OkHttpClient
import okhttp3.Request
import timber.log.Timber
import java.io.IOException
import java.net.URLEncoder

class DefinitionRepositoryImpl(val client: OkHttpClient): DefinitionRepository{

  override fun search(term: String, exactMatch: Boolean): Result<List<Definition>> {
    val definitionList = mutableListOf<Definition>()
    try {
      // Encoding keeps spaces and ampersands from breaking the query; for example, "heart attack"
      // becomes "heart+attack".
      val encodedTerm = URLEncoder.encode(term, "utf-8")
      // The setting ontology.url points the app at another host, such as a stand-in on this machine.
      val host = System.getProperty("ontology.url", "https://data.bioontology.org")
      val url = "$host/search?q=$encodedTerm&apikey=${getAPIKey()}" +
          "&require_definition=true&obsolete=false&require_exact_match=$exactMatch"
      val request = Request.Builder()
          .url(url)
          .build()
      // execute blocks the calling thread until the response arrives.
      val response = client.newCall(request).execute()
      // The body is read before the status check, so error responses are consumed as well.
      val responseData = response.body!!.string()
      if (response.isSuccessful) {
        // The key is replaced with asterisks so it never appears in this log line.
        Timber.d("NotRetrofit <--- HTTP GET ${url.replace(getAPIKey(), "***")}")
        Timber.d("NotRetrofit <--- $responseData")
        definitionList.addAll(OntologyResponseParser().parse(responseData))
        if (definitionList.isNotEmpty()) {
          return Result.Success(definitionList)
        } else {
          return Result.Error(RuntimeException("Search returned no result!"))
        }
      } else {
        return Result.Error(RuntimeException("Something went wrong. Please try again later"))
      }
    } catch (e: IOException) {
      return Result.Error(RuntimeException("Oops! Something went wrong. Please try again later!", e))
    }
  }

  /**
   * This same value is used both in the URL and as the text masked when logging.
   */
  private fun getAPIKey(): String {
    return "YOUR_API_KEY"
  }
}
