package usecase;

/** Looks at each camera frame handed to it. */
public interface Analyzer {
    void analyze(Object image);
}
