// Stands in for the Flutter engine's Dart messenger: a message sent on a channel goes to the handler set on it.
package W3;

import java.util.HashMap;

import r7.c_2;
import r7.f_2;

public final class D_2 implements f_2 {
    public final HashMap<String, Handler> handlers = new HashMap<>();

    @Override
    public synchronized void setMessageHandler(String channel, Handler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    // A channel without a handler answers null.
    @Override
    public void send(String channel, Object message, c_2 reply) {
        Handler handler;
        synchronized (this) {
            handler = handlers.get(channel);
        }
        if (handler != null) {
            handler.onMessage(message, reply);
        } else if (reply != null) {
            reply.D(null);
        }
    }
}
