/*
 * Builds an Info holding a camera id and a sensor rectangle once, at construction.
 */
package cameraimpl;

import android.graphics.Rect;

public final class CameraInfoHolder {
    public final Info info;

    public CameraInfoHolder(String cameraId, Rect sensorRect) {
        this.info = new Info(cameraId, sensorRect);
    }

    public static final class Info {
        private final String cameraId;
        private final Rect sensorRect;

        Info(String cameraId, Rect sensorRect) {
            this.cameraId = cameraId;
            this.sensorRect = sensorRect;
        }

        public String getCameraId() {
            return cameraId;
        }

        /** The active array; throws NullPointerException when the camera reports none. */
        public Rect getSensorRect() {
            // Makes a new Rect on each call, so a caller that changes it leaves the stored
            // rectangle intact.
            return new Rect(sensorRect.left, sensorRect.top, sensorRect.right, sensorRect.bottom);
        }
    }
}
