package http.call;

import java.io.IOException;

import okhttp3.ResponseBody;

/**
 * A service method: makes the raw HTTP call for the method's arguments and converts the response body.
 */
interface ServiceMethod<R, T> {
    okhttp3.Call toCall(Object[] args) throws IOException;

    R toResponse(ResponseBody body) throws IOException;
}
