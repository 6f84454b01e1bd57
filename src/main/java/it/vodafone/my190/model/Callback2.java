/*
 * Generic asynchronous callback: onSuccess receives the result, onError a Counter describing the
 * failure.
 */
package it.vodafone.my190.model;

import it.vodafone.my190.domain.Counter;

public interface Callback2<T> {

    void onSuccess(T result);

    void onError(Counter apiError);

}
