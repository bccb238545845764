// Stands in for the native barcode model: a handle that is open until released.
package barcode;

public final class BarcodeModel {
    public boolean released;

    public void release() {
        released = true;
    }
}
