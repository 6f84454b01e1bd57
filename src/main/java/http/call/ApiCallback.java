package http.call;

/**
 * Told the outcome of an enqueued ApiCall: a response (of any HTTP status) or a failure.
 */
interface ApiCallback<T> {
    void onResponse(ApiCall<T> call, retrofit2.Response<T> response);

    void onFailure(ApiCall<T> call, Throwable t);
}
