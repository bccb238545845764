package toast;

import android.widget.Toast;

import app.plugins.host.PluginHandler;

/* Forgets the toast handler's toast once it is hidden. */
public final class ToastCallback extends Toast.Callback {
    private final PluginHandler handler;

    public ToastCallback(PluginHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onToastHidden() {
        handler.holder = null;
    }
}
