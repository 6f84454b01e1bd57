/*
 * Stand-in for the push SDK's operation callback (the SDK is not served by any registry).
 */
package co.ralbevio.mobile.push.sdk.api;

public interface OperationCallback<T> {
    void onSuccess(T t, OperationResult result);

    void onFailure(T t, OperationResult result);
}
