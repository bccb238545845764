package v7;

/** The result of a method call: a value (a), an error (b), a failure (c) or done without a value (e). */
public interface i_2 {
    void a(Object value);

    void b(Throwable error);

    void c(Exception exception);

    void e();
}
