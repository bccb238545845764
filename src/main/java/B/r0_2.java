package B;

import android.util.Size;

/** An image that reports a size and image info of its own in place of the wrapped image's. */
public final class r0_2 implements d0_2 {
    public final d0_2 X;
    private final Size Y;
    private final L.c_2 Z;

    public r0_2(d0_2 image, Size size, L.c_2 info) {
        this.X = image;
        this.Y = size;
        this.Z = info;
    }

    @Override
    public int getWidth() {
        return Y.getWidth();
    }

    @Override
    public int getHeight() {
        return Y.getHeight();
    }

    @Override
    public L.c_2 f() {
        return Z;
    }
}
