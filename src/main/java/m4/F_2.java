package m4;

import java.io.IOException;

/** Told when a load is cancelled (V), completes (q0) or fails (e0, which says what to do next). */
public interface F_2 {
    void V(H_2 loadable, long elapsedRealtimeMs, long loadDurationMs, boolean released);

    void q0(H_2 loadable, long elapsedRealtimeMs, long loadDurationMs);

    D3.f_2 e0(H_2 loadable, IOException error, int errorCount);
}
