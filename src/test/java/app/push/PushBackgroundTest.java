package app.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import org.robolectric.RuntimeEnvironment;

import J7.e;
import W3.D_2;
import app.pushapi.HostApiSetup;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import uk.orth.push.FirebaseMessagingReceiver;

@RunWith(RobolectricTestRunner.class)
public class PushBackgroundTest {

    @Test
    public void pushIntentStartsAnEngineWithThePluginOnItsMessenger() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("title", "hi");
        FirebaseMessagingReceiver receiver = (FirebaseMessagingReceiver) shadowOf(app).getReceiversForIntent(intent).get(0);
        app.sendBroadcast(intent);
        ShadowLooper.idleMainLooper();

        BackgroundMessageRunner runner = receiver.runner;
        D_2 messenger = (D_2) runner.engine.c.o0;
        PushPlugin plugin = (PushPlugin) ((HostApiSetup.Channel) messenger.handlers.get(HostApiSetup.CHANNEL)).api;
        assertEquals("hi", plugin.settings.extras.getString("title"));
        assertSame(runner, plugin.eventHandler.target);
        assertSame(messenger, plugin.binaryChannel.messenger);
        assertEquals("main", runner.engine.c.entrypoint.function);

        assertThrows(NullPointerException.class, () -> receiver.onReceive(app, new Intent()));
    }

    @Test
    public void completionIsBroadcastLocallyWhateverTheResult() {
        Context context = RuntimeEnvironment.getApplication();
        List<String> got = new ArrayList<>();
        P0.b_2.a(context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent i) {
                got.add(i.getAction());
            }
        }, new IntentFilter("uk.orth.push.PUSH_ON_BACKGROUND_MESSAGE_COMPLETE"));
        PushPlugin plugin = new PushPlugin(context, new D_2(), null);
        BackgroundCompleteAction action = new BackgroundCompleteAction(plugin.channelReceiver, context, 0);

        action.a(new e(kotlin.ResultKt.createFailure(new IllegalStateException())));
        assertEquals(1, got.size());
    }
}
