package usecase;

import config.AnalysisConfig;

import java.util.concurrent.Executor;

/** Hands camera frames to the subscribed analyzer; the fields below are guarded by analyzerLock. */
public class AnalysisUseCase extends UseCaseBase {
    public final Object analyzerLock = new Object();
    public WrappedAnalyzer wrappedAnalyzer = new WrappedAnalyzer();
    public Analyzer analyzer;
    public Executor analyzerExecutor;

    public AnalysisUseCase(AnalysisConfig config) {
        super(config);
    }
}
