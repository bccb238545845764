/*
 * Runs one background push message in a new headless FlutterEngine: it reads settings from the
 * intent extras, builds a PushPlugin on the engine's binary messenger, registers it as the host
 * API handler, starts Dart's default entrypoint and then asks the plugin's ChannelReceiver to
 * deliver the message. The plugin is fully configured and registered before Dart starts, so Dart
 * calls made at startup find a handler.
 */
package app.push;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.callbacks.EventCallback;
import app.pushapi.HostApiSetup;
import app.pushapi.PushHostApi;

import firebase.messaging.handlers.v_2;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.dart.DartMessenger;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import uk.orth.push.FirebaseMessagingReceiver;

public final class BackgroundMessageRunner {

  public static final String TAG = Reflection.getOrCreateKotlinClass(BackgroundMessageRunner.class).getSimpleName();

  public final FirebaseMessagingReceiver receiver;
  public final FlutterEngine engine;

  /**
   * All three arguments must be non-null and the intent must carry extras, otherwise the Kotlin
   * checks throw before the engine is created.
   */
  public BackgroundMessageRunner(Context context, FirebaseMessagingReceiver broadcastReceiver, Intent intent) {
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(broadcastReceiver, "broadcastReceiver");
    Intrinsics.checkNotNullParameter(intent, "intent");
    receiver = broadcastReceiver;

    v_2 settings;
    Bundle bundle = intent.getExtras();
    Intrinsics.checkNotNull(bundle);

    settings = new v_2(bundle);
    engine = new FlutterEngine(context, null);

    DartExecutor executor = engine.dartExecutor;
    DartMessenger messenger = (DartMessenger) executor.binaryMessenger;
    Intrinsics.checkNotNullExpressionValue(messenger, "getBinaryMessenger(...)");
    // The plugin gets no background task; settings and eventHandler are assigned right after
    // construction.
    PushPlugin pushPlugin = new PushPlugin(context, messenger, null);

    EventCallback handler = new EventCallback(1, this);
    pushPlugin.settings = settings;
    pushPlugin.eventHandler = handler;

    HostApiSetup setup = PushHostApi.setup;
    DartMessenger hostMessenger = (DartMessenger) executor.binaryMessenger;
    Intrinsics.checkNotNullExpressionValue(hostMessenger, "getBinaryMessenger(...)");
    HostApiSetup.setUp(setup, hostMessenger, pushPlugin);
    executor.executeDartEntrypoint(DartExecutor.DartEntrypoint.createDefault(), null);
    // Once Dart runs, the message goes to it.
    pushPlugin.channelReceiver.onBackgroundMessage();
  }
}
