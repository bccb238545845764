/*
 * Chooses its action by kind: 17 and 22 add value, as an OutputSurface, to the outputs of owner, a
 * SurfaceProcessorWrapper, and every other kind does nothing.
 */
package cameracore;

import processing.OutputSurface;
import processing.SurfaceProcessorWrapper;

/* kind 17 and 22: hands an output surface to the (dual) surface processor. */
public final class IndexedRunnable implements Runnable {
    private final int kind;
    private final Object owner;
    private final Object value;

    public IndexedRunnable(int kind, Object owner, Object value) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public void run() {
        // Arguments of other types throw ClassCastException only when run, not at construction.
        if (kind == 17 || kind == 22) {
            ((SurfaceProcessorWrapper) owner).outputs.add((OutputSurface) value);
        }
    }
}
