package app.channel;

import android.content.Context;

import app.push.BackgroundCompleteAction;
import app.push.PushPlugin;

/** Receives the push events for one plug-in. */
public final class ChannelReceiver {
    public final PushPlugin plugin;
    public final Context context;

    public ChannelReceiver(PushPlugin plugin, Context context) {
        this.plugin = plugin;
        this.context = context;
    }

    /** Hands the plug-in's message to Dart; its completion is broadcast whatever Dart answers. */
    public void onBackgroundMessage() {
        plugin.binaryChannel.onBackgroundMessage(plugin.settings.extras, new BackgroundCompleteAction(this, context, 0));
    }
}
