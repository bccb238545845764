package textinput;

/* The view whose input an emoji editor handles. */
public interface EditorOwner {
}
