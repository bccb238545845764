package permissioncallbacks;

import plugin.MainThreadResult;

/* kind 0: answers a permission request with the status per code. */
public final class RequestCallback {
    public final MainThreadResult result;

    public RequestCallback(MainThreadResult result, int kind) {
        this.result = result;
    }
}
