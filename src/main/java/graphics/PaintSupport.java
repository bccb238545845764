package graphics;

import android.os.Build;

public final class PaintSupport {
    /** The API level whose Paint calls are used. */
    public static final int level = Build.VERSION.SDK_INT;

    private PaintSupport() {
    }
}
