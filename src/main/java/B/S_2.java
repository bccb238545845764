package B;

/** Something held open until closed. */
public interface S_2 {
    void close();
}
