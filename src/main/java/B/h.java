/*
 * Holds a resolution, its crop rectangle and its rotation as an immutable value that is compared
 * and hashed field by field.
 */
package B;

import android.graphics.Rect;
import android.util.Size;

/** A resolution, its crop rectangle and rotation. */
public final class h {
    public final Size X;
    public final Rect Y;
    public final int Z;

    public h(Size resolution, Rect cropRect, int rotationDegrees) {
        this.X = resolution;
        this.Y = cropRect;
        this.Z = rotationDegrees;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof h)) {
            return false;
        }
        h other = (h) o;
        // X and Y must be non-null, because equals is called on both of them.
        return X.equals(other.X) && Y.equals(other.Y) && Z == other.Z;
    }

    @Override
    public int hashCode() {
        // Mixes the fields using the multiplier 1000003 and XOR. Since * binds before ^, Z is
        // XORed in last without being multiplied, and int overflow wraps.
        return ((X.hashCode() * 1000003) ^ Y.hashCode()) * 1000003 ^ Z;
    }

    @Override
    public String toString() {
        return "ResolutionInfo{resolution=" + X + ", cropRect=" + Y + ", rotationDegrees=" + Z + "}";
    }
}
