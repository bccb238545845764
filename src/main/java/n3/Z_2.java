package n3;

/** A media player. */
public interface Z_2 {
}
