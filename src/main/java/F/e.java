package F;

/** The result of resolving a feature group. */
public abstract class e {
}
