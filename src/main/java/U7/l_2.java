package U7;

/** A function of one argument (Kotlin's Function1). */
public interface l_2 {
    Object a(Object obj);
}
