package camera;

// The preview use case: preview configs name this class as their target.
public class PreviewCase {
}
