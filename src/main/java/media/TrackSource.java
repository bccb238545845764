package media;

import java.util.List;

// Timed cues: the event times and the cues showing at a time.
public interface TrackSource {
    int getAdjustedSeekUs(long timeUs);

    int getTrackCount();

    long getStartPositionUs(int index);

    List getCues(long timeUs);
}
