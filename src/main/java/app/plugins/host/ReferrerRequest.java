package app.plugins.host;

import components.Component;

/* A call to the install referrer service for one package. */
public final class ReferrerRequest {
    public final Component handler;
    public final String packageName;

    public ReferrerRequest(Component handler, String packageName) {
        this.handler = handler;
        this.packageName = packageName;
    }
}
