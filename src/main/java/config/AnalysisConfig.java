package config;

public class AnalysisConfig extends OutputConfig {
    // 0 keeps only the latest frame while the analyzer is busy.
    public static final OptionKey OPTION_ANALYSIS_MODE = new OptionKey("camera.analysis.mode");

    public AnalysisConfig(OptionsSnapshot options) {
        super(options);
    }
}
