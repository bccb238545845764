package ipc;

import base.MessengerException;
import taskapi.TaskCompletionSource;

/* A request sent over the messenger, completed by its response or failed. */
public final class IpcRequest {
    public final int requestId;
    public final TaskCompletionSource source = new TaskCompletionSource();

    public IpcRequest(int requestId) {
        this.requestId = requestId;
    }

    public void fail(MessengerException e) {
        source.setException(e);
    }
}
