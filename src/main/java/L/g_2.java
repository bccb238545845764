package L;

import B.B0;

/** Use case helpers. */
public final class g_2 {

    // Whether the use case captures video.
    public static boolean D(B0 useCase) {
        return useCase.X == D.e.VIDEO_CAPTURE;
    }
}
