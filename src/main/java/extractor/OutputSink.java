package extractor;

/* Where an extractor creates its track outputs. */
public interface OutputSink {
}
