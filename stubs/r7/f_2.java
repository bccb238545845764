// Stands in for Flutter's binary messenger: handlers are set per channel name, and a message sent on a channel
// is answered through its reply.
package r7;

public interface f_2 {
    void setMessageHandler(String channel, Handler handler);

    void send(String channel, Object message, c_2 reply);

    interface Handler {
        void onMessage(Object message, c_2 reply);
    }
}
