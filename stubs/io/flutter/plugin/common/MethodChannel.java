// Stands in for Flutter's method channel: a call goes as a MethodCall over the messenger, on the channel's name.
package io.flutter.plugin.common;

import W3.D_2;
import methodchannel.MethodCall;
import r7.c_2;

public final class MethodChannel {
    private final D_2 messenger;
    private final String name;

    public MethodChannel(D_2 messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void invoke(String method, Object arguments, c_2 reply) {
        messenger.send(name, new MethodCall(method, arguments), reply);
    }
}
