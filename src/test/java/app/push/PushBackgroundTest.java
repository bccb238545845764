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

import W3.D_2;
import app.pushapi.HostApiSetup;
import app.pushapi.PushFlutterApi;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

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
    public void eachMessageGoesToDartAndEndsInOneCompletionBroadcast() {
        Application app = RuntimeEnvironment.getApplication();
        List<String> completions = new ArrayList<>();
        P0.b_2.a(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent i) {
                completions.add(i.getAction());
            }
        }, new IntentFilter("uk.orth.push.PUSH_ON_BACKGROUND_MESSAGE_COMPLETE"));
        List<Object> dart = new ArrayList<>();
        K6.i_2.dartProgram.put("main", messenger -> messenger.setMessageHandler(PushFlutterApi.ON_BACKGROUND_MESSAGE, (message, reply) -> {
            dart.add(message);
            reply.D(List.of());
        }));
        app.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("title", "Hi"));
        ShadowLooper.idleMainLooper();
        assertEquals(List.of(List.of(Map.of("title", "Hi"))), dart);
        assertEquals(1, completions.size());

        // No Dart handler answers: the completion is still sent.
        K6.i_2.dartProgram.clear();
        app.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("title", "Sale"));
        ShadowLooper.idleMainLooper();
        assertEquals(1, dart.size());
        assertEquals(2, completions.size());
    }
}
