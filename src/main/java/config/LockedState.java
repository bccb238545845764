package config;

// State guarded by its lock object.
public final class LockedState {
    public final Object lock;

    public LockedState(Object lock) {
        this.lock = lock;
    }
}
