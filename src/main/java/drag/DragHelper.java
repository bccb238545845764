package drag;

import android.view.View;
import android.widget.OverScroller;

/* Moves a released view to where it settles, one step per call. */
public final class DragHelper {
    public final OverScroller scroller;
    public final View capturedView;

    public DragHelper(View capturedView) {
        this.capturedView = capturedView;
        this.scroller = new OverScroller(capturedView.getContext());
    }

    /** Moves the view to the scroller's position; true while it is still settling. */
    public boolean continueSettling() {
        boolean settling = scroller.computeScrollOffset();
        capturedView.offsetLeftAndRight(scroller.getCurrX() - capturedView.getLeft());
        return settling && !scroller.isFinished();
    }
}
