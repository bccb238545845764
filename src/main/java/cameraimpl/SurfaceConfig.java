package cameraimpl;

/* type: 0 private, 1 YUV, 2 JPEG; sizeClass: index of the smallest size bound the surface fits in. */
public final class SurfaceConfig {
    public final int type;
    public final int sizeClass;

    public SurfaceConfig(int type, int sizeClass) {
        this.type = type;
        this.sizeClass = sizeClass;
    }
}
