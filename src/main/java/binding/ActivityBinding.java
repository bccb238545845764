package binding;

/* The plug-in's attachment to the Flutter activity. */
public interface ActivityBinding {
}
