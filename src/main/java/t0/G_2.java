package t0;

import android.view.ContentInfo;
import android.view.View;

public final class G_2 {
    // Hands content to the view and gives back what it did not consume, null when it took all.
    // Below API 31 the view takes nothing.
    public static g_2 g(View view, g_2 payload) {
        if (payload.X instanceof ContentInfo) {
            ContentInfo remaining = view.performReceiveContent((ContentInfo) payload.X);
            if (remaining == null) {
                return null;
            }
            return remaining == payload.X ? payload : new g_2(remaining);
        }
        return payload;
    }
}
