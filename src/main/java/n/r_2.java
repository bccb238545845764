package n;

import android.content.Context;
import android.widget.EditText;

/** The plug-ins' text field. */
public class r_2 extends EditText {
    public r_2(Context context) {
        super(context);
    }
}
