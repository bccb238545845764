/*
 * Acts as a one-argument Kotlin callback that, whatever result it receives, sends the
 * background-message-complete broadcast through LocalBroadcastManager inside this process and
 * returns Unit; every type value takes the same path.
 */
package app.push;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.channel.ChannelReceiver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class BackgroundCompleteAction implements Function1 {

  public final ChannelReceiver receiver;
  public final int type;
  public final Context context;

  public BackgroundCompleteAction(ChannelReceiver channelReceiver, Context context, int type){
    this.type = type;
    this.receiver = channelReceiver;
    this.context = context;
  }

  @Override
  public final Object invoke(Object obj) {
    switch(this.type){
      case 0: {
        // The argument must be a J7.e or the cast throws ClassCastException.
        J7.e result = (J7.e)obj;
        // A null receiver throws here, and a null context at checkNotNull, before any broadcast is
        // sent.
        receiver.getClass();
        Intent intent = new Intent("uk.orth.push.PUSH_ON_BACKGROUND_MESSAGE_COMPLETE");
        Context ctx = context;
        Intrinsics.checkNotNull(ctx);
        LocalBroadcastManager.getInstance(ctx).sendBroadcast(intent);
        return Unit.INSTANCE;
      }
      default: {
        J7.e result = (J7.e)obj;
        receiver.getClass();
        Intent intent = new Intent("uk.orth.push.PUSH_ON_BACKGROUND_MESSAGE_COMPLETE");
        Context ctx = context;
        Intrinsics.checkNotNull(ctx);
        LocalBroadcastManager.getInstance(ctx).sendBroadcast(intent);
        return Unit.INSTANCE;
      }
    }
  }
}
