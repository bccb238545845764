// Stands in for CameraX's PreviewGreenTintQuirk: present on devices whose preview shows a green tint.
package androidx.camera.core.internal.compat.quirk;

public final class PreviewGreenTintQuirk {
}
