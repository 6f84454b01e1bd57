package it.vodafone.my190.model.net;

import b.b.l;

import http.call.m;

import okhttp3.Headers;

/**
 * Splits replies three ways. A result failing d() or lacking an e() body goes to a(Throwable) as a
 * bare Throwable. A body with code 0 goes to onSuccessResponse, and any other body to
 * onFailedResponse.
 */
public abstract class ApiCallback<T extends BaseResponse> implements l<m<T>> {

    public abstract void onSuccessResponse(T response, Headers headers);

    public abstract void onFailedResponse(T response, Headers headers);

    @Override
    public void a(b.b.b.b_2 disposable) {

    }

    @Override
    public void a(m<T> response) {
        if (!response.d() || response.e() == null) {
            a(new Throwable());
        } else {
            T responseBody = response.e();
            Headers headers = response.c();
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
}
