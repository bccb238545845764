package u;

import java.util.concurrent.Executor;

/** A camera's capture session: the config in use and the one to apply next; its work runs on Y. */
public class k_2 {
    public final Executor Y;
    public Object sessionConfig;
    public Object pendingSessionConfig;

    public k_2(Executor executor) {
        Y = executor;
    }

    public void updateSessionConfig() {
        sessionConfig = pendingSessionConfig;
    }
}
