package Z4;

import android.widget.EditText;

/** Watches an edit text. */
public final class z0_2 {
    public final EditText X;

    public z0_2(EditText text) {
        this.X = text;
    }
}
