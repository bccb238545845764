package app.plugins.host;

import android.content.ComponentName;

/* A connection to a service; its listener hears when the service goes away. */
public final class ServiceConnection {
    public final Listener listener;

    public ServiceConnection(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onDisconnected(ComponentName name);
    }
}
