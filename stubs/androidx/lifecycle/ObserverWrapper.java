// Stands in for LiveData's ObserverWrapper (lifecycle-livedata-core): an observer, whether it is
// active, and the last value version it was handed.
package androidx.lifecycle;

public abstract class ObserverWrapper {
    final LiveData liveData;
    final Observer observer;
    boolean active;
    int lastVersion = -1;

    ObserverWrapper(LiveData liveData, Observer observer) {
        this.liveData = liveData;
        this.observer = observer;
    }

    // Whether the observer should receive values now.
    abstract boolean shouldBeActive();

    // Whether the observer is bound to this owner.
    public boolean isAttachedTo(LifecycleOwner owner) {
        return false;
    }

    void detach() {
    }

    void activeStateChanged(boolean newActive) {
        if (newActive == active) {
            return;
        }
        active = newActive;
        if (active) {
            liveData.considerNotify(this);
        }
    }
}
