/*
 * Exercises PluginHandler under Robolectric, built through a different constructor for each job:
 * codec creation, pack-based seeking, program association parsing, manifest filtering, registrar
 * discovery, component building, track outputs, emoji glyphs and delete keys, trigger retry
 * backoff, surface request outcomes, camera stream resolution and use case attach state. Each test
 * builds its own handler and the objects it drives, then asserts on their fields. The measurement
 * flag is static, so the After method clears it after each test.
 */
package app.plugins.host;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.SystemClock;
import android.text.Selection;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.util.Log;
import android.util.Range;
import android.util.Size;
import android.view.KeyEvent;
import android.view.Surface;
import android.widget.EditText;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowLog;

import app.media.TimestampAdjuster;
import buffers.ParsableBuffer;
import camera2.*;
import cameracore.*;
import cameraimpl.*;
import checks.ResultConsumer;
import datasource.DataSourceInputStream;
import dualprocessing.DualSurfaceProcessorWrapper;
import emoji.*;
import emojiinput.WatchingEditableFactory;
import extractor.*;
import futureadapter.CancellableFuture;
import futureadapter.FutureCompleter;
import holders.ConfigHolder;
import manifests.MediaManifest;
import media.ChunkSampleQueue;
import mediacodec.AsyncMediaCodecAdapter;
import mediacodec.MediaCodecConfiguration;
import nodes.NodeHolder;
import notifications.ServiceOptions;
import parsing.ManifestParser;
import processing.*;
import registrars.RegistrarProvider;
import shared.ProtoTag;
import shared.ProtoTagValue;
import streamspec.SpecResolution;
import textinput.EditorOwner;
import tsextractor.SectionReader;
import tsextractor.TransportStreamExtractor;
import util.PtsAdjuster;

@RunWith(RobolectricTestRunner.class)
public class LibraryJobsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void codecIsStartedOrReleasedWhenConfiguringFails() throws Exception {
        PluginHandler factory = new PluginHandler(2);
        MediaCodecConfiguration broken = new MediaCodecConfiguration(
            MediaCodecInfoBuilder.newBuilder().setName("c2.test.decoder").build(), null, null, null);
        // the shadow codec cannot configure without a format
        assertThrows(NullPointerException.class, () -> factory.createCodec(broken));
        // Creation failed, yet every thread named MediaCodec must end within 2 s, so the failing
        // path may not leave a codec thread running.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().startsWith("MediaCodec")) {
                thread.join(2000);
                assertFalse(thread.getName(), thread.isAlive());
            }
        }
        // The same codec info with a 640x480 AVC format configures; the adapter must report state
        // 1, and it is released before the test ends.
        AsyncMediaCodecAdapter adapter = factory.createCodec(new MediaCodecConfiguration(broken.codecInfo,
            MediaFormat.createVideoFormat("video/avc", 640, 480), null, null));
        assertEquals(1, adapter.state);
        adapter.release();
    }

    @Test
    public void seekPointIsFoundAmongPackTimestamps() throws Exception {
        // pack headers at 0 and 14 with clock references of 1 s and 10 s
        int[] packs = {0, 0, 1, 0xBA, 0x44, 0, 22, 252, 132, 1, 0, 0, 3, 0xF8, 0, 0, 1, 0xBA, 0x44, 0, 221, 221, 4, 1, 0, 0, 3, 0xF8};
        // Java bytes are signed, so values above 127 such as 0xBA or 252 need the cast.
        byte[] stream = new byte[28];
        for (int i = 0; i < 28; i++) {
            stream[i] = (byte) packs[i];
        }
        PluginHandler searcher = new PluginHandler(new PtsAdjuster(new TimestampAdjuster(Long.MAX_VALUE)));
        // Each row is target µs, then expected kind, timestamp and position: 0.5 s lies before the
        // 1 s pack, giving kind -1 at 1000000 and position 0; 1.05 s and 5 s lie between the
        // packs, giving kind 0, an unset timestamp and position 4; 20 s lies past the 10 s pack,
        // giving kind -2 at 10000000 and position 28, the stream's end.
        long[][] expected = {{500000, -1, 1000000, 0}, {1050000, 0, -9223372036854775807L, 4},
            {5000000, 0, -9223372036854775807L, 4}, {20000000, -2, 10000000, 28}};
        for (long[] row : expected) {
            // A fresh reader at position 0 for each row keeps the searches independent.
            SeekResult result = searcher.findSeekPoint(new InputReader(stream, 0), row[0]);
            assertArrayEquals(new long[] {row[1], row[2], row[3]}, new long[] {result.kind, result.timestamp, result.position});
        }
        // Flushing must leave the shared buffer with a limit of 0.
        searcher.flushBuffer();
        assertEquals(0, ((ParsableBuffer) searcher.holder).limit);
    }

    @Test
    public void programAssociationAddsOneReaderPerProgramOnce() {
        TransportStreamExtractor extractor = new TransportStreamExtractor(0);
        // A reader on PID 0 is seeded so the test can see the section remove it.
        extractor.readers.put(0, new SectionReader(null));
        PluginHandler pat = new PluginHandler(extractor);
        // the network PID, then program 1 on PID 0x100
        byte[] section = {0, (byte) 0xB0, 0x11, 0, 1, (byte) 0xC1, 0, 0, 0, 0, (byte) 0xE0, 0x10, 0, 1, (byte) 0xE1, 0};
        // The same section parsed twice must still leave one pending program map and one reader.
        for (int i = 0; i < 2; i++) {
            ParsableBuffer data = new ParsableBuffer(0, (byte) 0);
            data.reset(section.length, section);
            pat.parseProgramAssociation(data);
        }
        // Only program 1 is counted; the network PID entry adds no program map.
        assertEquals(1, extractor.remainingPmts);
        assertNotNull(extractor.readers.get(0x100));
        assertNull(extractor.readers.get(0));
    }

    @Test
    public void manifestFilterRegistrarsFieldInfoAndTrackOutputs() throws Exception {
        // full returns copy when asked for a copy; copy itself returns null.
        MediaManifest copy = keys -> null;
        MediaManifest full = keys -> copy;
        ManifestParser<Object> parser = (uri, input) -> full;
        DataSourceInputStream input = new DataSourceInputStream(null);
        // A non-empty stream key list yields the copy, an empty list the full manifest itself.
        assertSame(copy, new PluginHandler(1, parser, List.of("0/1")).loadMetadata(Uri.EMPTY, input));
        assertSame(full, new PluginHandler(1, parser, List.of()).loadMetadata(Uri.EMPTY, input));

        // Discovery from an Activity config finds nothing, from a Service config exactly one
        // provider with the given class name.
        assertTrue(new PluginHandler(1, app, new ConfigHolder(Activity.class)).discoverComponentRegistrars().isEmpty());
        List<Object> found = new PluginHandler(1, app, new ConfigHolder(Service.class)).discoverComponentRegistrars();
        assertEquals(1, found.size());
        assertEquals("com.google.firebase.messaging.FirebaseMessagingRegistrar", ((RegistrarProvider) found.get(0)).name);

        PluginHandler builder = new PluginHandler(1, "id");
        ProtoTagValue first = new ProtoTagValue(1);
        builder.registerComponent(first);
        // The map is taken from the first build, keyed by ProtoTag.class.
        Map<Object, Object> built = builder.build().properties;
        builder.registerComponent(new ProtoTagValue(2));
        // Registering after build must not change the map already built.
        assertEquals(Map.of(ProtoTag.class, first), built);

        ChunkSampleQueue video = new ChunkSampleQueue();
        // Track ids match queues by index, so id 2 gets the second queue and unknown id 3 a
        // DummyOutput.
        PluginHandler outputs = new PluginHandler(1, new int[] {1, 2}, new ChunkSampleQueue[] {new ChunkSampleQueue(), video});
        assertSame(video, outputs.getTrackOutput(2));
        assertTrue(outputs.getTrackOutput(3) instanceof DummyOutput);
    }

    @Test
    public void emojiGlyphsSpansAndEditTexts() {
        TextPaint paint = new TextPaint();
        PluginHandler checker = new PluginHandler(new EditorOwner() { }, new ServiceOptions(), new GlyphChecker(paint));
        GlyphEntry entry = new GlyphEntry(new GlyphEntry.Metadata(ByteBuffer.allocate(8), 4));
        // Range 1 to 2 of "xa" is "a", so the answer must agree with the paint.
        boolean drawable = checker.hasGlyphFor("xa", 1, 2, entry);
        assertEquals(paint.hasGlyph("a"), drawable);
        // Whichever state is stored, the answer flips from the paint's, so the stored state is
        // read in its place.
        entry.glyphState = drawable ? 1 : 2;
        assertEquals(!drawable, checker.hasGlyphFor("xa", 1, 2, entry));

        SpannableStringBuilder text = new SpannableStringBuilder("abXYc");
        // The span covers "XY" at 2 to 4 and the cursor sits just after it.
        text.setSpan(new EmojiSpanMarker(), 2, 4, 0);
        KeyEvent delete = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
        Selection.setSelection(text, 4);
        // Delete with Shift held is left unhandled.
        assertFalse(PluginHandler.handleDeleteKey(text, new KeyEvent(0, 0, 0, KeyEvent.KEYCODE_DEL, 0, KeyEvent.META_SHIFT_ON), false));
        // A plain delete removes the whole span, so "abXYc" becomes "abc".
        assertTrue(PluginHandler.handleDeleteKey(text, delete, false));
        assertEquals("abc", text.toString());

        EditText first = new EditText(app);
        PluginHandler handler = new PluginHandler(first);
        WatchingEditableFactory factory = WatchingEditableFactory.instance;
        // A second handler on another EditText must not replace the factory instance the first one
        // set.
        new PluginHandler(new EditText(app));
        // The handler's holder must be a watcher on the first EditText.
        assertTrue(shadowOf(first).getWatchers().contains(handler.holder));
        assertSame(factory, WatchingEditableFactory.instance);
        assertNotNull(WatchingEditableFactory.watcherClass);
    }


    @After
    public void resetFlag() {
        // The flag is static, so a true left by one test would change the next.
        MeasurementFlags.classifyTriggerErrors.set(null);
    }

    @Test
    public void triggerFailuresBackOffRequeueOrDropTheUri() {
        AppMeasurementImpl host = new AppMeasurementImpl(app, getMainLooper(), new MeasurementFlags(), "app");
        SessionStore store = host.sessionStore;
        AppMeasurementService registrar = host.service;
        PluginHandler callback = new PluginHandler(registrar, new TriggerUri("https://t", 500L, 3));
        // Delays 1, 2, 4 and 8: each failure clears the in-progress mark, doubles the stored delay
        // and schedules a retry that many seconds ahead, e.g. delay 4 leaves 8 stored and a task
        // 4000 ms out.
        for (int delay = 1; delay <= 8; delay *= 2) {
            registrar.registrationInProgress = true;
            callback.handleFailure(new SecurityException("not classified while the flag is off"));
            assertFalse(registrar.registrationInProgress);
            assertEquals(delay * 2, registrar.retryDelaySeconds);
            assertEquals(delay * 1000L, shadowOf(getMainLooper()).getNextScheduledTaskTime().toMillis() - SystemClock.uptimeMillis());
        }
        // With 16 s stored, this failure drops the delay back to 1, and the pending triggers reach
        // 5.
        callback.handleFailure(new RuntimeException("past the maximum"));
        assertEquals(1, registrar.retryDelaySeconds);
        assertEquals(5, registrar.pendingTriggers().size());

        // With the flag on, a background-start error resets the delay, marks background
        // restriction and adds a sixth pending trigger.
        MeasurementFlags.classifyTriggerErrors.set(true);
        registrar.retryDelaySeconds = 4;
        callback.handleFailure(new IllegalStateException("Background start not allowed"));
        assertEquals(1, registrar.retryDelaySeconds);
        assertTrue(registrar.backgroundRestricted);
        assertEquals(6, registrar.pendingTriggers().size());
        // A SecurityException records source 500 under key 3, removes one pending trigger and
        // restarts registration.
        callback.handleFailure(new SecurityException("denied"));
        assertEquals(Long.valueOf(500L), store.uriSources().get(3));
        assertEquals(5, registrar.pendingTriggers().size());
        assertTrue(registrar.registrationInProgress);
    }

    @Test
    public void surfaceRequestsAndProcessorNodesHandleTheirOutcome() {
        CancellableFuture cancelled = new CancellableFuture();
        // A cancelled surface request cancels its future.
        new PluginHandler(2, new FutureCompleter(cancelled), cancelled).handleFailure(new SurfaceRequestCancelledException("c"));
        assertTrue(cancelled.isCancelled());
        CancellableFuture future = new CancellableFuture();
        PluginHandler request = new PluginHandler(2, new FutureCompleter(future), future);
        // Once onImage completes the request, a later failure must throw IllegalStateException.
        request.onImage(null);
        assertThrows(IllegalStateException.class, () -> request.handleFailure(new RuntimeException()));

        List<Object> results = new ArrayList<>();
        // Type 3 reports each outcome through the consumer: code 0 for the image, then 1 for the
        // cancellation.
        PluginHandler session = new PluginHandler(3, (ResultConsumer) results::add, new Surface(new SurfaceTexture(0)));
        session.onImage(null);
        session.handleFailure(new SurfaceRequestCancelledException("c"));
        assertEquals(0, ((SurfaceResult) results.get(0)).code);
        assertEquals(1, ((SurfaceResult) results.get(1)).code);

        // Runnable::run runs submitted work inline, so outputs are visible at once.
        SurfaceProcessorWrapper processor = new SurfaceProcessorWrapper(Runnable::run);
        PluginHandler node = new PluginHandler(new ProcessorHandle(processor), new OutputTarget(2), 21);
        OutputSurface surface = new OutputSurface();
        node.onImage(surface);
        assertEquals(List.of(surface), processor.outputs);
        // A CancellationException is logged only at DEBUG under the node's tag.
        node.handleFailure(new CancellationException());
        assertEquals(Log.DEBUG, ShadowLog.getLogsForTag("SurfaceProcessorNode").get(0).type);
        DualSurfaceProcessorWrapper dual = new DualSurfaceProcessorWrapper(Runnable::run);
        // With the dual wrapper already released, the surface is closed in place of being handed
        // over.
        dual.released.set(true);
        new PluginHandler(new NodeHolder(dual), new OutputTarget(1), 22).onImage(surface);
        assertTrue(surface.closed);
    }

    @Test
    public void newUseCaseGetsTheLargestSupportedSizeBesideTheAttachedOne() {
        Size hd = new Size(1920, 1080);
        Size full = new Size(4000, 3000);
        // Sizes for format 0 are 640x480, 1080p and 4000x3000; 1080p supports 30 fps.
        SupportedCombinations combinations = new SupportedCombinations();
        // a private and a JPEG surface, each up to 1080p (size class 1)
        combinations.tables.put("0", new CombinationTable(Map.of(0, new Size[] {new Size(640, 480), hd, full}),
            List.of(List.of(new SurfaceConfig(0, 1), new SurfaceConfig(2, 1))), Map.of(hd, 30)));
        // Preview is already attached at 1080p with a 30 to 30 target.
        CameraUseCase preview = new CameraUseCase(config(StreamSpec.TARGET_FRAME_RATE, new Range<>(30, 30)));
        preview.attachedSpec = new StreamSpec(hd, null, null);
        // Capture asks for input format 256 and lists 1080p and 4000x3000.
        CameraUseCase capture = new CameraUseCase(config(UseCaseConfig.INPUT_FORMAT, 256));
        capture.config.options.put(UseCaseConfig.SUPPORTED_SIZES, List.of(hd, full));
        PluginHandler handler = new PluginHandler(7, new FrameRateSupport(new Range<>(30, 30)), combinations);

        SpecResolution resolution = handler.resolveBindings(0, new CameraInfoHolder("0", new Rect(0, 0, 4000, 3000)),
            new ArrayList<>(List.of(capture)), new ArrayList<>(List.of(preview)), new ConfigHolder(new OptionConfig(new HashMap<>())),
            new Range<>(30, 30), false);
        // The attached preview comes first in the specs, then the new capture.
        assertEquals(List.of(preview, capture), new ArrayList<>(resolution.specs.keySet()));
        // 4000x3000 is listed, but the single combination allows size class 1, so capture gets
        // 1080p.
        assertEquals(hd, ((StreamSpec) resolution.specs.get(capture)).resolution);
        assertEquals(30, resolution.frameRateLimit);
    }

    @Test
    public void attachStateReportsUseCasesByTheirFlags() {
        PluginHandler state = new PluginHandler("0");
        // The holder maps use case id to AttachInfo and keeps insertion order.
        Map<Object, Object> map = (Map<Object, Object>) state.holder;
        AttachInfo active = info(map, "a", true, true);
        AttachInfo inactive = info(map, "b", true, false);
        info(map, "c", false, true);
        // Active lists "a" alone; all lists the attached "a" and "b"; unattached "c" is in
        // neither.
        assertEquals(List.of(active.sessionConfig), state.getActiveUseCases().configs);
        assertEquals(List.of(active.sessionConfig, inactive.sessionConfig), state.getAllUseCases().configs);
        assertEquals(List.of(active.useCaseConfig, inactive.useCaseConfig), new ArrayList<>(state.getAttachedUseCaseConfigs()));
        // "b" is attached but flagged inactive; an unknown id answers false.
        assertTrue(state.isUseCaseActive("b"));
        assertFalse(state.isUseCaseActive("z"));

        SessionConfig replaced = new SessionConfig();
        StreamSpec spec = new StreamSpec(null, null, null);
        state.updateUseCase("a", replaced, active.useCaseConfig, spec, List.of());
        // The update replaces "a" in place, keeping the key order.
        assertEquals(List.of("a", "b", "c"), new ArrayList<>(map.keySet()));
        assertEquals(List.of(replaced), state.getActiveUseCases().configs);
    }

    /**
     * Wraps a single option in a fresh mutable map.
     */
    private static UseCaseConfig config(Object key, Object value) {
        Map<Object, Object> options = new HashMap<>();
        options.put(key, value);
        return new UseCaseConfig(options);
    }

    private static AttachInfo info(Map<Object, Object> map, String id, boolean attached, boolean active) {
        // The "k" option holds the id, so each entry's use case config differs.
        AttachInfo info = new AttachInfo(new SessionConfig(), config("k", id), null, List.of());
        info.attached = attached;
        info.active = active;
        map.put(id, info);
        return info;
    }
}
