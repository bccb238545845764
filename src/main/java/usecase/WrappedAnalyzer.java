package usecase;

import java.util.concurrent.Executor;

/** Holds the analyzer that each frame is handed to, and the executor it runs on. */
public class WrappedAnalyzer {
    private Executor executor;
    private Analyzer analyzer;

    public synchronized void setAnalyzer(Executor executor, Analyzer analyzer) {
        this.executor = executor;
        this.analyzer = analyzer;
    }
}
