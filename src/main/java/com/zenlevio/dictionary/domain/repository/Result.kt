/*
 * Covariant sealed outcome, where Success carries data and Error carries the exception.
 */
package com.zenlevio.dictionary.domain.repository

sealed class Result<out R> {
  data class Success<out T>(val data: T) : Result<T>()
  data class Error(val exception: Exception) : Result<Nothing>()
}
