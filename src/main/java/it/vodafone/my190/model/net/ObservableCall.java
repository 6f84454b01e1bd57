package it.vodafone.my190.model.net;

import b.b.k;

import http.call.m;

/**
 * Returned by ApiClient.request with error broadcasting and schedulers already attached. Callers
 * only subscribe through enqueue.
 */
public class ObservableCall<T extends BaseResponse> {

    private k<m<T>> call;

    public ObservableCall(k<m<T>> call) {
        this.call = call;
    }

    public void enqueue(final ApiCallback<T> callback) {
        call.a(callback);
    }

}
