package app.plugins.host;

import static org.junit.Assert.assertEquals;

import android.graphics.Rect;
import android.util.Range;
import android.util.Size;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import camera2.CombinationTable;
import camera2.FrameRateSupport;
import camera2.SupportedCombinations;
import cameracore.CameraUseCase;
import cameraimpl.CameraInfoHolder;
import cameraimpl.OptionConfig;
import cameraimpl.StreamSpec;
import cameraimpl.SurfaceConfig;
import cameraimpl.UseCaseConfig;
import holders.ConfigHolder;
import streamspec.SpecResolution;

@RunWith(RobolectricTestRunner.class)
public class StreamSpecTest {
    private static final Size HD = new Size(1920, 1080);
    private static final Size FULL = new Size(4000, 3000);

    @Test
    public void newUseCaseGetsTheLargestSizeTheTableSupportsBesideTheAttachedOne() {
        SupportedCombinations combinations = new SupportedCombinations();
        // a private surface and a JPEG one, each up to 1080p (size class 1)
        combinations.tables.put("0", new CombinationTable(Map.of(0, new Size[] {new Size(640, 480), HD, FULL}),
            List.of(List.of(new SurfaceConfig(0, 1), new SurfaceConfig(2, 1))), Map.of(HD, 30)));
        CameraUseCase preview = new CameraUseCase(config(Map.of(StreamSpec.TARGET_FRAME_RATE, new Range<>(30, 30))));
        preview.attachedSpec = new StreamSpec(HD, null, null);
        CameraUseCase capture = new CameraUseCase(config(Map.of(UseCaseConfig.INPUT_FORMAT, 256,
            UseCaseConfig.SUPPORTED_SIZES, List.of(HD, FULL))));
        PluginHandler handler = new PluginHandler(7, new FrameRateSupport(new Range<>(30, 30)), combinations);

        SpecResolution resolution = handler.resolveBindings(0, new CameraInfoHolder("0", new Rect(0, 0, 4000, 3000)),
            new ArrayList<>(List.of(capture)), new ArrayList<>(List.of(preview)), new ConfigHolder(new OptionConfig(new HashMap<>())),
            new Range<>(30, 30), false);

        assertEquals(List.of(preview, capture), new ArrayList<>(resolution.specs.keySet()));
        assertEquals(HD, ((StreamSpec) resolution.specs.get(capture)).resolution);
        assertEquals(30, resolution.frameRateLimit);
    }

    private static UseCaseConfig config(Map<Object, Object> options) {
        return new UseCaseConfig(new HashMap<>(options));
    }
}
