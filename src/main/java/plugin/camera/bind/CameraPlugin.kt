package plugin.camera.bind

import android.app.Activity
import binding.LifecycleCamera
import io.flutter.view.TextureRegistry
import provider.CameraProvider
import usecase.Analyzer
import usecase.PreviewUseCase

/**
 * The scanner plug-in's camera state. The activity is a lifecycle owner; torch states go to
 * torchStateCallback.
 */
class CameraPlugin(
    val activity: Activity,
    val textureRegistry: TextureRegistry,
    val analyzer: Analyzer,
    val torchStateCallback: (Int) -> Unit,
) {
    var cameraProvider: CameraProvider? = null
    var previewTextureId: TextureRegistry.SurfaceTextureEntry? = null
    var previewUseCase: PreviewUseCase? = null
    var camera: LifecycleCamera? = null
}
