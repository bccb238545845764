// Stands in for LiveData's LifecycleBoundObserver (lifecycle-livedata-core): active while its
// owner is at least started, removed when the owner is destroyed.
package androidx.lifecycle;

public class v_2 extends w_2 implements LifecycleEventObserver {
    final LifecycleOwner owner;

    public v_2(LiveData liveData, LifecycleOwner owner, Observer observer) {
        super(liveData, observer);
        this.owner = owner;
    }

    @Override
    boolean b() {
        return owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            liveData.removeObserver(observer);
            return;
        }
        activeStateChanged(b());
    }

    @Override
    public boolean c(LifecycleOwner owner) {
        return this.owner == owner;
    }

    @Override
    void detach() {
        owner.getLifecycle().removeObserver(this);
    }
}
