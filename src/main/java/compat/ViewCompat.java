package compat;

import java.lang.reflect.Field;

public final class ViewCompat {
    public static Field cachedField;
}
