package plugin;

import io.flutter.plugin.common.MethodChannel;

/* A plug-in with its method channel to Dart. */
public final class MethodChannelWrapper {
    public final MethodChannel channel;

    public MethodChannelWrapper(MethodChannel channel) {
        this.channel = channel;
    }
}
