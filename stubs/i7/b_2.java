// Stands in for the Flutter engine: its Dart executor and the messenger between Dart and the host.
package i7;

import android.content.Context;

import K6.i_2;
import W3.D_2;

public final class b_2 {
    public final i_2 c;

    public b_2(Context context, String[] dartVmArgs) {
        c = new i_2(new D_2());
    }
}
