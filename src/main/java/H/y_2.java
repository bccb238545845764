package H;

import B.g0_2;
import D.d_2;

/** Tells whether the camera supports a group of features for a request. */
public interface y_2 {
    boolean q(d_2 group, g0_2 request);
}
