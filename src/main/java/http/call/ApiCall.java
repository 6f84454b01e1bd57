package http.call;

import java.io.IOException;

/**
 * A call of a service method: run once, synchronously (execute) or asynchronously (enqueue); copy() gives a new,
 * unexecuted call of the same request.
 */
interface ApiCall<T> extends Cloneable {
    retrofit2.Response<T> execute() throws IOException;

    void enqueue(ApiCallback<T> callback);

    void cancel();

    boolean isCanceled();

    ApiCall copy();

    Object clone() throws CloneNotSupportedException;
}
