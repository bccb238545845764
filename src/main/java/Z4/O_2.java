package Z4;

import android.util.Log;

/**
 * The analytics logger's channels: p0-r0 errors (internal, service, plain), s0-u0 warnings
 * (internal, service, plain), v0 info, w0 debug, x0 verbose.
 */
public final class O_2 {
    public M_2 p0 = new M_2(Log.ERROR);
    public M_2 q0 = new M_2(Log.ERROR);
    public M_2 r0 = new M_2(Log.ERROR);
    public M_2 s0 = new M_2(Log.WARN);
    public M_2 t0 = new M_2(Log.WARN);
    public M_2 u0 = new M_2(Log.WARN);
    public M_2 v0 = new M_2(Log.INFO);
    public M_2 w0 = new M_2(Log.DEBUG);
    public M_2 x0 = new M_2(Log.VERBOSE);
}
