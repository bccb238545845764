// Stands in for Flutter's binary messenger: handlers are set per channel name, and a message sent on a channel
// is answered through its reply.
package io.flutter.plugin.common;

public interface BinaryMessenger {
    void setMessageHandler(String channel, BinaryMessageHandler handler);

    void send(String channel, Object message, BinaryReply reply);

    interface BinaryMessageHandler {
        void onMessage(Object message, BinaryReply reply);
    }

    // The answer to one message.
    interface BinaryReply {
        void reply(Object reply);
    }
}
