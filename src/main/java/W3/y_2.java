package W3;

import m4.H_2;

/** A media chunk load. */
public class y_2 implements H_2 {
}
