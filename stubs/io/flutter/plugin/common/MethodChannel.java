// Stands in for Flutter's method channel: a call goes as a MethodCall over the messenger, on the channel's name.
package io.flutter.plugin.common;

import io.flutter.embedding.engine.dart.DartMessenger;

import methodchannel.MethodCall;

public final class MethodChannel {
    private final DartMessenger messenger;
    private final String name;

    public MethodChannel(DartMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void invoke(String method, Object arguments, BinaryMessenger.BinaryReply reply) {
        messenger.send(name, new MethodCall(method, arguments), reply);
    }
}
