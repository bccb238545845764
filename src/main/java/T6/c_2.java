package T6;

import io.flutter.plugin.common.EventChannel;

/** An event stream's holder: a is the current sink. */
public final class c_2 {
    public EventChannel.EventSink a;
}
