package ipc;

import android.util.SparseArray;

/* Sends requests to a service over a messenger; the requests still waiting for a response, by id. */
public final class MessengerIpcClient {
    public final SparseArray<IpcRequest> pendingRequests = new SparseArray<>();
    public boolean stopped;

    public synchronized void stopIfIdle() {
        if (pendingRequests.size() == 0) {
            stopped = true;
        }
    }
}
