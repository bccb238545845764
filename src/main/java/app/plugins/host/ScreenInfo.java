package app.plugins.host;

/* The screen on view: its instance id, name and class name. */
public final class ScreenInfo {
    public final long instanceId;
    public final String name;
    public final String className;

    public ScreenInfo(long instanceId, String name, String className) {
        this.instanceId = instanceId;
        this.name = name;
        this.className = className;
    }
}
