// Stands in for Flutter's event channel: its stream handler and the sink of its events.
package io.flutter.plugin.common;

public final class EventChannel {

    /** Handles an event stream: onListen when a listener starts listening with its sink, onCancel when it stops. */
    public interface StreamHandler {
        void onListen(Object arguments, EventSink sink);

        void onCancel();
    }

    /** The sink of an event stream. */
    public interface EventSink {
    }
}
