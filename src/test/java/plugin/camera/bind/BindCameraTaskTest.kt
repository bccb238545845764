/*
 * Runs BindCameraTask against a provider built from fake camera devices and checks its answer, the
 * use cases it binds to the activity and the torch observer it adds. run completes the provider
 * future first, executes the task inline and then drains the main looper, so each test can assert
 * right after it. answers gets the success payload or just the error code, torchStates gets the
 * values given to the torch callback, and frames gets each image the analyzer receives.
 */
package plugin.camera.bind

import android.util.Size
import binding.LifecycleCameraProvider
import channel.MethodResult
import config.CameraInfoImpl
import futures.ListenableTask
import io.flutter.embedding.android.FlutterActivity
import io.flutter.view.TextureRegistry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import provider.CameraProvider
import usecase.AnalysisUseCase
import usecase.Analyzer
import usecase.CameraContext
import usecase.CameraDevice
import usecase.CameraRuntime

@RunWith(RobolectricTestRunner::class)
class BindCameraTaskTest {
    private val answers = mutableListOf<Any?>()
    private val torchStates = mutableListOf<Int>()
    private val frames = mutableListOf<B.d0_2>()
    /**
     * Success adds the whole payload but error adds only its code, so error tests compare answers
     * against a list of codes.
     */
    private val result = object : MethodResult {
        override fun success(result: Any?) { answers.add(result) }
        override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) { answers.add(errorCode) }
    }
    private val activity = Robolectric.buildActivity(FlutterActivity::class.java).setup()
    private val plugin = CameraPlugin(activity.get(), TextureRegistry(), Analyzer { frames.add(it as B.d0_2) }) { torchStates.add(it) }

    private fun run(provider: CameraProvider?, cameraId: Int?, lens: Int, torch: Boolean = true) {
        val future = ListenableTask()
        future.completionSource.set(provider)
        // Runnable::run runs the future's listener on this thread, so binding happens before the
        // looper is idled.
        BindCameraTask(plugin, future, result, cameraId, lens, torch, Runnable::run).run()
        ShadowLooper.idleMainLooper()
    }

    private fun provider(cameras: List<CameraDevice> = CameraDevice.defaults()) =
        CameraProvider(LifecycleCameraProvider(CameraRuntime(CameraContext(cameras))))

    @Test
    fun bindsBackCameraToTheActivityAndObservesTheTorch() {
        run(provider(), null, 1)

        // The default device is 1920x1080 but the answered size is 1080x1920, while the 640x480
        // device in the destroyed-activity test keeps its order.
        val size = mapOf("width" to 1080.0, "height" to 1920.0)
        assertEquals(listOf(mapOf("textureId" to 0L, "size" to size, "torchable" to true)), answers)
        // With torch true, the torch callback is expected to receive 0 and then 1.
        assertEquals(listOf(0, 1), torchStates)
        assertEquals(0, plugin.camera!!.device.id)
        val analysis = plugin.camera!!.useCases[1] as AnalysisUseCase
        assertSame(plugin.analyzer, analysis.analyzer)
        assertTrue(analysis.active)
        val liveTorch = (plugin.camera!!.cameraInfo() as CameraInfoImpl).torchControl.torchStateLiveData()
        assertEquals(1, liveTorch.mObservers.count)

        // Destroying the activity must detach the preview and remove the torch observer, leaving
        // none.
        activity.pause().stop().destroy()
        assertNull(plugin.previewUseCase!!.attachedSpec())
        assertEquals(0, liveTorch.mObservers.count)
    }

    @Test
    fun deviceFramesReachTheAnalyzerUntilUnbound() {
        run(provider(), null, 1)
        val device = plugin.camera!!.device
        device.frame(1L)
        device.frame(2L)
        // Each frame keeps the device size, and the number passed to frame is expected back
        // through f().c().
        assertEquals(listOf("1920x1080@1", "1920x1080@2"), frames.map { "${it.width}x${it.height}@${it.f().c()}" })

        // After unbindAll, frame 3 no longer reaches the analyzer.
        plugin.cameraProvider!!.lifecycleProvider.unbindAll()
        device.frame(3L)
        assertEquals(2, frames.size)
    }

    @Test
    fun destroyedActivityGetsNoObserverAndAnUnturnedSize() {
        // The activity is destroyed before binding, so no torch observer is added, and the
        // flashless device answers torchable false.
        activity.pause().stop().destroy()
        run(provider(listOf(CameraDevice(3, 0, 0, Size(640, 480), false))), 3, 0)

        val size = mapOf("width" to 640.0, "height" to 480.0)
        assertEquals(listOf(mapOf("textureId" to 0L, "size" to size, "torchable" to false)), answers)
        assertEquals(emptyList<Int>(), torchStates)
    }

    @Test
    fun nullProviderAnswersCameraProviderError() {
        run(null, null, 1)
        assertEquals(listOf("cameraProvider"), answers)
        assertNull(plugin.cameraProvider)
    }

    @Test
    fun cameraIdMinusOneIsTheBackCameraSoNoFrontCameraBinds() {
        run(provider(), -1, 0)
        assertEquals(listOf("camera"), answers)
    }

    @Test
    fun concurrentModeRefusesBindingWithAnError() {
        val provider = provider()
        // With operating mode 2, binding is expected to fail, answered with the code
        // bindToLifecycle.
        LifecycleCameraProvider.setOperatingMode(provider.lifecycleProvider, 2)
        run(provider, null, 1)
        assertEquals(listOf("bindToLifecycle"), answers)
    }
}
