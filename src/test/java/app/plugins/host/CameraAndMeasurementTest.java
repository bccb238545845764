package app.plugins.host;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.util.Range;
import android.util.Size;
import android.view.Surface;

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
import org.robolectric.shadows.ShadowLog;

import camera2.*;
import cameracore.*;
import cameraimpl.*;
import checks.ResultConsumer;
import dualprocessing.DualSurfaceProcessorWrapper;
import futureadapter.CancellableFuture;
import futureadapter.FutureCompleter;
import holders.ConfigHolder;
import nodes.NodeHolder;
import processing.*;
import streamspec.SpecResolution;

@RunWith(RobolectricTestRunner.class)
public class CameraAndMeasurementTest {

    @After
    public void resetFlag() {
        MeasurementFlags.classifyTriggerErrors.set(null);
    }

    @Test
    public void triggerFailuresBackOffRequeueOrDropTheUri() {
        SessionStore store = new SessionStore(RuntimeEnvironment.getApplication().getSharedPreferences("m", 0));
        MeasurementHost host = new MeasurementHost(new Handler(getMainLooper()), new MeasurementFlags(), new MeasurementLogger(), store, "app");
        TriggerRegistrar registrar = new TriggerRegistrar(host);
        PluginHandler callback = new PluginHandler(registrar, new TriggerUri("https://t", 500L, 3));
        for (int delay = 1; delay <= 8; delay *= 2) {
            registrar.registrationInProgress = true;
            callback.handleFailure(new SecurityException("not classified while the flag is off"));
            assertFalse(registrar.registrationInProgress);
            assertEquals(delay * 2, registrar.retryDelaySeconds);
            assertEquals(delay * 1000L, shadowOf(getMainLooper()).getNextScheduledTaskTime().toMillis() - SystemClock.uptimeMillis());
        }
        callback.handleFailure(new RuntimeException("past the maximum"));
        assertEquals(1, registrar.retryDelaySeconds);
        assertEquals(5, registrar.pendingTriggers().size());

        MeasurementFlags.classifyTriggerErrors.set(true);
        registrar.retryDelaySeconds = 4;
        callback.handleFailure(new IllegalStateException("Background start not allowed"));
        assertEquals(1, registrar.retryDelaySeconds);
        assertTrue(registrar.backgroundRestricted);
        assertEquals(6, registrar.pendingTriggers().size());
        callback.handleFailure(new SecurityException("denied"));
        assertEquals(Long.valueOf(500L), store.uriSources().get(3));
        assertEquals(5, registrar.pendingTriggers().size());
        assertTrue(registrar.registrationInProgress);
    }

    @Test
    public void surfaceRequestsAndProcessorNodesHandleTheirOutcome() {
        CancellableFuture cancelled = new CancellableFuture();
        new PluginHandler(2, new FutureCompleter(cancelled), cancelled).handleFailure(new SurfaceRequestCancelledException("c"));
        assertTrue(cancelled.isCancelled());
        CancellableFuture future = new CancellableFuture();
        PluginHandler request = new PluginHandler(2, new FutureCompleter(future), future);
        request.onImage(null);
        assertThrows(IllegalStateException.class, () -> request.handleFailure(new RuntimeException()));

        List<Object> results = new ArrayList<>();
        PluginHandler session = new PluginHandler(3, (ResultConsumer) results::add, new Surface(new SurfaceTexture(0)));
        session.onImage(null);
        session.handleFailure(new SurfaceRequestCancelledException("c"));
        assertEquals(0, ((SurfaceResult) results.get(0)).code);
        assertEquals(1, ((SurfaceResult) results.get(1)).code);

        SurfaceProcessorWrapper processor = new SurfaceProcessorWrapper(Runnable::run);
        PluginHandler node = new PluginHandler(new ProcessorHandle(processor), new OutputTarget(2), 21);
        OutputSurface surface = new OutputSurface();
        node.onImage(surface);
        assertEquals(List.of(surface), processor.outputs);
        node.handleFailure(new CancellationException());
        assertEquals(Log.DEBUG, ShadowLog.getLogsForTag("SurfaceProcessorNode").get(0).type);
        DualSurfaceProcessorWrapper dual = new DualSurfaceProcessorWrapper(Runnable::run);
        dual.released.set(true);
        new PluginHandler(new NodeHolder(dual), new OutputTarget(1), 22).onImage(surface);
        assertTrue(surface.closed);
    }

    @Test
    public void newUseCaseGetsTheLargestSupportedSizeBesideTheAttachedOne() {
        Size hd = new Size(1920, 1080);
        Size full = new Size(4000, 3000);
        SupportedCombinations combinations = new SupportedCombinations();
        // a private and a JPEG surface, each up to 1080p (size class 1)
        combinations.tables.put("0", new CombinationTable(Map.of(0, new Size[] {new Size(640, 480), hd, full}),
            List.of(List.of(new SurfaceConfig(0, 1), new SurfaceConfig(2, 1))), Map.of(hd, 30)));
        CameraUseCase preview = new CameraUseCase(config(StreamSpec.TARGET_FRAME_RATE, new Range<>(30, 30)));
        preview.attachedSpec = new StreamSpec(hd, null, null);
        CameraUseCase capture = new CameraUseCase(config(UseCaseConfig.INPUT_FORMAT, 256));
        capture.config.options.put(UseCaseConfig.SUPPORTED_SIZES, List.of(hd, full));
        PluginHandler handler = new PluginHandler(7, new FrameRateSupport(new Range<>(30, 30)), combinations);

        SpecResolution resolution = handler.resolveBindings(0, new CameraInfoHolder("0", new Rect(0, 0, 4000, 3000)),
            new ArrayList<>(List.of(capture)), new ArrayList<>(List.of(preview)), new ConfigHolder(new OptionConfig(new HashMap<>())),
            new Range<>(30, 30), false);
        assertEquals(List.of(preview, capture), new ArrayList<>(resolution.specs.keySet()));
        assertEquals(hd, ((StreamSpec) resolution.specs.get(capture)).resolution);
        assertEquals(30, resolution.frameRateLimit);
    }

    @Test
    public void attachStateReportsUseCasesByTheirFlags() {
        PluginHandler state = new PluginHandler("0");
        Map<Object, Object> map = (Map<Object, Object>) state.holder;
        AttachInfo active = info(map, "a", true, true);
        AttachInfo inactive = info(map, "b", true, false);
        info(map, "c", false, true);
        assertEquals(List.of(active.sessionConfig), state.getActiveUseCases().configs);
        assertEquals(List.of(active.sessionConfig, inactive.sessionConfig), state.getAllUseCases().configs);
        assertEquals(List.of(active.useCaseConfig, inactive.useCaseConfig), new ArrayList<>(state.getAttachedUseCaseConfigs()));
        assertTrue(state.isUseCaseActive("b"));
        assertFalse(state.isUseCaseActive("z"));

        SessionConfig replaced = new SessionConfig();
        StreamSpec spec = new StreamSpec(null, null, null);
        state.updateUseCase("a", replaced, active.useCaseConfig, spec, List.of());
        assertEquals(List.of("a", "b", "c"), new ArrayList<>(map.keySet()));
        assertEquals(List.of(replaced), state.getActiveUseCases().configs);
    }

    private static UseCaseConfig config(Object key, Object value) {
        Map<Object, Object> options = new HashMap<>();
        options.put(key, value);
        return new UseCaseConfig(options);
    }

    private static AttachInfo info(Map<Object, Object> map, String id, boolean attached, boolean active) {
        AttachInfo info = new AttachInfo(new SessionConfig(), config("k", id), null, List.of());
        info.attached = attached;
        info.active = active;
        map.put(id, info);
        return info;
    }
}
