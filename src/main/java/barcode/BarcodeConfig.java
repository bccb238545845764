/*
 * Built only through fromContext, since the constructor is private, which copies the Context's
 * package name at that moment.
 */
package barcode;

import android.content.Context;

/* The app a barcode detector runs in. */
public final class BarcodeConfig {
    public final String packageName;

    private BarcodeConfig(String packageName) {
        this.packageName = packageName;
    }

    public static BarcodeConfig fromContext(Context context) {
        return new BarcodeConfig(context.getPackageName());
    }
}
