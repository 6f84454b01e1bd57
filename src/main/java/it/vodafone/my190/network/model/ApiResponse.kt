package it.vodafone.my190.network.model

import java.io.IOException
import okhttp3.Headers

/**
 * Outcome of a service call made through ApiResponseAdapterFactory: the parsed body on a 2xx, the
 * parsed error body with its HTTP code otherwise, or the failure that kept the call from completing.
 */
sealed class ApiResponse<out T, out E> {

    /** 2xx answer; [body] is null when the server sent none (e.g. 204). */
    data class Success<T>(val body: T, val headers: Headers?) : ApiResponse<T, Nothing>()

    /** Non-2xx answer whose error body could be parsed. */
    data class Error<E>(val errorBody: E, val code: Int, val headers: Headers?) : ApiResponse<Nothing, E>()

    /** The call failed on the connection (no answer, or an unreadable one). */
    data class NetworkError(val exception: IOException) : ApiResponse<Nothing, Nothing>()

    /** Any other failure, including error answers without a readable body. */
    data class UnknownError(val throwable: Throwable?) : ApiResponse<Nothing, Nothing>()

    companion object {
        fun <T> success(body: T, headers: Headers?): ApiResponse<T, Nothing> = Success(body, headers)

        fun <E> error(errorBody: E, code: Int, headers: Headers?): ApiResponse<Nothing, E> = Error(errorBody, code, headers)

        fun networkError(exception: IOException): ApiResponse<Nothing, Nothing> = NetworkError(exception)

        fun unknownError(throwable: Throwable?): ApiResponse<Nothing, Nothing> = UnknownError(throwable)
    }
}
