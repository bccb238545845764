// Stands in for LiveData's LifecycleBoundObserver (lifecycle-livedata-core): active while its
// owner is at least started, removed when the owner is destroyed.
package androidx.lifecycle;

public class LifecycleBoundObserver extends ObserverWrapper implements LifecycleEventObserver {
    final LifecycleOwner owner;

    public LifecycleBoundObserver(LiveData liveData, LifecycleOwner owner, Observer observer) {
        super(liveData, observer);
        this.owner = owner;
    }

    @Override
    boolean shouldBeActive() {
        return owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            liveData.removeObserver(observer);
            return;
        }
        // Checks the state only once, unlike lifecycle-livedata-core, which repeats the check
        // until the owner's state stops changing during the callback.
        activeStateChanged(shouldBeActive());
    }

    @Override
    public boolean isAttachedTo(LifecycleOwner owner) {
        return this.owner == owner;
    }

    @Override
    void detach() {
        owner.getLifecycle().removeObserver(this);
    }
}
