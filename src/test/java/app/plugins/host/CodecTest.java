package app.plugins.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import android.media.MediaFormat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.MediaCodecInfoBuilder;

import mediacodec.AsyncMediaCodecAdapter;
import mediacodec.MediaCodecConfiguration;

@RunWith(RobolectricTestRunner.class)
public class CodecTest {

    @Test
    public void createsARunningCodecAndReleasesItWhenConfiguringFails() throws Exception {
        PluginHandler factory = new PluginHandler(2);
        MediaCodecConfiguration broken = new MediaCodecConfiguration(
            MediaCodecInfoBuilder.newBuilder().setName("c2.test.decoder").build(), null, null, null);
        // the shadow codec cannot configure without a format
        assertThrows(NullPointerException.class, () -> factory.createCodec(broken));
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().startsWith("MediaCodec")) {
                thread.join(2000);
                assertFalse(thread.getName(), thread.isAlive());
            }
        }

        AsyncMediaCodecAdapter adapter = factory.createCodec(new MediaCodecConfiguration(broken.codecInfo,
            MediaFormat.createVideoFormat("video/avc", 640, 480), null, null));
        assertEquals(1, adapter.state);
        assertEquals("c2.test.decoder", adapter.codec.getName());
        adapter.release();
    }
}
