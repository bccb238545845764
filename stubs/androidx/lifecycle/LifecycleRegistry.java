// Stands in for lifecycle-runtime's LifecycleRegistry (an AAR): holds a state and brings each
// observer to it one event at a time.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Brings each observer to the new state one event at a time, in the order the observers were
 * added, even when moving down, where LifecycleRegistry goes newest first. It also skips
 * LifecycleRegistry's main-thread check.
 */
public class LifecycleRegistry extends Lifecycle {
    private final LifecycleOwner owner;
    private final Map<LifecycleObserver, ObserverState> observers = new LinkedHashMap<>();
    private State state = State.INITIALIZED;

    public LifecycleRegistry(LifecycleOwner owner) {
        this.owner = owner;
    }

    @Override
    public void addObserver(LifecycleObserver observer) {
        if (observers.containsKey(observer)) {
            return;
        }
        ObserverState entry = new ObserverState(observer, state == State.DESTROYED ? State.DESTROYED : State.INITIALIZED);
        observers.put(observer, entry);
        sync(entry);
    }

    @Override
    public void removeObserver(LifecycleObserver observer) {
        observers.remove(observer);
    }

    @Override
    public State getCurrentState() {
        return state;
    }

    public void handleLifecycleEvent(Event event) {
        state = event.getTargetState();
        for (ObserverState entry : new ArrayList<>(observers.values())) {
            if (observers.get(entry.key) == entry) {
                sync(entry);
            }
        }
    }

    private void sync(ObserverState entry) {
        while (entry.state.compareTo(state) < 0) {
            step(entry, Event.upFrom(entry.state));
        }
        while (entry.state.compareTo(state) > 0) {
            step(entry, Event.downFrom(entry.state));
        }
    }

    private void step(ObserverState entry, Event event) {
        entry.state = event.getTargetState();
        entry.observer.onStateChanged(owner, event);
    }

    private static final class ObserverState {
        final LifecycleObserver key;
        final LifecycleEventObserver observer;
        State state;

        ObserverState(LifecycleObserver key, State state) {
            this.key = key;
            this.observer = Lifecycling.lifecycleEventObserver(key);
            this.state = state;
        }
    }
}
