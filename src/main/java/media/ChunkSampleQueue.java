package media;

import extractor.SampleOutput;

/* Queues the samples of one track of a media chunk. */
public final class ChunkSampleQueue implements SampleOutput {
}
