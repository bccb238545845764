/*
 * Exercises CallbackDispatcher, which is built from an integer and a target object and then called
 * through several unrelated methods. The integer changes how the same call is handled: in
 * taskResults, cases 3 and 11 get identical successful stubs yet record 7 and "done". Stubs and
 * callbacks here report into the shared got list, so each test reads its outcomes from that list
 * in call order. The cases cover token replies, task results, index clamping, image queueing,
 * completer attachment, keyboard content commits, refresh-rate periods, key event replies and
 * bitmap snapshots.
 */
package app.push;

import static org.junit.Assert.*;

import android.content.ClipDescription;
import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.display.DisplayManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

import app.pushapi.ResultCallback;

import com.google.android.gms.internal.measurement.J1_2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class CallbackDispatcherTest {
    /**
     * Every stub and callback in this class appends here, so assertions depend on call order;
     * JUnit makes a new instance per test, so the list starts empty each time.
     */
    final List<Object> got = new ArrayList<>();

    /**
     * The stub's f, d and c return the given flag, value and exception unchanged; tests pass true
     * with a value, or false with an exception.
     */
    static d5.h task(boolean ok, Object value, Exception e) {
        return new d5.h() {
            public boolean f() { return ok; }
            public Object d() { return value; }
            public Exception c() { return e; }
        };
    }

    /**
     * Values and errors are recorded as passed, and the no-argument e is recorded as the string
     * "done", so one list shows which method fired.
     */
    final v7.i_2 result = new v7.i_2() {
        public void a(Object value) { got.add(value); }
        public void b(Throwable error) { got.add(error); }
        public void c(Exception exception) { got.add(exception); }
        public void e() { got.add("done"); }
    };

    /**
     * Runs case 0 with a ResultCallback feeding got, then removes and returns the first entry;
     * remove(0) throws if the dispatcher has not replied by the time i returns.
     */
    List reply(d5.h task) {
        new CallbackDispatcher(0, new ResultCallback(got::add)).i(task);
        return (List) got.remove(0);
    }

    /**
     * The zsl test compares these anonymous objects by identity only, so the fixed 640 by 480 size
     * and a null f are enough.
     */
    private static B.d0_2 image() {
        return new B.d0_2() {
            public int getWidth() { return 640; }
            public int getHeight() { return 480; }
            public L.c_2 f() { return null; }
        };
    }

    @Test
    public void tokenReplies() {
        // Success with a value replies with a one-element list that holds the value.
        assertEquals(List.of("tok"), reply(task(true, "tok", null)));

        // Success with a null value is treated as a failure: the reply's second element is the
        // exception text, and the same message is logged under the plugin tag.
        List nullToken = reply(task(true, null, null));
        assertEquals("java.lang.IllegalStateException: FCM token was null", nullToken.get(1));
        assertEquals("FCM token was null", ShadowLog.getLogsForTag(PushPlugin.TAG).get(0).msg);

        Exception cause = new Exception("offline");
        // A failed stub replies with the exception's simple name first, and with a third element
        // that starts with the cause and then its stack trace.
        List failed = reply(task(false, null, cause));
        assertEquals("IllegalStateException", failed.get(0));
        assertTrue(((String) failed.get(2)).startsWith("Cause: " + cause + ", Stacktrace: "));
    }

    @Test
    public void taskResults() {
        Exception e = new Exception();
        // With the same successful stub, case 3 passes 7 to a and case 11 only calls e; on
        // failure, case 11 passes the exception to c, not to b.
        new CallbackDispatcher(3, result).i(task(true, 7, null));
        new CallbackDispatcher(11, result).i(task(true, 7, null));
        new CallbackDispatcher(11, result).i(task(false, null, e));
        assertEquals(List.of(7, "done", e), got);
    }

    @Test
    public void seekMapClampsTheSampleIndex() {
        CallbackDispatcher seekMap = new CallbackDispatcher(1, new s3.q_2(44100, 100000));
        // 500000 * 44100 / 1000000 = 22050; 10000000 clamps to 99999, one below the second
        // constructor argument, and a negative input clamps to 0.
        assertEquals(22050, seekMap.e(500000));
        assertEquals(99999, seekMap.e(10000000));
        assertEquals(0, seekMap.e(-1000000));
    }

    @Test
    public void zslReaderQueuesTheLatestImage() {
        u.q0_2 control = new u.q0_2();
        CallbackDispatcher listener = new CallbackDispatcher(1, control);
        J1_2 reader = new J1_2(640, 480, 35, 2, null);
        B.d0_2 older = image(), latest = image();
        // Two images are offered before the listener runs, but only the later one ends up queued.
        reader.offer(older);
        reader.offer(latest);
        listener.c(reader);
        // The repeated call adds nothing, so the queue still holds one image.
        listener.c(reader);
        reader.close();
        // After close, the call logs a message ending in "ImageReader is closed" under
        // ZslControlImpl and queues nothing more.
        listener.c(reader);
        assertEquals(List.of(latest), new ArrayList<>(control.c.images));
        assertTrue(ShadowLog.getLogsForTag("ZslControlImpl").get(0).msg.endsWith("= ImageReader is closed"));
    }

    @Test
    public void completerAttach() {
        List<Runnable> queued = new ArrayList<>();
        Y.i_2 completer = new Y.i_2();
        u.k_2 session = new u.k_2(queued::add);
        // Case 5 returns a label, and its work goes into queued through the session's executor
        // instead of running, so the completer stays undone.
        assertEquals("updateSessionConfigAsync", new CallbackDispatcher(5, session).l0(completer));
        B.g0_2 availability = new B.g0_2() {
            public void a() {}
        };
        // The availability stub's executor is pointed at queued, so case 7's work waits there as
        // well.
        availability.g = (java.util.concurrent.Executor) queued::add;
        assertEquals("FetchData for CameraAvailability", new CallbackDispatcher(7, availability).l0(completer));
        assertEquals(2, queued.size());
        assertFalse(completer.X.isDone());

        u.i_2 listener = new u.i_2();
        // Case 2 stores the completer on the listener itself and builds its label from the
        // listener's toString.
        assertEquals("RequestCompleteListener[" + listener + "]", new CallbackDispatcher(2, listener).l0(completer));
        assertSame(completer, listener.c);
    }

    @Test
    public void keyboardContentGoesToTheView() {
        n.r_2 view = new n.r_2(RuntimeEnvironment.getApplication());
        // Returning null from this listener means the whole payload is consumed; each payload that
        // reaches the view is recorded.
        view.setOnReceiveContentListener(new String[] {"image/*"}, (v, payload) -> {
            got.add(payload);
            return null;
        });
        Uri uri = Uri.parse("content://images/1");
        // Array-held flag, so the stub's e throws SecurityException on the first commit and
        // returns normally on the second.
        boolean[] denied = {true};
        s3.s_2 content = new s3.s_2(new v0.h() {
            public ClipDescription a() { return new ClipDescription("gif", new String[] {"image/gif"}); }
            public Object b() { return new Bundle(); }
            public Uri d() { return uri; }
            public void e() { if (denied[0]) throw new SecurityException(); }
            public Uri f() { return null; }
        });
        CallbackDispatcher ime = new CallbackDispatcher(1, view);

        // When e throws, the commit returns false and nothing reaches the view.
        assertFalse(ime.commitContent(content, 1, null));
        assertTrue(got.isEmpty());
        denied[0] = false;
        // Once e returns, the content arrives as a ContentInfo with source 2, the stub's URI as
        // the first clip item, and the input content info key in its extras.
        assertTrue(ime.commitContent(content, 1, null));
        ContentInfo payload = (ContentInfo) got.get(0);
        assertEquals(2, payload.getSource());
        assertEquals(uri, payload.getClip().getItemAt(0).getUri());
        assertTrue(payload.getExtras().containsKey("androidx.core.view.extra.INPUT_CONTENT_INFO"));
    }

    @Test
    public void refreshRateSetsTheFramePeriod() {
        o4.o_2 helper = new o4.o_2();
        CallbackDispatcher dispatcher = new CallbackDispatcher(1, helper);
        DisplayManager displays = (DisplayManager) RuntimeEnvironment.getApplication().getSystemService(Context.DISPLAY_SERVICE);
        dispatcher.updateRefreshRate(displays.getDisplay(0));
        // 1000000000 / 60 truncates to 16666666, consistent with a 60 Hz display; 13333332 is 80
        // percent of that value, truncated.
        assertEquals(16666666L, helper.i);
        assertEquals(13333332L, helper.j);
        dispatcher.updateRefreshRate(null);
        // A null display resets both fields to Long.MIN_VALUE + 1.
        assertEquals(-9223372036854775807L, helper.i);
        assertEquals(-9223372036854775807L, helper.j);
    }

    @Test
    public void keyEventReplies() throws Exception {
        CallbackDispatcher reply = new CallbackDispatcher(1, new a1.b_2((G.e) got::add));
        // Each reply passes one boolean to got, read from the handled field.
        reply.reply(new JSONObject("{\"handled\":true}"));
        // A null object and an object without handled both yield false.
        reply.reply(null);
        reply.reply(new JSONObject("{}"));
        assertEquals(List.of(true, false, false), got);
    }

    @Test
    public void snapshot() {
        Bitmap bitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        CallbackDispatcher dispatcher = new CallbackDispatcher(1, result);
        // The bitmap is handed to the result as encoded bytes and then recycled; a null bitmap
        // produces an error object instead.
        dispatcher.handleSnapshot(bitmap);
        dispatcher.handleSnapshot(null);
        // PNG data begins with byte 0x89 and then the ASCII letters PNG, so bytes 1 to 3 spell
        // PNG.
        assertEquals("PNG", new String((byte[]) got.get(0), 1, 3));
        assertTrue(bitmap.isRecycled());
        assertEquals("Snapshot failure", ((y7.v_2) got.get(1)).code);
    }
}
