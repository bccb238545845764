package usecase;

/** Kind 1 hands each frame on to the wrapped analyzer. */
public class AnalyzerTask implements Analyzer {
    private final Analyzer analyzer;

    public AnalyzerTask(int kind, Analyzer analyzer) {
        this.analyzer = analyzer;
    }

    @Override
    public void analyze(Object image) {
        analyzer.analyze(image);
    }
}
