package uk.orth.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.push.BackgroundMessageRunner;

/** Takes a push message while the app is in the background and runs it in its own Flutter engine. */
public final class FirebaseMessagingReceiver extends BroadcastReceiver {
    public BackgroundMessageRunner runner;

    @Override
    public void onReceive(Context context, Intent intent) {
        runner = new BackgroundMessageRunner(context, this, intent);
    }
}
