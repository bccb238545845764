package manifest;

// Where a media segment is found.
public final class SegmentRef {
}
