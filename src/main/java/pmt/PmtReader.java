package pmt;

import buffers.ParsableBuffer;
import extractor.OutputSink;
import tsextractor.IdGenerator;
import tsextractor.SectionPayloadHandler;
import tsextractor.TransportStreamExtractor;
import util.PtsAdjuster;

/* Reads the program map section of one PID; outside HLS its reader is dropped once the map is read. */
public final class PmtReader implements SectionPayloadHandler {
    private final TransportStreamExtractor extractor;
    public final int pid;

    public PmtReader(TransportStreamExtractor extractor, int pid) {
        this.extractor = extractor;
        this.pid = pid;
    }

    @Override
    public void init(PtsAdjuster adjuster, OutputSink output, IdGenerator idGenerator) {
    }

    @Override
    public void parseProgramAssociation(ParsableBuffer data) {
        // table id 2: program map section
        if (data.readUnsignedByte() != 2) {
            return;
        }
        extractor.remainingPmts--;
        if (extractor.mode != 2) {
            extractor.readers.remove(pid);
        }
    }
}
