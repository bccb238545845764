package plugin.camera.bind

/** Kind 0 hands a torch state to the plug-in. */
class StateCallback(private val plugin: CameraPlugin, kind: Int) : (Any?) -> Unit {
    override fun invoke(state: Any?) {
        plugin.torchStateCallback(state as Int)
    }
}
