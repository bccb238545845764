package binding;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import config.CameraControlImpl;
import config.CameraInfoBase;
import config.CameraInfoImpl;
import config.TorchControl;
import usecase.AttachedSpec;
import usecase.CameraDevice;
import usecase.ResolutionInfo;
import usecase.UseCaseBase;

import java.util.ArrayList;
import java.util.List;

/** A camera device bound to a lifecycle owner; its use cases are unbound when the owner is destroyed. */
public class LifecycleCamera implements LifecycleEventObserver {
    public final LifecycleOwner owner;
    public final CameraDevice device;
    public final List<UseCaseBase> useCases = new ArrayList<>();
    private final CameraInfoImpl info;
    private final CameraControlImpl control;

    public LifecycleCamera(LifecycleOwner owner, CameraDevice device) {
        this.owner = owner;
        this.device = device;
        TorchControl torchControl = new TorchControl(device);
        info = new CameraInfoImpl(device, torchControl);
        control = new CameraControlImpl(torchControl);
    }

    public CameraInfoBase cameraInfo() {
        return info;
    }

    public CameraControlImpl cameraControl() {
        return control;
    }

    // Each use case not yet bound gets the device's preview resolution.
    void bind(List<UseCaseBase> cases) {
        for (UseCaseBase useCase : cases) {
            if (!useCases.contains(useCase)) {
                useCases.add(useCase);
                useCase.attach(new AttachedSpec(new ResolutionInfo(device.previewSize)));
            }
        }
    }

    void unbind() {
        for (UseCaseBase useCase : useCases) {
            useCase.detach();
        }
        useCases.clear();
        owner.getLifecycle().removeObserver(this);
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            unbind();
        }
    }
}
