/*
 * Runs a MediaCodec in asynchronous mode with two handler threads. One thread receives the codec
 * callbacks; the other is started for queueing input. configure moves state from 0 to 1, and
 * release moves it to 2 and ends both threads.
 */
package mediacodec;

import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.Surface;

/* Drives a codec in asynchronous mode: callbacks on one thread, input queued from another. */
public final class AsyncMediaCodecAdapter {
    public final MediaCodec codec;
    private final HandlerThread callbackThread;
    private final HandlerThread queueingThread;
    public int state;

    public AsyncMediaCodecAdapter(MediaCodec codec, HandlerThread callbackThread, HandlerThread queueingThread) {
        this.codec = codec;
        this.callbackThread = callbackThread;
        this.queueingThread = queueingThread;
    }

    /** Starts the threads, configures and starts the codec; state 1 once running. */
    public static void configure(AsyncMediaCodecAdapter adapter, MediaFormat format, Surface surface, MediaCrypto crypto) {
        // The thread must be running before its looper is taken for the callback handler, because
        // getLooper on an unstarted HandlerThread returns null; setCallback also comes before
        // configure, as asynchronous mode requires.
        adapter.callbackThread.start();
        adapter.codec.setCallback(new MediaCodec.Callback() {
            @Override
            public void onInputBufferAvailable(MediaCodec codec, int index) {
            }

            @Override
            public void onOutputBufferAvailable(MediaCodec codec, int index, MediaCodec.BufferInfo info) {
            }

            @Override
            public void onError(MediaCodec codec, MediaCodec.CodecException e) {
            }

            @Override
            public void onOutputFormatChanged(MediaCodec codec, MediaFormat format) {
            }
        }, new Handler(adapter.callbackThread.getLooper()));
        adapter.codec.configure(format, surface, crypto, 0);
        adapter.queueingThread.start();
        adapter.codec.start();
        adapter.state = 1;
    }

    /** Releases the codec and ends both threads; state 2. */
    public void release() {
        try {
            // stop is called only on a running codec, so a codec that never reached state 1 goes
            // straight to release.
            if (state == 1) {
                codec.stop();
            }
        } finally {
            // The finally block releases the codec and quits both threads even when stop throws.
            state = 2;
            codec.release();
            callbackThread.quit();
            queueingThread.quit();
        }
    }
}
