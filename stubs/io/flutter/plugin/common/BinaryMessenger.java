/*
 * Stand-in for Flutter's BinaryMessenger (the Flutter engine is not served by Maven and is not rebuilt: this is a plain
 * stand-in that lets the app's code run). Messages are passed as objects between the handlers registered on the same
 * messenger, by channel name; there is no Dart side, so a message to a channel without a handler gets a null reply.
 */
package io.flutter.plugin.common;

public interface BinaryMessenger {
    interface BinaryReply {
        void reply(Object reply);
    }

    interface BinaryMessageHandler {
        void onMessage(Object message, BinaryReply reply);
    }

    void send(String channel, Object message, BinaryReply callback);

    void setMessageHandler(String channel, BinaryMessageHandler handler);
}
