package camera;

import java.nio.ByteBuffer;

// One plane of a camera image.
public interface ConfigBuilder {
    int getRowStride2();

    int getPixelStride2();

    ByteBuffer getBuffer2();
}
