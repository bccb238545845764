package D7;

import io.flutter.plugin.common.EventChannel;

/** An event stream's holder that reacts (a()) each time its sink a is set or cleared. */
public abstract class n_2 {
    public EventChannel.EventSink a;

    public abstract void a();
}
