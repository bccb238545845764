package Q6;

import io.flutter.plugin.common.EventChannel;

/** The location plug-in's state: s0 the sink of location events, g the status callback. */
public final class LocationHandler {
    public EventChannel.EventSink s0;
    public H2.a_2 g;
}
