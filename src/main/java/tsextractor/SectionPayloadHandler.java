/*
 * Receives section payloads: init gets the timestamp adjuster, output sink and track id generator,
 * and parseProgramAssociation gets section data.
 */
package tsextractor;

import buffers.ParsableBuffer;
import extractor.OutputSink;
import util.PtsAdjuster;

public interface SectionPayloadHandler {
    void init(PtsAdjuster adjuster, OutputSink output, IdGenerator idGenerator);

    void parseProgramAssociation(ParsableBuffer data);
}
