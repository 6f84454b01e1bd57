/*
 * Wraps a prepared RxJava Single so a RetrofitRequesterObserver can be subscribed to it; each
 * subscribe call subscribes the Single anew.
 */
package it.vodafone.my190.model.net;

import io.reactivex.Single;

public class RetrofitRequester<T extends BaseResponseObject> {

    private final Single single;

    public RetrofitRequester(Single single) {
        this.single = single;
    }

    public void subscribe(RetrofitRequesterObserver observer) {
        single.subscribe(observer);
    }

}
