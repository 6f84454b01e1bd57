/*
 * Base observer for Retrofit Single results that splits outcomes three ways: a 2xx response with a
 * body goes to onApiSuccess when its code is 0 and to onApiError otherwise, while any other
 * response reaches onError. Subclasses supply those two callbacks and onError, which
 * SingleObserver leaves to implement.
 */
package it.vodafone.my190.model.net;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import okhttp3.Headers;

import retrofit2.Response;

public abstract class RetrofitRequesterObserver<T extends BaseResponseObject> implements SingleObserver<Response<T>> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    private boolean isSuccessCode(BaseResponseObject object) {
        return (object != null && object.getCode() == 0);
    }

    @Override
    public void onSuccess(Response<T> response) {
        if (response.isSuccessful() && response.body() != null) {
            T obj = response.body();
            Headers headers = response.headers();
            if (isSuccessCode(obj)) {
                onApiSuccess(obj, headers);
            } else {
                onApiError(obj, headers);
            }
        } else {
            onError(new Throwable("Generic HTTP Error"));
        }
    }

    public abstract void onApiSuccess(T object, Headers headers);

    public abstract void onApiError(T object, Headers headers);


}
