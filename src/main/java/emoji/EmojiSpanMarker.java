package emoji;

/* Marks the characters of one emoji in an editable. */
public final class EmojiSpanMarker {
}
