/*
 * Adapts one wrapped object to many unrelated callback interfaces: each method casts callback to
 * the type it needs, so calling a method that does not match the wrapped object throws
 * ClassCastException. Only i and l0 branch on type; the rest behave the same for every type. The
 * methods cover a token-fetch reply to Dart, a time-to-position mapping, image reader handling,
 * completer attachment, input content commits, display refresh timing, key event replies and
 * snapshot encoding.
 */
package app.push;

import B.g0_2;

import H.c0_2;
import H.d0_2;

import P4.G0_2;
import P4.k7_2;

import Y.j_2;

import android.content.ClipData;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.Display;

import app.pushapi.ResultCallback;

import d5.k_2;

import io.flutter.plugin.common.BinaryMessenger.BinaryReply;

import java.io.ByteArrayOutputStream;
import java.util.concurrent.Executor;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import n.r_2;

import n3.Z_2;

import app.media.f_2;

import o4.o_2;

import org.json.JSONException;
import org.json.JSONObject;

import s3.q_2;
import s3.s_2;

import t0.G_2;
import t0.g_2;

import u.q0_2;

import v7.i_2;

import y7.v_2;

import z3.h;
import z3.n_2;

// The type selects which wrapped callback an instance dispatches to.
public final class CallbackDispatcher implements d5.c_2, f_2, BinaryReply, Y.j_2, c0_2, s3.c_2, B5.f_2 {

    /**
     * Chooses the branch in i and l0; 11, 0, 5 and 7 have their own paths and other values fall to
     * default.
     */
    public final int type;
    public final Object callback;

    public CallbackDispatcher(int type, Object callback) {
        this.type = type;
        this.callback = callback;
    }

    @Override
    public void a(Z_2 source, n4.d_2 events) {
        if (source != null) {
            throw new ClassCastException();
        }
        o3.c_2 owner = ((o3.c_2) callback);
        SparseArray listeners = owner.o0_2;
        SparseBooleanArray flags = events.a;
        SparseArray selected = new SparseArray(flags.size());
        for (int n = 0; n < flags.size(); n++) {
            int id = events.a(n);
            o3.a_2 listener = (o3.a_2) listeners.get(id);
            listener.getClass();
            selected.append(id, listener);
        }
        throw null;
    }

    @Override
    public Object apply_2(Object o) {
        // The callback is only null-checked by getClass(); the value comes back unchanged.
        n_2 value = (n_2) o;
        ((h) callback).getClass();
        return value;
    }

    @Override
    public void i(d5.h task) {

        // default is written first but, as in any Java switch, still handles only values with no
        // matching case.
        switch (type){
            default: {
                // f() picks the path: success passes d() to a(), failure passes c() to c().
                boolean succeeded = task.f();
                i_2 result = (i_2) callback;
                if(succeeded) result.a(task.d());
                else result.c(task.c());
                return;
            }
            case 11: {
                boolean succeeded = task.f();
                i_2 result = (i_2) callback;
                // Same as default except that success calls e() and passes nothing on.
                if(succeeded) result.e();
                else result.c(task.c());
                return;
            }

            case 0: {
                Intrinsics.checkNotNullParameter(task, "task");
                boolean succeeded = task.f();
                String tag = PushPlugin.TAG;
                // Every branch below sends exactly one reply, either k7_2.b of an error or a
                // one-element list.
                BinaryReply reply = ((ResultCallback) callback).reply;
                if (!succeeded) {
                    Log.w(tag, "Fetching FCM registration token failed", task.c());
                    Throwable error = J7.e.a(G0_2.a(new IllegalStateException("Fetching FCM registration token failed, but exception was null",
                            task.c())));
                    if (error != null) reply.reply(k7_2.b(error));
                    else reply.reply(CollectionsKt.listOf((Object) null));

                } else {
                    // A successful task may still yield a null token, which is reported as its own
                    // error.
                    String token = (String) task.d();
                    if (token == null) {
                        Log.w(tag, "FCM token was null");
                        Throwable error = J7.e.a(G0_2.a(new IllegalStateException("FCM token was null")));
                        if (error != null) reply.reply(k7_2.b(error));
                        else reply.reply(CollectionsKt.listOf((Object) null));

                    } else {
                        Throwable error = J7.e.a(token);

                        if (error != null) reply.reply(k7_2.b(error));
                        else reply.reply(CollectionsKt.listOf(token));
                    }
                }
                return;
            }
        }
    }

    @Override
    public long e(long timeUs){
        q_2 metadata = (q_2) callback;
        // Passes timeUs * f / 1000000 with 0 and k - 1 to n4.r_2.k; for example 2,000,000 µs with
        // f 44,100 gives 88,200.
        return n4.r_2.k(timeUs * metadata.f / 1000000L, 0L, metadata.k - 1L);
    }

    @Override
    public void c(d0_2 reader) {
        q0_2 control = (q0_2) callback;
        // An IllegalStateException from acquiring the image is logged, not rethrown, and a null
        // image is skipped.
        try {
            B.d0_2 image = reader.acquireLatestImage();
            if (image != null) {
                control.c.w0(image);
            }
        } catch (IllegalStateException e) {
            H4.h.c("ZslControlImpl", "Failed to acquire latest image IllegalStateException = " + e.getMessage());
        }
    }

    @Override
    public Object l0(Y.i_2 completer) {
        switch (type) {
            case 5: {
                u.k_2 session = (u.k_2) callback;
                Y6.g_2 runnable = new Y6.g_2(23, session, completer);
                session.Y.execute(runnable);
                // The completer is handed to a runnable on session.Y; the returned string only
                // names the operation.
                return "updateSessionConfigAsync";
            }
            case 7: {
                g0_2 availability = (g0_2) callback;
                ((Executor) availability.g).execute(new Y6.g_2(28, availability, completer));
                return "FetchData for CameraAvailability";
            }
            default: {
                u.i_2 listener = ((u.i_2) callback);
                // Stores the completer on the listener without starting any work.
                listener.c = completer;
                return "RequestCompleteListener[" + listener + "]";
            }
        }
    }

  public boolean commitContent(s_2 s, int n, Bundle b) {

    boolean committed = false;

    // Only on API 25 and above with bit 1 of n set is e() called and the parcelable added; a throw
    // from e() returns false at once.
    if (Build.VERSION.SDK_INT >= 25 && (n & 1) != 0) {
      try {
        ((v0.h)s.X).e();
      } catch (Exception e) {
        Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
        return committed;
      }
      Parcelable parcelable = (Parcelable)((v0.h)s.X).b();
      Bundle bundle = b;
      // The caller's Bundle is copied, not changed, before the extra is added.
      if (b == null) bundle = new Bundle();
      else bundle = new Bundle(b);

      bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
      b = bundle;
    }
    v0.h info = (v0.h)s.X;
    ClipData clipData = new ClipData(info.a(), new ClipData.Item(info.d()));
    int i = Build.VERSION.SDK_INT;
    t0.d_2 builder;
    // API 31 and above use k_2, older versions fill t0.e directly; both get the clip and the value
    // 2.
    if (i >= 31) {
      builder = new k_2(clipData, 2);
    } else {
      t0.e compatBuilder = new t0.e();
      builder = compatBuilder;
      compatBuilder.Y = clipData;
      compatBuilder.Z = 2;
    }
    builder.r(info.f());
    builder.h(b);
    g_2 payload = builder.a();
    // The commit counts as done only when G_2.g returns null.
    if (G_2.g((r_2) callback, payload) == null) {
      committed = true;
    }
    return committed;
  }

  public void updateRefreshRate(Display display){

    o_2 helper = (o_2) callback;
    long l = -9223372036854775807L;
    if(display != null){
      // Nanoseconds per frame, with j at 80 percent of it: at 60 Hz i is 16,666,666 and j is
      // 13,333,332.
      helper.i = (long) (1000000000.0D / display.getRefreshRate());
      helper.j = helper.i * 80L / 100L;
    } else {
      Log.w("VideoFrameReleaseHelper", "Unable to query display refresh rate");
      // Without a display both fields get the -9223372036854775807 marker.
      helper.i = l;
      helper.j = l;
    }
  }

  @Override
  public void reply(Object message) {

    boolean handled = false;
    // A null message or a JSON error leaves handled false, and false is what gets passed on.
    if (message != null) {
      try { handled = ((JSONObject)message).getBoolean("handled"); }
      catch (JSONException e) { Log.e("KeyEventChannel", "Unable to unpack JSON message: " + e); }
    }
    G.e e = (G.e) ((a1.b_2)callback).Y;
    e.i(handled);
  }

    public void handleSnapshot(Bitmap bitmap) {
      if (bitmap == null) {
        ((i_2) callback).b(new v_2("Snapshot failure", "Unable to take snapshot", null));
      } else {
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        // The bitmap is recycled after encoding, so the caller must not use it again; the callback
        // receives the PNG bytes.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, data);
        byte[] byteArray = data.toByteArray();
        bitmap.recycle();
        ((i_2) callback).a(byteArray);
      }
    }

    public CallbackDispatcher(o3.c_2 owner, D1.e extra) {
        // Always wraps owner with type 1.
        this.type = 1;
        callback = owner;
    }
}
