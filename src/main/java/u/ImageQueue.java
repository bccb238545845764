package u;

import java.util.ArrayDeque;

/** Camera images in arrival order. */
public final class ImageQueue {
    public final ArrayDeque<B.d0_2> images = new ArrayDeque<>();

    public synchronized void w0(B.d0_2 image) {
        images.addLast(image);
    }
}
