package app.channel;

import android.content.Context;

import app.push.PushPlugin;

/** Receives the push events for one plug-in. */
public final class ChannelReceiver {
    public ChannelReceiver(PushPlugin plugin, Context context) {
    }
}
