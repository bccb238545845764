package barcode;

import android.content.Context;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import telemetry.StatsCollector;

/* A barcode detector over the native model, shared by its users (pendingCount); thick is the bundled model. */
public final class BarcodeDetector {
    public static boolean closed;
    public final AtomicInteger pendingCount = new AtomicInteger();
    public final AtomicBoolean running = new AtomicBoolean();
    public final Context context;
    public final boolean thick;
    public final StatsCollector stats;
    public final BarcodeModel handle;

    public BarcodeDetector(Context context, boolean thick, StatsCollector stats, BarcodeModel handle) {
        this.context = context;
        this.thick = thick;
        this.stats = stats;
        this.handle = handle;
    }
}
