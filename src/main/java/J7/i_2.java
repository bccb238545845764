package J7;

import kotlin.Unit;

/** Kotlin's Unit, handed on to kotlin-stdlib. */
public final class i_2 {
    public static final Unit a = Unit.INSTANCE;
}
