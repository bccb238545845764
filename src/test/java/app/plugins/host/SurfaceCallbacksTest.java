package app.plugins.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.SurfaceTexture;
import android.util.Log;
import android.view.Surface;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import cameracore.ProcessorHandle;
import cameracore.SurfaceRequestCancelledException;
import cameracore.SurfaceResult;
import checks.ResultConsumer;
import dualprocessing.DualSurfaceProcessorWrapper;
import futureadapter.CancellableFuture;
import futureadapter.FutureCompleter;
import nodes.NodeHolder;
import processing.OutputSurface;
import processing.OutputTarget;
import processing.SurfaceProcessorWrapper;

@RunWith(RobolectricTestRunner.class)
public class SurfaceCallbacksTest {

    @Test
    public void surfaceRequestsCompleteOnceAndReportTheirResult() {
        CancellableFuture cancelled = new CancellableFuture();
        new PluginHandler(2, new FutureCompleter(cancelled), cancelled).handleFailure(new SurfaceRequestCancelledException("c"));
        assertTrue(cancelled.isCancelled());
        CancellableFuture future = new CancellableFuture();
        PluginHandler request = new PluginHandler(2, new FutureCompleter(future), future);
        request.onImage(null);
        assertTrue(future.isDone());
        assertThrows(IllegalStateException.class, () -> request.handleFailure(new RuntimeException()));

        List<Object> results = new ArrayList<>();
        PluginHandler session = new PluginHandler(3, (ResultConsumer) results::add, new Surface(new SurfaceTexture(0)));
        session.onImage(null);
        session.handleFailure(new SurfaceRequestCancelledException("c"));
        assertEquals(0, ((SurfaceResult) results.get(0)).code);
        assertEquals(1, ((SurfaceResult) results.get(1)).code);
        assertThrows(IllegalStateException.class, () -> session.handleFailure(new RuntimeException()));
    }

    @Test
    public void processorNodesHandOnOrCloseSurfacesAndLogFailures() {
        SurfaceProcessorWrapper processor = new SurfaceProcessorWrapper(Runnable::run);
        PluginHandler node = new PluginHandler(new ProcessorHandle(processor), new OutputTarget(2), 21);
        OutputSurface surface = new OutputSurface();
        node.onImage(surface);
        assertEquals(List.of(surface), processor.outputs);
        node.handleFailure(new CancellationException());
        assertEquals(Log.DEBUG, ShadowLog.getLogsForTag("SurfaceProcessorNode").get(0).type);

        DualSurfaceProcessorWrapper dual = new DualSurfaceProcessorWrapper(Runnable::run);
        dual.released.set(true);
        PluginHandler dualNode = new PluginHandler(new NodeHolder(dual), new OutputTarget(1), 22);
        OutputSurface closed = new OutputSurface();
        dualNode.onImage(closed);
        assertTrue(closed.closed);
        dualNode.handleFailure(new CancellationException());
        assertEquals(Log.WARN, ShadowLog.getLogsForTag("DualSurfaceProcessorNode").get(0).type);
    }
}
