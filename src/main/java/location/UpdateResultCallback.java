package location;

import tasksources.TaskSource;

/* The status callback of an update request sent with its listener transport. */
public final class UpdateResultCallback extends StatusCallback {
    public UpdateResultCallback(TaskSource completion, LocationListenerTransport transport) {
        super(transport, completion);
    }
}
