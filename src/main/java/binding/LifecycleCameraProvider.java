/*
 * Creates and reuses LifecycleCamera objects, keeping at most one per owner and device pair.
 * bindToLifecycle walks the runtime context's cameras in list order and takes the first whose lens
 * facing equals the selector's and whose id suits every use case. It then reuses or creates that
 * pair's camera and binds the group to it. unbindAll unbinds and forgets every camera, so later
 * binds build new ones. Both static methods do nothing, or return null, when the runtime or its
 * context is null.
 */
package binding;

import androidx.lifecycle.LifecycleOwner;

import config.OutputOptions;
import usecase.CameraDevice;
import usecase.CameraRuntime;
import usecase.LensSelector;
import usecase.UseCaseBase;
import usecase.UseCaseBundle;

import java.util.ArrayList;
import java.util.List;

/** Binds use cases to the cameras of the runtime, one camera per lifecycle owner and device. */
public class LifecycleCameraProvider {
    public final CameraRuntime cameraRuntime;
    private final List<LifecycleCamera> cameras = new ArrayList<>();

    public LifecycleCameraProvider(CameraRuntime cameraRuntime) {
        this.cameraRuntime = cameraRuntime;
    }

    public void unbindAll() {
        for (LifecycleCamera camera : cameras) {
            camera.unbind();
        }
        cameras.clear();
    }

    public static void setOperatingMode(LifecycleCameraProvider provider, int mode) {
        CameraRuntime runtime = provider.cameraRuntime;
        if (runtime != null && runtime.context != null) {
            runtime.context.coordinator.mode = mode;
        }
    }

    /**
     * Binds the group to the first camera with the selector's lens facing whose id matches the
     * camera id option of every use case that sets one. Returns null when no camera matches.
     */
    public static LifecycleCamera bindToLifecycle(LifecycleCameraProvider provider, LifecycleOwner owner, LensSelector selector, UseCaseBundle group) {
        CameraRuntime runtime = provider.cameraRuntime;
        if (runtime == null || runtime.context == null) {
            return null;
        }
        // List order settles ties: with two matching devices and no camera id option set, the
        // earlier one is chosen.
        for (CameraDevice device : runtime.context.cameras) {
            if (device.lensFacing == selector.lensFacing && fits(device, group.useCases)) {
                LifecycleCamera camera = null;
                for (LifecycleCamera bound : provider.cameras) {
                    if (bound.owner == owner && bound.device == device) {
                        camera = bound;
                    }
                }
                if (camera == null) {
                    camera = new LifecycleCamera(owner, device);
                    provider.cameras.add(camera);
                    // The observer is added only when the camera is created, so a reused camera is
                    // not registered twice.
                    owner.getLifecycle().addObserver(camera);
                }
                camera.bind(group.useCases);
                return camera;
            }
        }
        return null;
    }

    private static boolean fits(CameraDevice device, List<UseCaseBase> useCases) {
        for (UseCaseBase useCase : useCases) {
            Object cameraId = useCase.config.options.getOrSet(OutputOptions.OPTION_CAMERA_ID, null);
            // A use case without the option fits any device; one set to 1 rules out a device whose
            // id is 0.
            if (cameraId != null && (Integer) cameraId != device.id) {
                return false;
            }
        }
        return true;
    }
}
