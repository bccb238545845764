/*
 * Wraps one processor object, set once at construction.
 */
package cameracore;

public final class ProcessorHandle {
    public final Object processor;

    public ProcessorHandle(Object processor) {
        this.processor = processor;
    }
}
