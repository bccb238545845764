package s3;

/** Maps a time to the position a seek looks for. */
public interface c_2 {
    long e(long timeUs);
}
