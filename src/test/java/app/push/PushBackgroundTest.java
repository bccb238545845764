/*
 * Drives the push receiver end to end under Robolectric. A broadcast with the receive action makes
 * the manifest-registered receiver start a background runner, whose engine runs the Dart
 * entrypoint main with the plugin registered on its messenger and holding the intent extras. The
 * second test installs a fake Dart program that answers the background-message channel, then
 * checks that each delivered message, answered or not, ends in exactly one local completion
 * broadcast.
 */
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

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.dart.DartMessenger;

import org.robolectric.RuntimeEnvironment;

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
        // Robolectric resolves the receiver registered for this action, so its runner can be read
        // after the broadcast.
        FirebaseMessagingReceiver receiver = (FirebaseMessagingReceiver) shadowOf(app).getReceiversForIntent(intent).get(0);
        app.sendBroadcast(intent);
        // Broadcasts are delivered on the main looper, so it must be idled before any state is
        // checked.
        ShadowLooper.idleMainLooper();

        BackgroundMessageRunner runner = receiver.runner;
        DartMessenger messenger = (DartMessenger) runner.engine.dartExecutor.binaryMessenger;
        // The plugin is found through the handler stored under the host API channel, which shows
        // that setup used this messenger.
        PushPlugin plugin = (PushPlugin) ((HostApiSetup.Channel) messenger.handlers.get(HostApiSetup.CHANNEL)).api;
        assertEquals("hi", plugin.settings.extras.getString("title"));
        // The plugin's event handler points back at the runner, and its binary channel shares the
        // engine's messenger.
        assertSame(runner, plugin.eventHandler.target);
        assertSame(messenger, plugin.binaryChannel.messenger);
        assertEquals("main", runner.engine.dartExecutor.entrypoint.function);

        // An intent with no action and no extras makes onReceive throw NullPointerException.
        assertThrows(NullPointerException.class, () -> receiver.onReceive(app, new Intent()));
    }

    @Test
    public void eachMessageGoesToDartAndEndsInOneCompletionBroadcast() {
        Application app = RuntimeEnvironment.getApplication();
        List<String> completions = new ArrayList<>();
        // Counts the completion broadcasts sent through LocalBroadcastManager.
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent i) {
                completions.add(i.getAction());
            }
        }, new IntentFilter("uk.orth.push.PUSH_ON_BACKGROUND_MESSAGE_COMPLETE"));
        List<Object> dart = new ArrayList<>();
        // Stands in for Dart main: records each background message and replies with an empty list.
        DartExecutor.dartProgram.put("main", messenger -> messenger.setMessageHandler(PushFlutterApi.ON_BACKGROUND_MESSAGE, (message, reply) -> {
            dart.add(message);
            reply.reply(List.of());
        }));
        app.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("title", "Hi"));
        ShadowLooper.idleMainLooper();
        // The extras arrive as a list that holds one map from title to Hi.
        assertEquals(List.of(List.of(Map.of("title", "Hi"))), dart);
        assertEquals(1, completions.size());

        // No Dart handler answers: the completion is still sent.
        DartExecutor.dartProgram.clear();
        app.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("title", "Sale"));
        ShadowLooper.idleMainLooper();
        // Nothing records the second message, since dartProgram was cleared.
        assertEquals(1, dart.size());
        assertEquals(2, completions.size());
    }
}
