/*
 * Runs dictionary searches off the main thread and publishes the outcome through two LiveData
 * streams: a definitions list that starts empty and an error message that starts as an empty
 * string. Each search call launches its own coroutine in viewModelScope, so the work is cancelled
 * when the ViewModel is cleared. The repository's Result, or any exception turned into a
 * Result.Error with a fixed message, decides which stream is updated.
 */
package com.zenlevio.dictionary.app.ui.fragments

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenlevio.dictionary.domain.model.Definition
import com.zenlevio.dictionary.domain.repository.DefinitionRepository
import com.zenlevio.dictionary.domain.repository.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DictionaryViewModel(private val definitionRepository: DefinitionRepository) : ViewModel() {
    private val _definitions = MutableLiveData<List<Definition>>(emptyList())
    private val _errorMessage = MutableLiveData<String>("")

    val definitions: LiveData<List<Definition>>
        get() = _definitions

    val errorMessage: LiveData<String>
        get() = _errorMessage

    fun search(term: String, exactMatch: Boolean = false) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = try {
                // Attempt to get the result from the repository
                definitionRepository.search(term, exactMatch)
            } catch (e: Exception) {
                // Any exception is reported as a failed network request
                Result.Error(Exception("Network request failed"))
            }
            // On an error only the message changes, so observers keep the previous search's
            // definitions; postValue is needed because this block runs on an IO thread.
            when (result) {
                is Result.Success -> {
                    // A success clears an earlier search's error.
                    _errorMessage.postValue("")
                    _definitions.postValue(result.data)
                }
                is Result.Error -> _errorMessage.postValue(result.exception.localizedMessage)
            }
        }
    }
}
