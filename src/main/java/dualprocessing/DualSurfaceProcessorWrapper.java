/*
 * Adds nothing to SurfaceProcessorWrapper; the constructor only hands the executor on to it.
 */
package dualprocessing;

import java.util.concurrent.Executor;

import processing.SurfaceProcessorWrapper;

public final class DualSurfaceProcessorWrapper extends SurfaceProcessorWrapper {
    public DualSurfaceProcessorWrapper(Executor executor) {
        super(executor);
    }
}
