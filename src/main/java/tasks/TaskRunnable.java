/*
 * Runs one action on the target it holds, picked by kind, and casts target to the type that kind
 * needs; any kind other than 10 or 13 does nothing.
 */
package tasks;

import android.widget.Toast;

import app.plugins.host.PluginHandler;
import processing.OutputSurface;

/* kind 10 shows the toast of a toast handler, kind 13 closes an output surface. */
public final class TaskRunnable implements Runnable {
    private final int kind;
    private final Object target;

    public TaskRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 10) {
            Toast toast = (Toast) ((PluginHandler) target).holder;
            // The holder may be null, for example after ToastCallback has cleared it.
            if (toast != null) {
                toast.show();
            }
        } else if (kind == 13) {
            ((OutputSurface) target).close();
        }
    }
}
