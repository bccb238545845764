package d5;

/** A finished or running task: f() is true on success, d() its result, c() its failure. */
public abstract class h {
    public abstract boolean f();

    public abstract Object d();

    public abstract Exception c();
}
