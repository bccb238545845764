/*
 * Makes a new, unstarted handler thread on each get call, named for its role and the track type.
 */
package mediacodec;

import android.os.HandlerThread;

/* kind 0 names the callback thread, 1 the queueing thread, of a codec for the track type. */
public final class HandlerThreadSupplier {
    private final int trackType;
    private final int kind;

    public HandlerThreadSupplier(int trackType, int kind) {
        this.trackType = trackType;
        this.kind = kind;
    }

    public Object get() {
        // The name is the role followed by the track: kind 0 with track 2 gives
        // MediaCodecAsyncAdapter:Video, and kind 1 with track 7 gives
        // MediaCodecQueueingThread:Unknown(7).
        String name = kind == 0 ? "MediaCodecAsyncAdapter:" : "MediaCodecQueueingThread:";
        return new HandlerThread(name + trackName(trackType));
    }

    private static String trackName(int trackType) {
        switch (trackType) {
            case 1:
                return "Audio";
            case 2:
                return "Video";
            default:
                return "Unknown(" + trackType + ")";
        }
    }
}
