package camera;

import java.nio.ByteBuffer;

// One plane of a camera image.
public interface ConfigBuilder {
    int getRowStride();

    int getPixelStride();

    ByteBuffer getBuffer();
}
