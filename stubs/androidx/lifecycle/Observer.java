// Stands in for lifecycle-livedata-core's Observer (an AAR): takes each value a LiveData hands on.
package androidx.lifecycle;

public interface Observer {
    void onChanged(Object value);
}
