package http.call;

import java.io.IOException;

import okhttp3.ResponseBody;
import okio.Buffer;

final class Utils {
    private Utils() {
    }

    static <T> T requireNonNull(T object, String message) {
        if (object == null) {
            throw new NullPointerException(message);
        }
        return object;
    }

    /** Rethrows errors that must not be handled (VirtualMachineError, ThreadDeath, LinkageError). */
    static void throwIfFatal(Throwable t) {
        if (t instanceof VirtualMachineError) {
            throw (VirtualMachineError) t;
        } else if (t instanceof ThreadDeath) {
            throw (ThreadDeath) t;
        } else if (t instanceof LinkageError) {
            throw (LinkageError) t;
        }
    }

    /** A copy of the body read fully into memory, so it can be read after the raw body is closed. */
    static ResponseBody readErrorBody(ResponseBody body) throws IOException {
        Buffer buffer = new Buffer();
        body.source().readAll(buffer);
        return ResponseBody.create(body.contentType(), body.contentLength(), buffer);
    }
}
