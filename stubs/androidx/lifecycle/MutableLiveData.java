// Stands in for androidx.lifecycle's MutableLiveData: a value holder observers can watch.
package androidx.lifecycle;

public class MutableLiveData extends LiveData {
    public MutableLiveData() {
        super(null);
    }
}
