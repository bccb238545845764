package v7;

import java.util.HashMap;

public final class c_2 {
    public static final HashMap Z = new HashMap();
}
