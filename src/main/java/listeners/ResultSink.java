/*
 * Accepts delivered results of any type through a single method.
 */
package listeners;

public interface ResultSink {
    void deliver(Object result);
}
