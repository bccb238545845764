package i1;

/** The push API's message codec; messages pass between host and Dart as objects. */
public final class s_2 {
}
