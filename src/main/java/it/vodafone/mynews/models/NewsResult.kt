/*
 * Represents an outcome as either possibly-null data or an exception.
 */
package it.vodafone.mynews.models

sealed class NewsResult<out R> {

    data class Success<out T>(val data: T?) : NewsResult<T?>()
    data class Error(val exception: Exception) : NewsResult<Nothing>()
}
