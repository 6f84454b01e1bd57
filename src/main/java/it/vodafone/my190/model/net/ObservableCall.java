/*
 * Holds a prepared Single and subscribes an ApiCallback; Retrofit Singles are cold, so each
 * enqueue sends the request again.
 */
package it.vodafone.my190.model.net;

import io.reactivex.Single;

import retrofit2.Response;

public class ObservableCall<T extends BaseResponse> {

    private Single<Response<T>> call;

    public ObservableCall(Single<Response<T>> call) {
        this.call = call;
    }

    public void enqueue(final ApiCallback<T> callback) {
        call.subscribe(callback);
    }

}
