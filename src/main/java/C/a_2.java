package C;

/** A feature that can be grouped with others in one camera session. */
public interface a_2 {

    enum Type { DYNAMIC_RANGE, FPS_RANGE, VIDEO_STABILIZATION, IMAGE_FORMAT }

    Type a();
}
