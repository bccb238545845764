// Stands in for lifecycle-livedata-core's LiveData (an AAR), under the member names the app uses.
package androidx.lifecycle;

import android.os.Looper;

import linked.ObserverEntry;
import linked.ObserverMap;

public class LiveData {
    // Observer -> its wrapper (ObserverWrapper), in the order they were added.
    public final ObserverMap mObservers = new ObserverMap();
    private Object value;
    private int version;

    public LiveData(Object value) {
        this.value = value;
    }

    // Asserts that the named method runs on the main thread.
    public static void assertMainThread(String method) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Cannot invoke " + method + " on a background thread");
        }
    }

    public void setValue(Object value) {
        assertMainThread("setValue");
        version++;
        this.value = value;
        for (ObserverEntry entry = mObservers.head; entry != null; entry = entry.next) {
            considerNotify((ObserverWrapper) entry.value);
        }
    }

    public void removeObserver(Observer observer) {
        assertMainThread("removeObserver");
        ObserverWrapper removed = (ObserverWrapper) mObservers.remove(observer);
        if (removed != null) {
            removed.detach();
            removed.activeStateChanged(false);
        }
    }

    void considerNotify(ObserverWrapper wrapper) {
        if (!wrapper.active) {
            return;
        }
        if (!wrapper.shouldBeActive()) {
            wrapper.activeStateChanged(false);
            return;
        }
        if (wrapper.lastVersion >= version) {
            return;
        }
        wrapper.lastVersion = version;
        wrapper.observer.onChanged(value);
    }
}
