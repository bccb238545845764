package app.push;

import J7.i_2;

import U7.l_2;

import V7.h;

import android.content.Context;
import android.content.Intent;

import app.channel.ChannelReceiver;

public final class BackgroundCompleteAction implements l_2 {

  public final ChannelReceiver receiver;
  public final int type;
  public final Context context;

  public BackgroundCompleteAction(ChannelReceiver channelReceiver, Context context, int n){
    this.type = n;
    this.receiver = channelReceiver;
    this.context = context;
  }

  /**
   * Both types do the same thing: the result is ignored and the completion intent is sent whether
   * the work succeeded or failed.
   */
  @Override
  public final Object a(Object obj) {
    switch(this.type){
      case 0: {
        J7.e result = (J7.e)obj;
        receiver.getClass();
        // Listeners match on this exact action string, so it must stay unchanged.
        Intent intent = new Intent("uk.orth.push.PUSH_ON_BACKGROUND_MESSAGE_COMPLETE");
        Context ctx = context;
        // A null context stops this before anything is sent.
        h.b(ctx);
        P0.b_2.a(ctx).c(intent);
        return i_2.a;
      }
      default: {
        J7.e result = (J7.e)obj;
        receiver.getClass();
        Intent intent = new Intent("uk.orth.push.PUSH_ON_BACKGROUND_MESSAGE_COMPLETE");
        Context ctx = context;
        h.b(ctx);
        P0.b_2.a(ctx).c(intent);
        return i_2.a;
      }
    }
  }
}
