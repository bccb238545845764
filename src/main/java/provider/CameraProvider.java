package provider;

import binding.LifecycleCameraProvider;

/** The process-wide camera provider; binding goes through its lifecycle provider. */
public class CameraProvider {
    public final LifecycleCameraProvider lifecycleProvider;

    public CameraProvider(LifecycleCameraProvider lifecycleProvider) {
        this.lifecycleProvider = lifecycleProvider;
    }
}
