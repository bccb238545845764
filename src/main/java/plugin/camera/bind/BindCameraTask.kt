/*
 * Sets up a camera session once the provider future yields a provider. It clears earlier bindings,
 * creates a preview texture, builds preview and analysis use cases, binds both to the activity's
 * lifecycle, watches torch state and then answers result. The steps run in a fixed order because
 * later ones read what earlier ones stored on plugin: cameraProvider, previewTextureId,
 * previewUseCase and camera. A null provider, a failed or refused binding, or a null camera is
 * answered with result.error and ends the run, so result gets at most one answer.
 */
package plugin.camera.bind

import android.os.Trace
import android.util.Log
import android.util.Size
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleBoundObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.ObserverWrapper
import binding.LifecycleCameraProvider
import builders.ConfigBuilder
import callbacks.SurfaceProviderCallback
import channel.MethodResult
import config.AnalysisConfig
import config.CameraInfoImpl
import config.MutableOptions
import config.OptionsSnapshot
import config.OutputConfig
import config.OutputOptions
import config.PreviewConfig
import futures.ListenableTask
import linked.ObserverEntry
import provider.CameraProvider
import support.TraceNames
import usecase.AnalysisBuilder
import usecase.AnalysisUseCase
import usecase.AnalyzerTask
import usecase.LensSelector
import usecase.PreviewUseCase
import usecase.ResolutionInfo
import usecase.UseCaseBase
import usecase.UseCaseBundle
import java.util.concurrent.Executor

/**
 * cameraId null leaves the camera ID option unset, and -1 is stored as 0. lensDirection 0 selects
 * the front lens and any other value the back lens. executor is given to both the surface callback
 * and the analyzer.
 */
class BindCameraTask(
    val plugin: CameraPlugin,
    val cameraProviderFuture: ListenableTask,
    val result: MethodResult,
    val cameraId: Int?,
    val lensDirection: Int,
    val torchEnabled: Boolean,
    val executor: Executor,
) : Runnable {
    override fun run() {
        // The provider is stored on plugin before the null check, so plugin.cameraProvider stays
        // null after a run that fails here.
        plugin.cameraProvider = cameraProviderFuture.get() as CameraProvider?

        if (plugin.cameraProvider == null) {
            result.error("cameraProvider", "cameraProvider is null", null)
            return
        }

        //Clearing old stuff
        plugin.cameraProvider!!.lifecycleProvider.unbindAll()
        // The texture is created before binding, and its id is read at the end for the textureId
        // entry of the reply.
        plugin.previewTextureId = plugin.textureRegistry.createSurfaceTexture()

        val surfaceProvider = SurfaceProviderCallback(9, plugin, executor)

        //Preview Use Case
        val previewBuilder = ConfigBuilder(4)
        // For example, cameraId 2 inserts 2 and cameraId -1 inserts 0.
        if (cameraId != null) {
            (previewBuilder.config as MutableOptions).insert(
                OutputOptions.OPTION_CAMERA_ID,
                if (cameraId == -1) 0 else cameraId,
            )
        }
        val previewConfig = PreviewConfig(OptionsSnapshot.from(previewBuilder.config as MutableOptions))
        OutputConfig.validate(previewConfig)
        val preview = PreviewUseCase(previewConfig)
        preview.surfaceExecutor = PreviewUseCase.DEFAULT_EXECUTOR
        preview.setSurfaceProvider(surfaceProvider)

        //Preview UseCase
        plugin.previewUseCase = preview

        val analysisBuilder = AnalysisBuilder(0)

        analysisBuilder.mutableConfig.insert(AnalysisConfig.OPTION_ANALYSIS_MODE, 0)

        // Uses the same camera ID rule as the preview, so both use cases carry the same camera ID
        // option.
        if (cameraId != null) {
            analysisBuilder.mutableConfig.insert(
                OutputOptions.OPTION_CAMERA_ID,
                if (cameraId == -1) 0 else cameraId,
            )
        }

        val analysisConfig = AnalysisConfig(OptionsSnapshot.from(analysisBuilder.mutableConfig))
        OutputConfig.validate(analysisConfig)
        val analysis = AnalysisUseCase(analysisConfig)

        val currentAnalyze = plugin.analyzer

        // Under analyzerLock, any wrapped analyzer is handed the plugin's analyzer first.
        // notifyActive runs only when no analyzer was set before, which is why that check precedes
        // the assignment of analyzer; after the assignment the check would never pass.
        synchronized(analysis.analyzerLock) {
            val wrappedAnalyzer = analysis.wrappedAnalyzer
            if (wrappedAnalyzer != null) {
                wrappedAnalyzer.setAnalyzer(executor, AnalyzerTask(1, currentAnalyze))
            }
            if (analysis.analyzer == null) {
                analysis.notifyActive()
            }

            analysis.analyzerExecutor = executor
            analysis.analyzer = currentAnalyze
        }

        with(plugin.cameraProvider!!) {
            val cameraSelector =
                if (lensDirection == 0) LensSelector.FRONT else LensSelector.BACK

            val owner = plugin.activity as LifecycleOwner
            val useCases = arrayOf<UseCaseBase?>(plugin.previewUseCase, analysis)

            // Binding is refused while the camera runs in concurrent mode; a refused or failed
            // binding is answered as an error.
            Trace.beginSection(TraceNames.tagged("CX:bindToLifecycle"))
            val camera = try {
                val runtime = lifecycleProvider.cameraRuntime
                // With no runtime the mode counts as 0 and passes the check. A runtime without a
                // context throws, and the catch below answers that as a bindToLifecycle error.
                val operatingMode = if (runtime == null) {
                    0
                } else {
                    val context = runtime.context
                        ?: throw IllegalStateException("CameraX not initialized yet.")
                    context.coordinator.operatingMode()
                }
                if (operatingMode == 2) {
                    throw UnsupportedOperationException(
                        "bindToLifecycle for single camera is not supported in concurrent camera mode, call unbindAll() first",
                    )
                }
                // Mode 1 is set only after the concurrent-mode check has passed and before
                // bindToLifecycle is called.
                LifecycleCameraProvider.setOperatingMode(lifecycleProvider, 1)
                val group = UseCaseBundle(
                    useCases.toList(),
                    emptyList(),
                )
                LifecycleCameraProvider.bindToLifecycle(lifecycleProvider, owner, cameraSelector, group)
            } catch (e: Exception) {
                result.error("bindToLifecycle", e.message, null)
                // return leaves run early, and finally still ends the trace section, so
                // beginSection and endSection stay paired.
                return
            } finally {
                Trace.endSection()
            }

            plugin.camera = camera
        }

        // A use case with no attached spec has its size logged as 0x0.
        val analyzeSpec = analysis.attachedSpec()
        val analyzeSize = if (analyzeSpec != null) (analyzeSpec.spec as ResolutionInfo).resolution else Size(0, 0)
        val previewSpec = plugin.previewUseCase!!.attachedSpec()
        val previewSize = if (previewSpec != null) (previewSpec.spec as ResolutionInfo).resolution else Size(0, 0)

        Log.i(
            "LOG",
            "Analyzer: $analyzeSize",
        )
        Log.i(
            "LOG",
            "Preview: $previewSize",
        )

        // Checked after logging, so both sizes are logged even when binding returned no camera.
        if (plugin.camera == null) {
            result.error("camera", "camera is null", null)
            return
        }

        val liveTorchState = (plugin.camera!!.cameraInfo() as CameraInfoImpl).torchControl.torchStateLiveData()
        val lifecycleOwner = plugin.activity as LifecycleOwner
        val torchObserver = StateObserver(StateCallback(plugin, 0))

        // Registers the observer bound to the activity's lifecycle
        LiveData.assertMainThread("observe")
        // A DESTROYED owner gets no observer at all, so torch state is then not watched.
        if (lifecycleOwner.lifecycle.currentState != Lifecycle.State.DESTROYED) {
            val boundObserver = LifecycleBoundObserver(liveTorchState, lifecycleOwner, torchObserver)
            val observers = liveTorchState.mObservers
            // An observer already in the list is not added again; its existing wrapper is checked
            // instead.
            val existingEntry = observers.entryFor(torchObserver)
            val existing: Any?
            if (existingEntry != null) {
                existing = existingEntry.value
            } else {
                val entry = ObserverEntry(torchObserver, boundObserver)
                // A new entry is appended at the tail and count grows by one; on an empty list the
                // entry becomes both head and tail.
                observers.count++
                val tail = observers.tail
                if (tail == null) {
                    observers.head = entry
                    observers.tail = entry
                } else {
                    tail.next = entry
                    entry.previous = tail
                    observers.tail = entry
                }
                existing = null
            }
            // One observer may be tied to only one lifecycle owner, and adding it again under the
            // same owner changes nothing.
            val wrapper = existing as ObserverWrapper?
            if (wrapper != null && !wrapper.isAttachedTo(lifecycleOwner)) {
                throw IllegalArgumentException("Cannot add the same observer with different lifecycles")
            }
            if (wrapper == null) {
                lifecycleOwner.lifecycle.addObserver(boundObserver)
            }
        }

        // Runs after the torch observer is registered and before the reply is built.
        plugin.camera!!.cameraControl().enableTorch(torchEnabled)

        // Unlike the logging step above, the preview spec must be attached here, or the non-null
        // assertion throws.
        val previewSizeObject = (plugin.previewUseCase!!.attachedSpec()!!.spec as ResolutionInfo).resolution
        // Width and height swap when the sensor is turned by 90 or 270 degrees
        val sizeAsIs = plugin.camera!!.cameraInfo().sensorRotationDegrees() % 180 == 0

        // For example, a 1280x720 preview with sensor rotation 90 gives 90 % 180 = 90, so the
        // reply has width 720.0 and height 1280.0. At rotation 0 or 180 it keeps width 1280.0 and
        // height 720.0.
        result.success(
            mapOf(
                "textureId" to plugin.previewTextureId!!.id,
                "size" to
                    if (sizeAsIs) mapOf(
                        "width" to previewSizeObject.width.toDouble(),
                        "height" to previewSizeObject.height.toDouble(),
                    ) else mapOf(
                        "width" to previewSizeObject.height.toDouble(),
                        "height" to previewSizeObject.width.toDouble(),
                    ),
                "torchable" to
                    (plugin.camera!!.cameraInfo() as CameraInfoImpl).torchControl.isTorchAvailable(),
            ),
        )
    }
}
