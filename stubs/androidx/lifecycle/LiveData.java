// Stands in for lifecycle-livedata-core's LiveData (an AAR), under the member names the app uses.
package androidx.lifecycle;

import android.os.Looper;

import linked.ObserverEntry;
import linked.ObserverMap;

public class LiveData {
    // Observer -> its wrapper (w_2), in the order they were added.
    public final ObserverMap b = new ObserverMap();
    private Object value;
    private int version;

    public LiveData(Object value) {
        this.value = value;
    }

    // Asserts that the named method runs on the main thread.
    public static void a(String method) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Cannot invoke " + method + " on a background thread");
        }
    }

    public void setValue(Object value) {
        a("setValue");
        version++;
        this.value = value;
        for (ObserverEntry entry = b.head; entry != null; entry = entry.next) {
            considerNotify((w_2) entry.value);
        }
    }

    public void removeObserver(Observer observer) {
        a("removeObserver");
        w_2 removed = (w_2) b.remove(observer);
        if (removed != null) {
            removed.detach();
            removed.activeStateChanged(false);
        }
    }

    void considerNotify(w_2 wrapper) {
        if (!wrapper.active) {
            return;
        }
        if (!wrapper.b()) {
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
