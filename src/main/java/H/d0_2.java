package H;

import android.view.Surface;
import java.util.concurrent.Executor;

/** An image reader: the surface a camera draws to and the images it yields. */
public interface d0_2 {
    B.d0_2 acquireLatestImage();

    // The next image in order.
    B.d0_2 u();

    void close();

    // The image format.
    int f();

    // Clears the image listener.
    void g();

    int getHeight();

    Surface getSurface();

    int getWidth();

    // The most images held at once.
    int h();

    void e(c0_2 listener, Executor executor);
}
