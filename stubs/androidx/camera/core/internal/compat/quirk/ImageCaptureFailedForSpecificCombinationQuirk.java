// Stands in for CameraX's ImageCaptureFailedForSpecificCombinationQuirk: present where some use case combinations fail to capture.
package androidx.camera.core.internal.compat.quirk;

public final class ImageCaptureFailedForSpecificCombinationQuirk {
}
