package usecase;

/** The camera library's instance; context stays null until it is initialised. */
public class CameraRuntime {
    public CameraContext context;

    public CameraRuntime(CameraContext context) {
        this.context = context;
    }
}
