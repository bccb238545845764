package D;

/** The kind of capture a use case serves. */
public enum e {
    PREVIEW,
    VIDEO_CAPTURE,
    IMAGE_CAPTURE
}
