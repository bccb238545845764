package app.callbacks;

/** A plug-in's event handler for target; type picks what it does. */
public final class EventCallback {
    public final Object target;

    public EventCallback(int type, Object target) {
        this.target = target;
    }
}
