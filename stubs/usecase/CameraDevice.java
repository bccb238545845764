// Stands in for the phone's camera devices: each has an id, a lens facing (0 front, 1 back), a
// sensor rotation, a preview resolution and, if it has a flash unit, a torch; its frames go to the
// image readers attached to it.
package usecase;

import android.util.Size;

import com.google.android.gms.internal.measurement.J1_2;

import java.util.ArrayList;
import java.util.List;

public class CameraDevice {
    public final int id;
    public final int lensFacing;
    public final int sensorRotation;
    public final Size previewSize;
    public final boolean hasFlash;
    public boolean torchOn;
    public final List<J1_2> readers = new ArrayList<>();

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

    // The sensor captures one frame of the preview size; each attached reader gets it.
    public void frame(long timestamp) {
        L.c_2 info = new L.c_2(new T.i_2(null, H.J0_2.b, timestamp));
        B.d0_2 frame = new B.d0_2() {
            public int getWidth() { return previewSize.getWidth(); }
            public int getHeight() { return previewSize.getHeight(); }
            public L.c_2 f() { return info; }
        };
        for (J1_2 reader : readers) {
            reader.offer(frame);
        }
    }
}
