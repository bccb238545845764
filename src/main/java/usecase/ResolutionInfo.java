/*
 * An immutable holder of a resolution as a Size.
 */
package usecase;

import android.util.Size;

public class ResolutionInfo {
    public final Size resolution;

    public ResolutionInfo(Size resolution) {
        this.resolution = resolution;
    }
}
