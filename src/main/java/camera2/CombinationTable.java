/*
 * Decides stream sizes for new use case configs against one camera's supported surface
 * combinations. resolveSpecs starts from the attached surfaces, and choose searches depth first
 * through each config's candidate sizes in list order, adding a surface for each pick and undoing
 * it on the way back. isSupported tests the full set against every combination, and fits gives
 * each surface its own slot by backtracking. The result maps each config to its chosen size and
 * each attached surface to its current size, range and options. It also keeps the lowest known
 * maximum frame rate over all those sizes.
 */
package camera2;

import android.util.Size;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import cameraimpl.AttachedSurfaceInfo;
import cameraimpl.ConfigSource;
import cameraimpl.StreamSpec;
import cameraimpl.SurfaceConfig;
import cameraimpl.UseCaseConfig;
import shared.SurfaceConfigs;

/* One camera's supported surface combinations, the size bounds per format and the highest frame rate per size. */
public final class CombinationTable {
    private final Map<Integer, Size[]> sizeBounds;
    private final List<List<SurfaceConfig>> combinations;
    private final Map<Size, Integer> maxFrameRates;

    public CombinationTable(Map<Integer, Size[]> sizeBounds, List<List<SurfaceConfig>> combinations, Map<Size, Integer> maxFrameRates) {
        this.sizeBounds = sizeBounds;
        this.combinations = combinations;
        this.maxFrameRates = maxFrameRates;
    }

    /** Bounds for the format, else those under format 0. */
    public Size[] sizeBoundsFor(int format) {
        // When neither the format nor 0 has an entry, the result is null.
        Size[] bounds = sizeBounds.get(format);
        return bounds != null ? bounds : sizeBounds.get(0);
    }

    /** Picks for each new config the first of its sizes (in order) that keeps the whole set supported. */
    public Result resolveSpecs(int cameraMode, List<?> attached, Map<?, ?> configToSizes, boolean hasVideoTarget,
                               boolean hasStreamSharing, boolean isPreview) {
        List<SurfaceConfig> surfaces = new ArrayList<>();
        for (Object info : attached) {
            surfaces.add(((AttachedSurfaceInfo) info).surfaceConfig);
        }
        List<UseCaseConfig> configs = new ArrayList<>();
        for (Object config : configToSizes.keySet()) {
            configs.add((UseCaseConfig) config);
        }
        Size[] chosen = new Size[configs.size()];
        // An empty or unfit size list anywhere makes the search fail, which throws here rather
        // than returning null.
        if (!choose(0, cameraMode, configs, configToSizes, surfaces, chosen)) {
            throw new IllegalArgumentException("No supported surface combination is found. Existing surfaces: "
                + attached.size() + ", new configs: " + configs.size());
        }
        Result result = new Result();
        // Sizes missing from maxFrameRates add no bound, and with none known the limit stays
        // Integer.MAX_VALUE; a chosen size rated 30 and an attached one rated 60 give 30.
        int limit = Integer.MAX_VALUE;
        for (int i = 0; i < chosen.length; i++) {
            result.newSpecs.put(configs.get(i), new StreamSpec(chosen[i], null, null));
            limit = Math.min(limit, maxFrameRates.getOrDefault(chosen[i], Integer.MAX_VALUE));
        }
        for (Object item : attached) {
            AttachedSurfaceInfo info = (AttachedSurfaceInfo) item;
            result.attachedSpecs.put(info, new StreamSpec(info.size, info.dynamicRange, info.options));
            limit = Math.min(limit, maxFrameRates.getOrDefault(info.size, Integer.MAX_VALUE));
        }
        result.frameRateLimit = limit;
        return result;
    }

    private boolean choose(int index, int cameraMode, List<UseCaseConfig> configs, Map<?, ?> configToSizes,
                           List<SurfaceConfig> surfaces, Size[] chosen) {
        if (index == configs.size()) {
            return isSupported(surfaces);
        }
        UseCaseConfig config = configs.get(index);
        // The first config's size changes only after every choice for the later ones fails, so
        // earlier configs' preferred sizes win.
        for (Object size : (List<?>) configToSizes.get(config)) {
            surfaces.add(SurfaceConfigs.create(config.inputFormat(), (Size) size, sizeBoundsFor(config.inputFormat()),
                cameraMode, ConfigSource.CAPTURE_SESSION_TABLES, config.captureType()));
            chosen[index] = (Size) size;
            boolean found = choose(index + 1, cameraMode, configs, configToSizes, surfaces, chosen);
            // Undone whether or not it matched, so the caller's list is back to its prior state;
            // chosen keeps the winning sizes because a success returns at once.
            surfaces.remove(surfaces.size() - 1);
            if (found) {
                return true;
            }
        }
        return false;
    }

    public boolean isSupported(List<SurfaceConfig> surfaces) {
        for (List<SurfaceConfig> combination : combinations) {
            if (fits(surfaces, 0, combination, new boolean[combination.size()])) {
                return true;
            }
        }
        return false;
    }

    /**
     * Surfaces YUV class 1 and YUV class 2 against slots YUV 2 and YUV 1: the first takes slot 0
     * and the second then fails, so the first moves to slot 1 and the second takes slot 0.
     */
    private static boolean fits(List<SurfaceConfig> surfaces, int index, List<SurfaceConfig> slots, boolean[] used) {
        if (index == surfaces.size()) {
            return true;
        }
        SurfaceConfig surface = surfaces.get(index);
        for (int i = 0; i < slots.size(); i++) {
            SurfaceConfig slot = slots.get(i);
            if (!used[i] && slot.type == surface.type && slot.sizeClass >= surface.sizeClass) {
                used[i] = true;
                if (fits(surfaces, index + 1, slots, used)) {
                    return true;
                }
                // Freed so later attempts can give this slot to another surface.
                used[i] = false;
            }
        }
        return false;
    }

    public static final class Result {
        public final Map<Object, StreamSpec> newSpecs = new LinkedHashMap<>();
        public final Map<Object, StreamSpec> attachedSpecs = new LinkedHashMap<>();
        public int frameRateLimit;
    }
}
