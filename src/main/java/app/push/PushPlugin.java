/*
 * Host-side push plugin state: it keeps the Context, an optional background task, a PushFlutterApi
 * over the given messenger and a ChannelReceiver bound to this plugin, while settings,
 * eventHandler and pendingResults are not set by the constructor. The codec and TAG are static and
 * shared by every instance.
 */
package app.push;

import android.content.Context;

import app.callbacks.EventCallback;
import app.channel.ChannelReceiver;
import app.pushapi.PushFlutterApi;
import app.pushapi.PushHostApi;

import firebase.messaging.handlers.v_2;

import i1.s_2;

import io.flutter.plugin.common.BinaryMessenger;

import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class PushPlugin implements PushHostApi {

  public final Function1 backgroundTask;
  public final ChannelReceiver channelReceiver;
  public v_2 settings;
  public EventCallback eventHandler;
  public Map pendingResults;
  public Context context;
  public final PushFlutterApi binaryChannel;
  public static final s_2 messageCodec = new s_2();
  public static final String TAG = Reflection.getOrCreateKotlinClass(PushPlugin.class).getSimpleName();

  /**
   * Context and messenger must be non-null; task may be null, which BackgroundMessageRunner
   * passes.
   */
  public PushPlugin(Context ctx, BinaryMessenger binaryMessenger, Function1 task) {
    Intrinsics.checkNotNullParameter(ctx, "context");
    Intrinsics.checkNotNullParameter(binaryMessenger, "binaryMessenger");

    backgroundTask = task;
    context = ctx;
    binaryChannel = new PushFlutterApi(binaryMessenger);
    channelReceiver = new ChannelReceiver(this, ctx);
  }
}
