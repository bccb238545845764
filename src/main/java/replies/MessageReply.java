package replies;

/** Takes the reply to a message sent to Dart. */
public interface MessageReply {
    void handle(Object message);
}
