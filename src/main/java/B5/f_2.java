package B5;

/** A function of one value. */
public interface f_2 {
    Object apply_2(Object o);
}
