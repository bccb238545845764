package app.callbacks;

/** A plug-in's event handler; type picks what it does with target. */
public final class EventCallback {
    public final int type;
    public final Object target;

    public EventCallback(int type, Object target) {
        this.type = type;
        this.target = target;
    }
}
