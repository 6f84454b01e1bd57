/*
 * Stand-in for Flutter's MethodChannel (plain stand-in of the Flutter engine, which is not served and not rebuilt):
 * a named channel on a BinaryMessenger; calls carry a MethodCall and the reply is a success value, an error or
 * "not implemented".
 */
package io.flutter.plugin.common;

public class MethodChannel {
    public interface Result {
        void success(Object result);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void notImplemented();
    }

    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }

    /** What a call's reply carries when it went through the messenger. */
    public static final class Reply {
        public final boolean implemented;
        public final boolean success;
        public final Object value;
        public final String errorCode;
        public final String errorMessage;

        Reply(boolean implemented, boolean success, Object value, String errorCode, String errorMessage) {
            this.implemented = implemented;
            this.success = success;
            this.value = value;
            this.errorCode = errorCode;
            this.errorMessage = errorMessage;
        }
    }

    private final BinaryMessenger messenger;
    private final String name;

    public MethodChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setMethodCallHandler(final MethodCallHandler handler) {
        if (handler == null) {
            messenger.setMessageHandler(name, null);
            return;
        }
        // Unlike Flutter, which catches a RuntimeException from the handler and replies with an
        // error coded "error", this stub lets the exception propagate and sends no reply.
        messenger.setMessageHandler(name, (message, reply) -> handler.onMethodCall((MethodCall) message, new Result() {
            @Override
            public void success(Object result) {
                reply.reply(new Reply(true, true, result, null, null));
            }

            @Override
            public void error(String errorCode, String errorMessage, Object errorDetails) {
                reply.reply(new Reply(true, false, errorDetails, errorCode, errorMessage));
            }

            @Override
            public void notImplemented() {
                reply.reply(new Reply(false, false, null, null, null));
            }
        }));
    }

    public void invokeMethod(String method, Object arguments) {
        invokeMethod(method, arguments, null);
    }

    public void invokeMethod(String method, Object arguments, final Result callback) {
        // The MethodCall travels as a plain object, not encoded by a codec into a ByteBuffer as in
        // Flutter.
        messenger.send(name, new MethodCall(method, arguments), reply -> {
            if (callback == null) return;
            if (!(reply instanceof Reply) || !((Reply) reply).implemented) {
                callback.notImplemented();
            } else if (((Reply) reply).success) {
                callback.success(((Reply) reply).value);
            } else {
                callback.error(((Reply) reply).errorCode, ((Reply) reply).errorMessage, ((Reply) reply).value);
            }
        });
    }
}
