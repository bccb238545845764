package app.plugins.host;

import components.Component;

import java.util.ArrayList;

/* Work queued for the service while it is active, run in order on the worker. */
public final class TaskQueue extends Component {
    public ArrayList<Runnable> pendingTasks;
    public boolean active;

    public TaskQueue(AppMeasurementImpl app) {
        super(app);
    }

    public void checkActive() {
        if (!active) {
            throw new IllegalStateException("Not active");
        }
    }

    public ClientHelper getWorker() {
        return app.worker;
    }

    public void runPending() {
        ArrayList<Runnable> tasks = pendingTasks;
        pendingTasks = new ArrayList<>();
        for (Runnable task : tasks) {
            task.run();
        }
    }
}
