// Stands in for Flutter's binary messenger: handlers are set per channel name.
package r7;

public interface f_2 {
    void setMessageHandler(String channel, Handler handler);

    interface Handler {
        void onMessage(Object message, c_2 reply);
    }
}
