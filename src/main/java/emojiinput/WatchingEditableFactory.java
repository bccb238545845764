package emojiinput;

import android.text.Editable;

/* The one editable factory of all emoji edit texts; watcherClass is the layout's change watcher, when found. */
public final class WatchingEditableFactory extends Editable.Factory {
    public static final Object LOCK = new Object();
    public static volatile WatchingEditableFactory instance;
    public static Class<?> watcherClass;
}
