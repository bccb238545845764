/*
 * Creates an asynchronous codec adapter from a configuration, and may fail with IOException.
 */
package mediacodec;

import java.io.IOException;

public interface MediaCodecAdapterFactory {
    AsyncMediaCodecAdapter createCodec(MediaCodecConfiguration configuration) throws IOException;
}
