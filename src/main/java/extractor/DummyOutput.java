package extractor;

/* Takes a track's samples and drops them. */
public final class DummyOutput implements SampleOutput {
}
