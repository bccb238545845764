// Stands in for Flutter's Dart entrypoint: the Dart function an engine starts with.
package j7;

public final class a_2 {
    public final String function;

    public a_2(String function) {
        this.function = function;
    }

    public static a_2 a() {
        return new a_2("main");
    }
}
