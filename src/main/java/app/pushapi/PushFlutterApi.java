package app.pushapi;

import android.os.Bundle;

import app.push.PushPlugin;

import firebase.messaging.handlers.MessageHandler;

import io.flutter.plugin.common.BinaryMessenger;

import java.util.List;

import kotlin.jvm.functions.Function1;

/** The calls from the host to Dart, over one messenger. */
public final class PushFlutterApi {
    public static final String ON_BACKGROUND_MESSAGE = "app.pushapi.PushFlutterApi.onBackgroundMessage";

    public final BinaryMessenger messenger;

    public PushFlutterApi(BinaryMessenger messenger) {
        this.messenger = messenger;
    }

    /** Sends a background message to Dart; callback takes the outcome of Dart's reply. */
    public void onBackgroundMessage(Bundle message, Function1 callback) {
        MessageHandler reply = new MessageHandler(callback, ON_BACKGROUND_MESSAGE, 4);
        messenger.send(ON_BACKGROUND_MESSAGE, List.of(PushPlugin.messageCodec.encode(message)), reply::handle);
    }
}
