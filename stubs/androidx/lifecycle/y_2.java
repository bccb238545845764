// Stands in for androidx.lifecycle's MutableLiveData: a value holder observers can watch.
package androidx.lifecycle;

public class y_2 extends LiveData {
    public y_2() {
        super(null);
    }
}
