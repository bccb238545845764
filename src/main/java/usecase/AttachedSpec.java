package usecase;

/** What a camera granted a use case bound to it; spec is a ResolutionInfo. */
public class AttachedSpec {
    public final Object spec;

    public AttachedSpec(Object spec) {
        this.spec = spec;
    }
}
