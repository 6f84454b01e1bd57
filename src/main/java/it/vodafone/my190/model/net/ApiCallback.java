package it.vodafone.my190.model.net;

import io.reactivex.SingleObserver;

import retrofit2.Response;

import okhttp3.Headers;

/**
 * Splits replies three ways. A result that is not successful or lacks a body goes to onError as a
 * bare Throwable. A body with code 0 goes to onSuccessResponse, and any other body to
 * onFailedResponse.
 */
public abstract class ApiCallback<T extends BaseResponse> implements SingleObserver<Response<T>> {

    public abstract void onSuccessResponse(T response, Headers headers);

    public abstract void onFailedResponse(T response, Headers headers);

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {

    }

    @Override
    public void onSuccess(Response<T> response) {
        if (!response.isSuccessful() || response.body() == null) {
            onError(new Throwable());
        } else {
            T responseBody = response.body();
            Headers headers = response.headers();
            if (isSuccessful(responseBody)) {
                onSuccessResponse(responseBody, headers);
            } else {
                onFailedResponse(responseBody, headers);
            }
        }
    }

    /**
     * Only code is checked here. Unlike BaseResponse.isSuccess, httpCode is ignored.
     */
    private boolean isSuccessful(T responseBody) {
        return responseBody != null &&
                responseBody.getCode() == 0;
    }

    /** A transport failure or an HTTP error without a body; passed on to onFailure. */
    @Override
    public void onError(Throwable throwable) {
        onFailure(throwable);
    }

    /** Callers override this to handle failures; by default they are only printed. */
    public void onFailure(Throwable throwable) {
        throwable.printStackTrace();
    }
}
