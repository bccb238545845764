package D7;

/** An event stream's holder that reacts (a()) each time its sink a is set or cleared. */
public abstract class n_2 {
    public r7.h a;

    public abstract void a();
}
