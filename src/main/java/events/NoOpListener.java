/*
 * One shared Runnable whose run does nothing.
 */
package events;

public enum NoOpListener implements Runnable {
    INSTANCE;

    @Override
    public void run() {
    }
}
