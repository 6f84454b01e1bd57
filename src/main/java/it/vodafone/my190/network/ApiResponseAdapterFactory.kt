/*
 * Retrofit call adapter factory for service methods declared as Call<ApiResponse<Body, Error>>.
 * get checks the return type, pulls out the body and error types, and fetches a converter for the
 * error type. The adapter it returns wraps each call in ApiResponseCall, which forwards cancel,
 * request, timeout and clone to the wrapped call and supports only enqueue. Every outcome reaches
 * the caller's callback through onResponse as a successful Retrofit Response holding an
 * ApiResponse, whether it is a 2xx, a non-2xx or a thrown failure, so this wrapper never invokes
 * that callback's onFailure.
 */
package it.vodafone.my190.network

import it.vodafone.my190.network.model.ApiResponse
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import okhttp3.Headers
import okhttp3.Request
import okhttp3.ResponseBody
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.CallAdapter.Factory
import retrofit2.Callback
import retrofit2.Converter
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit

class ApiResponseAdapterFactory : Factory() {
    override fun get(
        returnType: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {
        // Check that the return type is a Call<*>
        if (Factory.getRawType(returnType) !== Call::class.java) {
            // Returning null lets Retrofit try the next registered factory, so return types that
            // are not Call, such as RxJava types, are left to other adapters.
            return null
        }
        // A bare Call without type arguments is rejected outright rather than passed on.
        if (returnType !is ParameterizedType) {
            throw IllegalStateException(
                "returnType must be parameterized as " +
                        "Call<ApiResponse<<Body>> or Call<ApiResponse<out Body>>"
            )
        }

        // Extract Call's parameter
        val callerType: Type = Factory.getParameterUpperBound(0, returnType)

        // Check that the Call's parameter type is ApiResponse. We don't support ApiResponse's
        // subtypes.
        if (Factory.getRawType(callerType) !== ApiResponse::class.java) {
            // Call<T> where T is not ApiResponse is passed to the next factory as well; the check
            // compares raw classes, so subclasses of ApiResponse do not match.
            return null
        }

        // A raw ApiResponse gives no body or error type to resolve, so it fails here.
        if (callerType !is ParameterizedType) {
            throw IllegalStateException(
                "responseType must be parameterized as " +
                        "Call<ApiResponse<<Body>> or Call<ApiResponse<out Body>>"
            )
        }

        // Extract <Body> and <Error> types
        val responseBodyType = Factory.getParameterUpperBound(0, callerType)

        // For Call<ApiResponse<User, ErrorDto>> this yields User as the body type and ErrorDto as
        // the error type; an out-projected argument resolves to its upper bound.
        val errorBodyType = Factory.getParameterUpperBound(1, callerType)

        // Look up a converter for the Error type
        val errorBodyConverter =
            retrofit.nextResponseBodyConverter<Any>(null, errorBodyType, annotations)

        // Return a type adapter that transforms calls into Call<ApiResponse<<Body>>
        return ApiResponseAdapter<Any, Any>(
            responseBodyType,
            errorBodyConverter
        )
    }

    /**
     * Holds the body type for Retrofit's own converter lookup and the error converter passed to
     * every wrapped call.
     */
    private class ApiResponseAdapter<Body, Error>(
        private val responseType: Type,
        private val errorBodyConverter: Converter<ResponseBody, Error>
    ) : CallAdapter<Body, Call<ApiResponse<out Body?, out Error?>>> {

        /**
         * Use the Body type as is
         */
        override fun responseType(): Type {
            // Retrofit picks its response body converter for this type, so a 2xx body is decoded
            // straight to Body before handleResponse sees it.
            return responseType
        }

        /**
         * Wrap the received [Call] in an [ApiResponseCall]
         */
        override fun adapt(call: Call<Body>): Call<ApiResponse<out Body?, out Error?>> {
            return ApiResponseCall<Body, Error>(call, errorBodyConverter)
        }

        /**
         * Transform the [Response] provided by the delegate [Call] into an [ApiResponse]. This
         * also handle the [Exceptions][IOException] that might occur reading the body.
         */
        private class ApiResponseCall<Body, Error>(
            private val delegate: Call<Body>,
            private val errorConverter: Converter<ResponseBody, Error>
        ) : Call<ApiResponse<out Body?, out Error?>> {
            override fun cancel() {
                delegate.cancel()
            }

            override fun execute(): Response<ApiResponse<out Body?, out Error?>> {
                // Synchronous calls throw, so callers must use enqueue.
                throw UnsupportedOperationException("ApiResponseCall doesn't support execute()")
            }

            override fun isCanceled(): Boolean {
                return delegate.isCanceled()
            }

            override fun isExecuted(): Boolean {
                return delegate.isExecuted()
            }

            override fun enqueue(callback: Callback<ApiResponse<out Body?, out Error?>>) {
                // The inner callback routes both outcomes of the wrapped call into handleFailure
                // and handleResponse, which always answer the outer callback with this wrapper as
                // the call.
                delegate.enqueue(object : Callback<Body> {
                    override fun onFailure(call: Call<Body>, throwable: Throwable) {
                        handleFailure(callback, throwable)
                    }

                    override fun onResponse(call: Call<Body>, response: Response<Body>) {
                        handleResponse(callback, response)
                    }
                })
            }

            override fun request(): Request {
                return delegate.request()
            }

            override fun timeout(): Timeout {
                return delegate.timeout()
            }

            override fun clone(): Call<ApiResponse<out Body?, out Error?>> {
                // Cloning the wrapped call gives a fresh, not yet executed request that keeps the
                // same error converter.
                return ApiResponseCall<Body, Error>(delegate.clone(), errorConverter)
            }

            /**
             * Maps a thrown failure to an ApiResponse. An IOException becomes a network error, and
             * an HttpException is wrapped in an IOException carrying its message and treated the
             * same way. Anything else becomes an unknown error.
             */
            private fun handleFailure(
                callback: Callback<ApiResponse<out Body?, out Error?>>,
                throwable: Throwable
            ) {
                // Response.success(value) gives the outer Response a 200 code whatever the failure
                // was.
                callback.onResponse(
                    this@ApiResponseCall,
                    Response.success(
                        when (throwable) {
                            is IOException -> {
                                ApiResponse.networkError(throwable)
                            }

                            is HttpException -> {
                                ApiResponse.networkError(IOException(throwable.message(), throwable))
                            }

                            else -> {
                                ApiResponse.unknownError(throwable)
                            }
                        }
                    )
                )
            }

            private fun handleResponse(
                callback: Callback<ApiResponse<out Body?, out Error?>>,
                response: Response<Body>
            ) {
                val code: Int = response.code()
                val body: Body? = response.body()
                val errorBody: ResponseBody? = response.errorBody()
                val headers: Headers = response.headers()
                // isSuccessful covers codes 200 to 299, and this branch keeps the real status code
                // on the outer Response; a 204 with no body yields ApiResponse.success(null,
                // headers) under code 204.
                if (response.isSuccessful()) {
                    val apiResponse: ApiResponse<out Body?, out Error?> =
                        ApiResponse.success(
                            body,
                            headers
                        )
                    callback.onResponse(this@ApiResponseCall, Response.success(code, apiResponse))
                } else {
                    var error: Error? = null
                    if (errorBody != null) {
                        // A body of length 0 is not converted, but an unknown length (-1) still
                        // is; any conversion exception is swallowed, leaving error null.
                        if (errorBody.contentLength() != 0L) {
                            try {
                                error = errorConverter.convert(errorBody)
                            } catch (ex: Exception) {
                                // ignore
                            }
                        }
                    }
                    // A parsed error carries the real code and headers inside ApiResponse.error,
                    // while the outer Response again reports 200.
                    if (error != null) {
                        callback.onResponse(this@ApiResponseCall,
                            Response.success(
                                ApiResponse.error(
                                    error,
                                    code,
                                    headers
                                )
                            )
                        )
                    } else {
                        // With no parsed error, for example a 500 with an empty body, the result
                        // is an unknown error around a bare Throwable that holds neither the
                        // status code nor the headers.
                        val unknownErrorResponse: ApiResponse<out Body?, out Error?> =
                            ApiResponse.unknownError(
                                Throwable()
                            )
                        callback.onResponse(this@ApiResponseCall, Response.success(unknownErrorResponse))
                    }
                }
            }
        }
    }
}
