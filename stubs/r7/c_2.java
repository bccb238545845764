// Stands in for Flutter's message channel reply: the answer to one message.
package r7;

public interface c_2 {
    void D(Object reply);
}
