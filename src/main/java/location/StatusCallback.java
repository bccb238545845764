package location;

import android.os.Binder;
import android.os.Parcel;

import tasksources.TaskSource;

/* Receives the service's status (transaction 1, status 0 for success) and completes the task. */
public class StatusCallback extends Binder {
    public final Object owner;
    private final TaskSource completion;

    public StatusCallback(Object owner, TaskSource completion) {
        this.owner = owner;
        this.completion = completion;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        if (code != 1) {
            return false;
        }
        int status = data.readInt();
        if (status == 0) {
            completion.complete(null);
        } else {
            completion.completeExceptionally(new IllegalStateException("Location request failed with status " + status));
        }
        return true;
    }
}
