package V7;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/** A Kotlin class reference, handed on to kotlin-stdlib's reflection. */
public final class p_2 {
    public final KClass kotlinClass;

    public p_2(KClass kotlinClass) {
        this.kotlinClass = kotlinClass;
    }

    public static p_2 a(Class cls) {
        return new p_2(Reflection.getOrCreateKotlinClass(cls));
    }

    public String b() {
        return kotlinClass.getSimpleName();
    }
}
