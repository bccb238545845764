// Stands in for the phone's camera devices: each has an id, a lens facing (0 front, 1 back), a
// sensor rotation, a preview resolution and, if it has a flash unit, a torch.
package usecase;

import android.util.Size;

import java.util.ArrayList;
import java.util.List;

public class CameraDevice {
    public final int id;
    public final int lensFacing;
    public final int sensorRotation;
    public final Size previewSize;
    public final boolean hasFlash;
    public boolean torchOn;

    public CameraDevice(int id, int lensFacing, int sensorRotation, Size previewSize, boolean hasFlash) {
        this.id = id;
        this.lensFacing = lensFacing;
        this.sensorRotation = sensorRotation;
        this.previewSize = previewSize;
        this.hasFlash = hasFlash;
    }

    // A phone's usual pair: a back camera with a torch and a front camera without one.
    public static List<CameraDevice> defaults() {
        List<CameraDevice> cameras = new ArrayList<>();
        cameras.add(new CameraDevice(0, 1, 90, new Size(1920, 1080), true));
        cameras.add(new CameraDevice(1, 0, 270, new Size(1280, 720), false));
        return cameras;
    }

    public void setTorch(boolean on) {
        if (!hasFlash) {
            throw new IllegalStateException("No flash unit");
        }
        torchOn = on;
    }
}
