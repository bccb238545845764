package usecase;

import config.OutputConfig;

/** A use case: its fixed options, and the stream spec it got from the camera it is bound to. */
public class UseCaseBase {
    public final OutputConfig config;
    public boolean active;
    private AttachedSpec attached;

    public UseCaseBase(OutputConfig config) {
        this.config = config;
    }

    // Null while the use case is bound to no camera.
    public AttachedSpec attachedSpec() {
        return attached;
    }

    public void notifyActive() {
        active = true;
    }

    public void attach(AttachedSpec spec) {
        attached = spec;
    }

    public void detach() {
        attached = null;
    }
}
