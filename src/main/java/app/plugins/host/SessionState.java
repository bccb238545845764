package app.plugins.host;

/* What the service is told along with a call: the app id and its stored DMA consent. */
public final class SessionState {
    public final String appId;
    public final String dmaConsent;

    public SessionState(String appId, String dmaConsent) {
        this.appId = appId;
        this.dmaConsent = dmaConsent;
    }
}
