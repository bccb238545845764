package usecase;

import H.c0_2;
import H.d0_2;

import java.util.concurrent.Executor;

/** Holds the analyzer that each frame is handed to, and the executor it runs on. */
public class WrappedAnalyzer implements c0_2 {
    private Executor executor;
    private Analyzer analyzer;

    public synchronized void setAnalyzer(Executor executor, Analyzer analyzer) {
        this.executor = executor;
        this.analyzer = analyzer;
    }

    // The reader has images: only the latest goes to the analyzer, on its executor.
    @Override
    public void c(d0_2 reader) {
        B.d0_2 image = reader.acquireLatestImage();
        if (image != null) {
            executor.execute(() -> analyzer.analyze(image));
        }
    }
}
