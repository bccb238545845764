/*
 * Ties one camera device to one lifecycle owner and keeps track of what it has bound there. bind
 * attaches new use cases, and for analysis use cases it creates J1_2 readers that it records both
 * in its own list and in the device's reader list. unbind undoes all of that and stops observing
 * the owner. onStateChanged calls unbind on ON_DESTROY, but registering this object as an observer
 * is up to the caller, as LifecycleCameraProvider does when it creates one.
 */
package binding;

import android.graphics.ImageFormat;
import android.util.Size;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.camera.wrapper.MultiplexDelegate;
import com.google.android.gms.internal.measurement.J1_2;
import config.CameraControlImpl;
import config.CameraInfoBase;
import config.CameraInfoImpl;
import config.TorchControl;
import usecase.AnalysisUseCase;
import usecase.AttachedSpec;
import usecase.CameraDevice;
import usecase.ResolutionInfo;
import usecase.UseCaseBase;

import java.util.ArrayList;
import java.util.List;

/** A camera device bound to a lifecycle owner; its use cases are unbound when the owner is destroyed. */
public class LifecycleCamera implements LifecycleEventObserver {
    /**
     * Compared by identity, together with device, when the provider looks for an existing camera.
     */
    public final LifecycleOwner owner;
    public final CameraDevice device;
    public final List<UseCaseBase> useCases = new ArrayList<>();
    private final CameraInfoImpl info;
    private final CameraControlImpl control;
    /**
     * Holds only the readers that bind made, so unbind removes exactly these from device.readers
     * and leaves any others there.
     */
    private final List<J1_2> readers = new ArrayList<>();

    public LifecycleCamera(LifecycleOwner owner, CameraDevice device) {
        this.owner = owner;
        this.device = device;
        // One TorchControl is shared by the info and the control objects, so both act on the same
        // torch.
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

    // Each use case not yet bound gets the device's preview resolution; an analysis use case also
    // gets an image reader on the device, whose images its wrapped analyzer reads.
    void bind(List<UseCaseBase> cases) {
        for (UseCaseBase useCase : cases) {
            // contains uses equals, so binding an already bound use case again neither attaches it
            // twice nor makes a second reader.
            if (!useCases.contains(useCase)) {
                useCases.add(useCase);
                useCase.attach(new AttachedSpec(new ResolutionInfo(device.previewSize)));
                if (useCase instanceof AnalysisUseCase) {
                    Size size = device.previewSize;
                    J1_2 reader = new J1_2(size.getWidth(), size.getHeight(), ImageFormat.YUV_420_888, 4, null);
                    // Runnable::run as the executor runs each task at once on the thread that
                    // hands it over.
                    new MultiplexDelegate(0, reader).e(((AnalysisUseCase) useCase).wrappedAnalyzer, Runnable::run);
                    readers.add(reader);
                    device.readers.add(reader);
                }
            }
        }
    }

    void unbind() {
        for (UseCaseBase useCase : useCases) {
            useCase.detach();
        }
        useCases.clear();
        for (J1_2 reader : readers) {
            // The reader is removed from the device before it is closed, so the device's list no
            // longer holds it once closed.
            device.readers.remove(reader);
            reader.close();
        }
        readers.clear();
        // After this, ON_DESTROY no longer reaches this camera; the lists are already empty, so a
        // repeated unbind finds nothing to undo.
        owner.getLifecycle().removeObserver(this);
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            unbind();
        }
    }
}
