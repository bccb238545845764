/*
 * Turns a Rect into a Size of its width and height.
 */
package sizes;

import android.graphics.Rect;
import android.util.Size;

public final class SizeUtils {
    private SizeUtils() {
    }

    public static Size sizeOf(Rect rect) {
        return new Size(rect.width(), rect.height());
    }
}
