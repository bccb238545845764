/*
 * Bundles many unrelated behaviours into one class, where the integer kind fixed at construction
 * picks what the shared interface methods do and which types the two untyped slots, target and
 * holder, must hold. handleFailure, onImage and onMethodCall switch on kind. Most other methods
 * cast target and holder straight to the type they need, so each works only on an instance built
 * by the matching constructor. The behaviours include retrying failed trigger-URI registrations,
 * camera surface and stream-spec handling, codec creation, program and transport stream parsing,
 * geocoding, toasts, permissions, notifications, location updates and emoji editing. Per-instance
 * state lives in target and holder, and a few methods replace holder while running.
 */
package app.plugins.host

import android.app.Activity
import android.app.PendingIntent
import android.bluetooth.BluetoothManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.Typeface
import android.location.Geocoder
import android.location.LocationManager
import android.media.MediaCodec
import android.net.Uri
import android.os.BaseBundle
import android.os.Build
import android.os.Bundle
import android.os.HandlerThread
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.Editable
import android.text.Selection
import android.util.Log
import android.util.Pair
import android.util.Range
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Surface
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.camera.core.internal.compat.quirk.ImageCaptureFailedForSpecificCombinationQuirk
import androidx.camera.core.internal.compat.quirk.PreviewGreenTintQuirk

import com.google.android.gms.internal.measurement.J1_2
import com.google.android.gms.location.LocationRequest

import apisettings.ApiSettings
import binder.BinderProxy
import binding.ActivityBinding
import bits.BitReader
import buffers.ParsableBuffer
import camera2.FrameRateSupport
import camera2.SupportedCombinations
import cameracore.CameraUseCase
import cameracore.IndexedRunnable
import cameracore.ProcessorHandle
import cameracore.SurfaceRequestCancelledException
import cameracore.SurfaceResult
import cameraimpl.AttachInfo
import cameraimpl.AttachedSurfaceInfo
import cameraimpl.CameraInfoHolder
import cameraimpl.CameraOptions
import cameraimpl.ConfigSource
import cameraimpl.OptionConfig
import cameraimpl.SessionConfig
import cameraimpl.SessionConfigBuilder
import cameraimpl.SessionOverrides
import cameraimpl.StreamSpec
import cameraimpl.UseCaseConfig
import checks.Checks
import checks.ResultConsumer
import compat.ActivityCompatHelper
import compat.NotificationBuilder
import compat.NotificationManagerHelper
import datasource.DataSourceInputStream
import dualprocessing.DualSurfaceProcessorWrapper
import emoji.EmojiSpanMarker
import emoji.GlyphChecker
import emoji.GlyphEntry
import emojiinput.EmojiTextWatcher
import emojiinput.WatchingEditableFactory
import encoders.FieldInfo
import extractor.DummyOutput
import extractor.InputReader
import extractor.OutputSink
import extractor.SampleOutput
import extractor.SeekResult
import extractor.SeekTimestampSearcher
import futureadapter.CancellableFuture
import futureadapter.FutureCompleter
import futures.ResultCallback
import geocoding.AddressGeocodeCallback
import geocoding.Api33Helpers
import geocoding.GeocodeCallback
import geocoding.GeocodeListener
import geocoding.ReverseGeocodeCallback
import gmscall.RemoteClientCall
import injection.Injector
import loader.AssetLoader
import location.LocationClient
import location.LocationListenerTransport
import location.LocationService
import location.LocationUpdateRequest
import location.ParcelHelper
import location.RequestParams
import location.StatusCallback
import location.UpdateResultCallback
import location.UpdateWithCallbackRequest
import logging.CameraLog
import manifests.MediaManifest
import media.ChunkSampleQueue
import mediacodec.AsyncMediaCodecAdapter
import mediacodec.HandlerThreadSupplier
import mediacodec.MediaCodecAdapterFactory
import mediacodec.MediaCodecConfiguration
import methodchannel.MethodCall
import methodchannel.MethodCallHandler
import methodchannel.MethodResult
import nodes.NodeHolder
import notifications.ForegroundNotificationOptions
import notifications.ServiceOptions
import parsing.ManifestParser
import permissioncallbacks.RequestCallback
import permissions.PermissionManager
import plugin.MainThreadResult
import pmt.PmtReader
import processing.OutputSurface
import processing.OutputTarget
import processing.SurfaceProcessorWrapper
import quirks.QuirkRegistry
import registrars.RegistrarProvider
import servicestatus.ServiceStatusHelper
import shared.PendingState
import shared.PermissionUtils
import shared.ProtoTag
import shared.ProtoTagValue
import shared.SurfaceConfigs
import shared.TargetNames
import holders.ConfigHolder
import sizes.SizeUtils
import startup.Startup
import streamspec.ConfigPair
import streamspec.SizeResolver
import streamspec.SpecResolution
import streamspec.SuggestedConfigs
import tasks.TaskRunnable
import tasksources.TaskSource
import telemetry.TelemetryClient
import telemetryoptions.TelemetryOptions
import textinput.EditorOwner
import toast.ToastCallback
import tsextractor.IdGenerator
import tsextractor.PsBinary
import tsextractor.PsDurationReader
import tsextractor.SectionPayloadHandler
import tsextractor.SectionReader
import tsextractor.TransportStreamExtractor
import usecases.UseCaseUtils
import util.ByteArrays
import util.PtsAdjuster
import util.TraceSections

import java.io.IOException
import java.util.Collections
import java.util.Locale
import java.util.Objects
import java.util.StringTokenizer
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicLong

/**
 * Multi-purpose handler; [kind] selects the behaviour, [target] and [holder] carry the state of that kind.
 */
class PluginHandler : ResultCallback<Any?>, SeekTimestampSearcher, SectionPayloadHandler, MethodCallHandler,
    MediaCodecAdapterFactory, RemoteClientCall<Any?, Any?>, ManifestParser<Any> {
    /**
     * Read only by handleFailure, onMethodCall and onImage, which branch on it. Other methods
     * never check it and rely on the constructor having stored matching types in target and
     * holder; a mismatch fails at the first cast with a ClassCastException.
     */
    @JvmField
    val kind: Int
    /**
     * The main collaborator, whose type depends on kind. For example it is a Context for toasts,
     * permissions and notifications, a PtsAdjuster for kind 5 seeking, the camera id string for
     * kind 11 attach state, and an OutputTarget for the surface-processor paths.
     */
    @JvmField
    var target: Any? = null
    /**
     * The second slot, which can change after construction. The toast branch stores the Toast it
     * is showing here, setLocaleIdentifier stores a Locale on the geocoding instance, and
     * registerComponent creates a HashMap here the first time it is called.
     */
    @JvmField
    var holder: Any? = null

    /**
     * Sets only kind; target and holder stay null until a caller assigns them.
     */
    constructor(kind: Int, unused: Byte) {
        this.kind = kind
    }

    /**
     * Routes a failure by kind. Kind 0 sorts a failed trigger-URI registration into retry now,
     * retry with backoff, or drop. Kinds 2 and 3 complete camera surface futures or consumers.
     * Kind 21 and all other kinds only log that a downstream node failed to supply a Surface.
     */
    override fun handleFailure(throwable: Throwable) {
        // 1: retriable, 2: may retry with backoff, 3: dropped
        var errorClass = 2
        when (this.kind) {
            0 -> {
                // holder is the registrar that owns the pending-trigger queue, the retry delay and
                // the retry task; checkOnWorker runs before any of its fields are changed.
                val registrar = this.holder as AppMeasurementService
                registrar.checkOnWorker()
                // Cleared on every failure, whichever outcome the classification below picks.
                registrar.registrationInProgress = false
                val host = registrar.app as AppMeasurementImpl
                // Classification runs only when this flag is enabled. Otherwise errorClass stays
                // 2, so every failure takes the backoff path and backgroundRestricted keeps its
                // old value.
                if (host.config.isEnabled(null, MeasurementFlags.classifyTriggerErrors)) {
                    val message = throwable.message
                    // Reset before each classification, so only the current failure can set it. A
                    // null message leaves it false and errorClass at 2.
                    registrar.backgroundRestricted = false
                    if (message != null) {
                        // IllegalStateException, a message containing "garbage collected", and an
                        // exception whose simple class name is ServiceUnavailableException all go
                        // to the retriable class in the else branch. Everything else is checked
                        // for a SecurityException.
                        if (throwable !is IllegalStateException && !message.contains("garbage collected")
                            && throwable.javaClass.simpleName != "ServiceUnavailableException"
                        ) {
                            // Only a SecurityException whose message does not end with
                            // READ_DEVICE_CONFIG is dropped. Other exception types, and a
                            // SecurityException with that ending, keep the backoff class 2.
                            if (throwable is SecurityException && !message.endsWith("READ_DEVICE_CONFIG")) {
                                errorClass = 3
                            }
                        } else {
                            // A retriable message that mentions "Background" also marks the
                            // registrar as background-restricted.
                            if (message.contains("Background")) {
                                registrar.backgroundRestricted = true
                            }
                            errorClass = 1
                        }
                    }
                }
                // Shifts the classes 1, 2 and 3 to 0, 1 and 2 for the branches below: 0 retries at
                // once, 1 retries with backoff, 2 drops the URI.
                errorClass--
                val triggerUri = this.target as TriggerUri
                val logger = host.logger
                if (errorClass != 0) {
                    // The drop path logs an error, stores the URI's source and timestamp through
                    // flushUriSources, resets the delay to 1 second and continues with the
                    // remaining pending triggers.
                    if (errorClass != 1) {
                        AppMeasurementImpl.requireComponent(logger)
                        val appId = LoggerService.safeArg(host.appInfo().appId())
                        logger.errorLogger.logPair(appId, throwable, "registerTriggerAsync failed. Dropping URI. App ID, Throwable")
                        flushUriSources()
                        registrar.retryDelaySeconds = 1
                        registrar.processPendingTriggers()
                    } else {
                        // Backoff path. The URI goes back into the pending queue first, whether or
                        // not a retry is scheduled.
                        registrar.pendingTriggers().add(triggerUri)
                        // Once the delay has grown beyond the configured maximum, it falls back to
                        // 1 second and no retry task is scheduled on this call. Example with a
                        // maximum of 8: delays 1, 2, 4 and 8 each schedule a retry; the doubled
                        // delay of 16 exceeds 8, so the next failure resets it to 1.
                        if (registrar.retryDelaySeconds > (MeasurementFlags.maxTriggerRetryDelay.get(null) as Int)) {
                            registrar.retryDelaySeconds = 1
                            AppMeasurementImpl.requireComponent(logger)
                            val appId = LoggerService.safeArg(host.appInfo().appId())
                            val error = LoggerService.safeArg(throwable.toString())
                            logger.warnLogger.logPair(appId, error, "registerTriggerAsync failed. May try later. App ID, throwable")
                        } else {
                            AppMeasurementImpl.requireComponent(logger)
                            val appId = LoggerService.safeArg(host.appInfo().appId())
                            val delay = LoggerService.safeArg(registrar.retryDelaySeconds.toString())
                            val error = LoggerService.safeArg(throwable.toString())
                            logger.warnLogger.logTriple(
                                "registerTriggerAsync failed. App ID, delay in seconds, throwable", appId, delay, error
                            )
                            val delaySeconds = registrar.retryDelaySeconds
                            // The retry task is created once, on the first backoff, and reused for
                            // later failures.
                            if (registrar.retryTask == null) {
                                registrar.retryTask = DelayedTask(registrar, host, 1)
                            }
                            // retryDelaySeconds is in seconds and schedule takes milliseconds, so
                            // a delay of 4 schedules the task 4000 ms ahead.
                            registrar.retryTask!!.schedule(delaySeconds * 1000L)
                            val current = registrar.retryDelaySeconds
                            // Doubles the delay after scheduling. A run of backoff failures
                            // starting from 1 waits 1, 2, 4, 8 seconds, and so on.
                            registrar.retryDelaySeconds = current + current
                        }
                    }
                } else {
                    AppMeasurementImpl.requireComponent(logger)
                    val appId = LoggerService.safeArg(host.appInfo().appId())
                    val error = LoggerService.safeArg(throwable.toString())
                    logger.warnLogger.logPair(
                        appId, error,
                        "registerTriggerAsync failed with retriable error. Will try later. App ID, throwable"
                    )
                    // Retriable path: resets the backoff to 1 second and re-queues the URI without
                    // scheduling a task here.
                    registrar.retryDelaySeconds = 1
                    registrar.pendingTriggers().add(triggerUri)
                }
                return
            }

            // Kind 2: a SurfaceRequestCancelledException cancels the future in holder without
            // interrupting it. Any other failure completes the completer in target with null. In
            // both cases the boolean returned by the call is passed to Checks.checkState.
            2 -> {
                if (throwable is SurfaceRequestCancelledException) {
                    Checks.checkState(null, (this.holder as CancellableFuture).cancel(false))
                } else {
                    Checks.checkState(null, (this.target as FutureCompleter).set(null))
                }
                return
            }

            // Kind 3 accepts only request cancellation: the flag is passed to checkState together
            // with the message naming the actual throwable. Afterwards it reports result code 1
            // with the holder Surface, where onImage reports code 0 for the same kind.
            3 -> {
                val cancelledByRequest = throwable is SurfaceRequestCancelledException
                Checks.checkState(
                    "Camera surface session should only fail with request cancellation. Instead failed due to:\n$throwable",
                    cancelledByRequest
                )
                val surfaceResult = SurfaceResult(1, this.holder as Surface)
                (this.target as ResultConsumer).accept(surfaceResult)
                return
            }

            21 -> {
                val targets = (this.target as OutputTarget).targets
                // A target value of 2 together with a CancellationException is logged only at
                // debug level as a VideoCapture case. Every other failure is logged as a warning
                // with the described target and the throwable.
                if (targets == 2 && throwable is CancellationException) {
                    CameraLog.debug("SurfaceProcessorNode", "Downstream VideoCapture failed to provide Surface.")
                } else {
                    CameraLog.warn(
                        "SurfaceProcessorNode",
                        "Downstream node failed to provide Surface. Target: " + TargetNames.describe(targets), throwable
                    )
                }
                return
            }

            else -> {
                // Same handling as kind 21, logged under the dual-processor tag; reached by every
                // kind not listed above.
                val targets = (this.target as OutputTarget).targets
                if (targets == 2 && throwable is CancellationException) {
                    CameraLog.debug("DualSurfaceProcessorNode", "Downstream VideoCapture failed to provide Surface.")
                } else {
                    CameraLog.warn(
                        "DualSurfaceProcessorNode",
                        "Downstream node failed to provide Surface. Target: " + TargetNames.describe(targets), throwable
                    )
                }
                return
            }
        }
    }

    /**
     * Builds a FieldInfo named by the target string. The properties are a copy of the holder map
     * taken now, so later registerComponent calls do not change a FieldInfo already built. A null
     * holder gives an empty map.
     */
    fun build(): FieldInfo {
        val properties: Map<Any?, Any?>
        if ((this.holder as HashMap<Any?, Any?>?) == null) {
            properties = Collections.emptyMap()
        } else {
            properties = Collections.unmodifiableMap(HashMap(this.holder as HashMap<Any?, Any?>))
        }
        return FieldInfo(this.target as String, properties)
    }

    /**
     * Works out a StreamSpec for every use case. Already-attached use cases keep the spec they
     * carry, which becomes an AttachedSurfaceInfo passed as an existing surface. New use cases get
     * merged configs and candidate sizes, and the camera's supported-combination table resolves
     * specs for them. The table can also return new specs for attached surfaces. The result maps
     * each use case to its spec together with a frame-rate limit.
     */
    fun resolveBindings(
        cameraMode: Int,
        cameraInfoInternal: CameraInfoHolder,
        newUseCases: ArrayList<*>,
        attachedUseCases: ArrayList<*>,
        cameraConfig: ConfigHolder,
        targetFrameRate: Range<*>,
        isPreview: Boolean
    ): SpecResolution {
        val attachedSurfaces = ArrayList<Any?>()
        val cameraInfo = cameraInfoInternal.info
        val cameraId = cameraInfo.getCameraId()
        val useCaseToSpec = LinkedHashMap<Any?, Any?>()
        val surfaceToUseCase = LinkedHashMap<Any?, Any?>()
        for (useCase in attachedUseCases as ArrayList<CameraUseCase>) {
            // Every already-attached use case must carry a spec and a resolution; a null for
            // either throws IllegalArgumentException before anything is resolved.
            val streamSpec = useCase.attachedSpec
                ?: throw IllegalArgumentException("Attached stream spec cannot be null for already attached use cases.")
            // holder must be the SupportedCombinations set up elsewhere; a null holder throws
            // IllegalStateException.
            val combinations = this.holder as SupportedCombinations?
                ?: throw IllegalStateException("Required value was null.")
            val inputFormat = useCase.config.inputFormat()
            val resolution = useCase.attachedSpec?.resolution
                ?: throw IllegalArgumentException("Attached surface resolution cannot be null for already attached use cases.")
            val captureType = useCase.config.captureType()
            // Combination tables are keyed by camera id; an id missing from them is passed to
            // checkArgument as a false condition.
            val table = combinations.tables[cameraId]
            Checks.checkArgument("No such camera id in supported combination list: " + cameraId, table != null)
            val sizeBounds = table!!.sizeBoundsFor(inputFormat)
            // Classifies the attached surface by its format and resolution against the size bounds
            // the table gives for that format, in the given camera mode.
            val surfaceConfig = SurfaceConfigs.create(inputFormat, resolution, sizeBounds, cameraMode, ConfigSource.CAPTURE_SESSION_TABLES, captureType)
            val surfaceFormat = useCase.config.inputFormat()
            val surfaceSize = useCase.attachedSpec?.resolution
            val captureTypes = UseCaseUtils.captureTypes(useCase)
            val sessionType = useCase.config.sessionType()
            val frameRate = useCase.config.frameRate(StreamSpec.TARGET_FRAME_RATE)
                ?: throw IllegalArgumentException("Required value was null.")
            val strictFrameRate = useCase.config.isStrictFrameRate()
            val surfaceInfo = AttachedSurfaceInfo(
                surfaceConfig,
                surfaceFormat,
                surfaceSize!!,
                streamSpec.dynamicRange,
                captureTypes,
                streamSpec.options,
                sessionType,
                frameRate,
                strictFrameRate
            )
            // Each AttachedSurfaceInfo is used as a key. The insertion-ordered maps keep the order
            // of attachedUseCases, which is also the order of existingSurfaces later.
            attachedSurfaces.add(surfaceInfo)
            surfaceToUseCase[surfaceInfo] = useCase
            useCaseToSpec[useCase] = streamSpec
        }
        // first maps each attached use case to its current spec; second maps each surface info
        // back to its use case, so specs the table returns per surface can be matched to use
        // cases.
        val pair = Pair<Any?, Any?>(useCaseToSpec, surfaceToUseCase)
        val surfaceMap = pair.second as Map<Any?, Any?>
        // Suggested configs are computed only for the new use cases, using the session overrides
        // option (NONE when it is unset), the FrameRateSupport in target and the requested
        // frame-rate range.
        val suggestedConfigs = SuggestedConfigs.compute(
            newUseCases,
            (cameraConfig.getConfig() as OptionConfig).retrieveOption(CameraOptions.SESSION_OVERRIDES, SessionOverrides.NONE) as SessionOverrides,
            this.target as FrameRateSupport,
            targetFrameRate
        )
        val newCameraId = cameraInfo.getCameraId()
        val resolvedSpecs = LinkedHashMap<Any?, Any?>()
        val frameRateLimit: Int
        // With no new use cases, nothing is resolved: the attached specs are returned as they are,
        // with a frame-rate limit of Int.MAX_VALUE.
        if (!newUseCases.isEmpty()) {
            val configToUseCase = LinkedHashMap<Any?, Any?>()
            val configToSizes = LinkedHashMap<Any?, Any?>()
            var sensorRect: Rect? = null
            // A NullPointerException while reading the sensor rectangle is swallowed, and the
            // SizeResolver is then given a null sensor size.
            try {
                sensorRect = cameraInfo.getSensorRect()
            } catch (e: NullPointerException) {
            }
            val sensorSize = if (sensorRect != null) SizeUtils.sizeOf(sensorRect) else null
            val sizeResolver = SizeResolver(cameraInfoInternal, sensorSize)
            var hasVideoTarget = false
            // Each new use case's config is merged with its suggested pair, and the merged config
            // becomes the key for both the use-case map and the candidate sizes. Any merged config
            // with targetType 2 sets hasVideoTarget.
            for (useCase in newUseCases as ArrayList<CameraUseCase>) {
                val configPair = suggestedConfigs[useCase] as ConfigPair?
                    ?: throw IllegalArgumentException("Required value was null.")
                // A use case with no suggested config pair throws IllegalArgumentException.
                val merged: UseCaseConfig = useCase.mergeConfigs(cameraInfoInternal, configPair.cameraConfig, configPair.extendedConfig)
                configToUseCase[merged] = useCase
                configToSizes[merged] = sizeResolver.resolve(merged)
                if (merged.targetType() == 2) {
                    hasVideoTarget = true
                }
            }
            val combinations = this.holder as SupportedCombinations?
                ?: throw IllegalStateException("Required value was null.")
            val existingSurfaces = ArrayList<Any?>(surfaceMap.keys)
            // Linear scan that stops at the first stream-sharing use case; hasStreamSharing is
            // false only when none is found.
            val iterator = newUseCases.iterator()
            var hasStreamSharing: Boolean
            while (true) {
                if (!iterator.hasNext()) {
                    hasStreamSharing = false
                    break
                }
                if (SuggestedConfigs.isStreamSharing(iterator.next() as CameraUseCase)) {
                    hasStreamSharing = true
                    break
                }
            }
            Checks.checkArgument("No new use cases to be bound.", !configToSizes.isEmpty())
            val table = combinations.tables[newCameraId]
            Checks.checkArgument("No such camera id in supported combination list: " + newCameraId, table != null)
            // The table resolves specs for the merged configs alongside the existing surfaces. It
            // returns new specs keyed by merged config, attached specs keyed by surface info, and
            // a frame-rate limit.
            val specResult = table!!.resolveSpecs(cameraMode, existingSurfaces, configToSizes, hasVideoTarget, hasStreamSharing, isPreview)
            // Maps each resolved spec back from its merged config to the use case it came from; a
            // config without a spec throws.
            for ((config, useCase) in configToUseCase) {
                val spec = specResult.newSpecs[config]
                    ?: throw IllegalArgumentException("Required value was null.")
                resolvedSpecs[useCase] = spec
            }
            // Attached specs are used only for surfaces built in this call. An entry for a surface
            // not in surfaceMap is skipped.
            for (entry in specResult.attachedSpecs.entries) {
                if (surfaceMap.containsKey(entry.key)) {
                    val useCase = surfaceMap[entry.key]
                        ?: throw IllegalArgumentException("Required value was null.")
                    resolvedSpecs[useCase] = entry.value
                }
            }
            frameRateLimit = specResult.frameRateLimit
        } else {
            frameRateLimit = Int.MAX_VALUE
        }
        // Starts from the current attached specs, then lets resolved specs override them. A
        // LinkedHashMap keeps an overridden key in its original position, so attached use cases
        // stay first.
        val allSpecs = LinkedHashMap<Any?, Any?>(pair.first as Map<Any?, Any?>)
        allSpecs.putAll(resolvedSpecs)
        return SpecResolution(allSpecs, frameRateLimit)
    }

    /**
     * Creates the codec by name on two handler threads: the one from the target supplier is passed
     * first, the one from the holder supplier second. It then configures the codec with the
     * format, surface and crypto from configuration.
     */
    @Throws(IOException::class)
    override fun createCodec(configuration: MediaCodecConfiguration): AsyncMediaCodecAdapter {
        val name = configuration.codecInfo.name
        var adapter: AsyncMediaCodecAdapter? = null
        var mediaCodec: MediaCodec? = null
        try {
            TraceSections.begin("createCodec:" + name)
            mediaCodec = MediaCodec.createByCodecName(name)
            adapter = AsyncMediaCodecAdapter(
                mediaCodec,
                (this.target as HandlerThreadSupplier).get() as HandlerThread,
                (this.holder as HandlerThreadSupplier).get() as HandlerThread
            )
            TraceSections.end()
            AsyncMediaCodecAdapter.configure(
                adapter,
                configuration.mediaFormat,
                configuration.surface,
                configuration.crypto
            )
            return adapter
        } catch (e: Exception) {
            // On any failure, releases whatever exists so far: the adapter if it was built,
            // otherwise the bare codec if creation got that far. The original exception is then
            // rethrown.
            if (adapter == null) {
                mediaCodec?.release()
            } else {
                adapter.release()
            }
            throw e
        }
    }

    /**
     * Empties the holder buffer by resetting it onto the shared empty array.
     */
    override fun flushBuffer() {
        val empty = ByteArrays.EMPTY
        val buffer = this.holder as ParsableBuffer
        buffer.reset(empty.size, empty)
    }

    /**
     * Searches for a seek point near targetTimestamp in at most 20000 bytes ahead of the reader's
     * position by walking program-stream pack headers. Result -1 means the first timestamp found
     * is already past the target. Result 0 gives an exact byte position. Result -2 gives the last
     * timestamp seen when every timestamp found was below the target. NONE means no usable
     * timestamp was found.
     */
    override fun findSeekPoint(input: InputReader, targetTimestamp: Long): SeekResult {
        val startPosition = input.position
        // Example: position 1000 with length 5000 searches 4000 bytes; with length 100000 it
        // searches 20000.
        val bytesToSearch = Math.min(20000L, input.length - startPosition).toInt()
        val buffer = this.holder as ParsableBuffer
        // The buffer is sized to the search window and its array is filled from the input by
        // peekFully.
        buffer.resetCapacity(bytesToSearch)
        input.peekFully(buffer.data, 0, bytesToSearch, false)
        var lastPackEnd = -1
        var lastTimestampPosition = -1
        var lastTimestamp = TIME_UNSET
        while (buffer.bytesLeft() >= 4) {
            // 0x1BA: pack start code
            if (PsBinary.peekInt(buffer.position, buffer.data) != 442) {
                // Not at a pack start, so the scan moves on by one byte; the search continues
                // until fewer than 4 bytes remain.
                buffer.skip(1)
                continue
            }
            buffer.skip(4)
            // The system clock reference follows the 4-byte start code; readScr can return
            // TIME_UNSET, in which case no timestamp is recorded for this pack.
            val scr = PsDurationReader.readScr(buffer)
            if (scr != TIME_UNSET) {
                val timestamp = (this.target as PtsAdjuster).adjust(scr)
                // The first adjusted timestamp past the target ends the search. With no earlier
                // timestamp, the result carries this timestamp and the start position. Otherwise
                // the result points at the position recorded after the previous pack's clock
                // reference.
                if (timestamp > targetTimestamp) {
                    return if (lastTimestamp == TIME_UNSET) SeekResult(-1, timestamp, startPosition)
                    else SeekResult(0, TIME_UNSET, startPosition + lastTimestampPosition)
                }
                // Within 100000 below the target counts as close enough. Example: target 1,000,000
                // and timestamp 950,000 give 1,050,000 > 1,000,000, so the position just after
                // this clock reference is returned. A timestamp of 850,000 is recorded and the
                // scan continues.
                if (100000L + timestamp > targetTimestamp) {
                    return SeekResult(0, TIME_UNSET, startPosition + buffer.position)
                }
                lastTimestampPosition = buffer.position
                lastTimestamp = timestamp
            }
            val limit = buffer.limit
            // Skips the rest of the pack so the next scan starts at the following pack. Whenever
            // the remaining bytes are too few for a field, the position jumps to the limit, which
            // ends the outer loop.
            run skipPack@{
                if (buffer.bytesLeft() < 10) {
                    buffer.setPosition(limit)
                } else {
                    buffer.skip(9)
                    // The low 3 bits give the stuffing length, so it is 0 to 7 bytes.
                    val stuffingLength = buffer.readUnsignedByte() and 7
                    if (buffer.bytesLeft() < stuffingLength) {
                        buffer.setPosition(limit)
                    } else {
                        buffer.skip(stuffingLength)
                        if (buffer.bytesLeft() >= 4) {
                            // 0x1BB: system header
                            if (PsBinary.peekInt(buffer.position, buffer.data) == 443) {
                                buffer.skip(4)
                                // The system header length counts only the bytes after this 16-bit
                                // length field.
                                val headerLength = buffer.readUnsignedShort()
                                if (buffer.bytesLeft() < headerLength) {
                                    buffer.setPosition(limit)
                                    return@skipPack
                                }
                                buffer.skip(headerLength)
                            }
                            while (buffer.bytesLeft() >= 4) {
                                val startCode = PsBinary.peekInt(buffer.position, buffer.data)
                                // Stops at the next pack start code, at code 441, or at any 4
                                // bytes whose top 24 bits are not 0x000001. Only true start codes
                                // are treated as packets and skipped.
                                if (startCode == 442 || startCode == 441 || startCode ushr 8 != 1) {
                                    break
                                }
                                buffer.skip(4)
                                if (buffer.bytesLeft() < 2) {
                                    buffer.setPosition(limit)
                                    break
                                }
                                val packetLength = buffer.readUnsignedShort()
                                // Skips the packet body, clamped to the limit so a length running
                                // past the window ends the search instead of overrunning the
                                // buffer.
                                buffer.setPosition(Math.min(buffer.limit, buffer.position + packetLength))
                            }
                        } else {
                            buffer.setPosition(limit)
                        }
                    }
                }
            }
            // Records where this pack ended; used by the -2 result.
            lastPackEnd = buffer.position
        }
        // Example: the window holds timestamps 100 and 200 and the target is 10,000,000. No return
        // fires, so the result is -2 with timestamp 200 and the position after the last pack.
        return if (lastTimestamp != TIME_UNSET) SeekResult(-2, lastTimestamp, startPosition + lastPackEnd)
        else SeekResult.NONE
    }

    @Throws(IOException::class)
    override fun loadMetadata(uri: Uri, input: DataSourceInputStream): Any {
        // Parsing is delegated to the parser held in target; this method only applies the stream
        // keys.
        val manifest = (this.target as ManifestParser<*>).loadMetadata(uri, input) as MediaManifest
        // A non-empty key list in holder makes the result manifest.copy(streamKeys); a null or
        // empty list returns the parsed manifest itself.
        val streamKeys = this.holder as List<*>?
        return if (streamKeys != null && !streamKeys.isEmpty()) manifest.copy(streamKeys) as MediaManifest else manifest
    }

    /**
     * Reads the meta-data of the service whose class is held in the holder config and returns a
     * RegistrarProvider for each registrar name listed there. A missing PackageManager, service
     * info or package, or a null meta-data bundle, logs a warning and returns an empty list rather
     * than throwing.
     */
    fun discoverComponentRegistrars(): ArrayList<Any?> {
        val providers = ArrayList<Any?>()
        val discovererConfig = this.holder as ConfigHolder
        val context = this.target as Context
        val serviceClass = discovererConfig.value as Class<*>
        var bundle: BaseBundle? = null
        try {
            val packageManager = context.packageManager
            if (packageManager == null) {
                Log.w("ComponentDiscovery", "Context has no PackageManager.")
            } else {
                val serviceInfo = packageManager.getServiceInfo(ComponentName(context, serviceClass), PackageManager.GET_META_DATA)
                if (serviceInfo == null) {
                    Log.w("ComponentDiscovery", "$serviceClass has no service info.")
                } else {
                    bundle = serviceInfo.metaData
                }
            }
        } catch (e: PackageManager.NameNotFoundException) {
            Log.w("ComponentDiscovery", "Application info not found.")
        }
        val registrarNames: List<String>
        if (bundle == null) {
            Log.w("ComponentDiscovery", "Could not retrieve metadata, returning empty list of registrars.")
            registrarNames = Collections.emptyList()
        } else {
            val names = ArrayList<String>()
            registrarNames = names
            // A key counts only when its value equals the marker string and the key starts with
            // the prefix on the next line. The order follows the bundle's key iteration.
            for (key in bundle.keySet()) {
                if ("com.google.firebase.components.ComponentRegistrar" == bundle.get(key)
                    && key.startsWith("com.google.firebase.components:")
                ) {
                    // 31 is the length of the prefix tested above, so the stored name is the rest
                    // of the key. Example: prefix followed by "a.B" gives "a.B".
                    names.add(key.substring(31))
                }
            }
        }
        for (name in registrarNames) {
            providers.add(RegistrarProvider(0, name))
        }
        return providers
    }

    /**
     * Collects the session configs of use cases that are both active and attached, in map
     * insertion order. It logs their ids together with the camera id in target.
     */
    fun getActiveUseCases(): SessionConfigBuilder {
        val builder = SessionConfigBuilder()
        val useCaseIds = ArrayList<String>()
        for (entry in (this.holder as LinkedHashMap<Any?, Any?>).entries) {
            val info = entry.value as AttachInfo
            if (info.active && info.attached) {
                builder.add(info.sessionConfig)
                useCaseIds.add(entry.key as String)
            }
        }
        CameraLog.debug("UseCaseAttachState", "Active and attached use case: " + useCaseIds + " for camera: " + (this.target as String))
        return builder
    }

    /**
     * Like getActiveUseCases, but ignores the active flag: every attached use case is included.
     */
    fun getAllUseCases(): SessionConfigBuilder {
        val builder = SessionConfigBuilder()
        val useCaseIds = ArrayList<String>()
        for (entry in (this.holder as LinkedHashMap<Any?, Any?>).entries) {
            val info = entry.value as AttachInfo
            if (info.attached) {
                builder.add(info.sessionConfig)
                useCaseIds.add(entry.key as String)
            }
        }
        CameraLog.debug("UseCaseAttachState", "All use case: " + useCaseIds + " for camera: " + (this.target as String))
        return builder
    }

    /**
     * Parses a program association section. It needs table id 0 and the section-syntax bit;
     * otherwise the section is ignored. Each following 4-byte entry is a 16-bit program number, 3
     * reserved bits and a 13-bit PID. A section reader with a PmtReader is registered for each
     * program PID not yet known.
     */
    override fun parseProgramAssociation(data: ParsableBuffer) {
        if (data.readUnsignedByte() != 0) {
            return
        }
        if ((data.readUnsignedByte() and 0x80) == 0) {
            return
        }
        // Skips the rest of the section header, up to the first entry.
        data.skip(6)
        // Integer division, so trailing bytes that don't make a whole entry are not read. Example:
        // 13 bytes left gives 3 entries.
        val programCount = data.bytesLeft() / 4
        var index = 0
        var extractor: TransportStreamExtractor
        while (true) {
            extractor = this.holder as TransportStreamExtractor
            if (index >= programCount) {
                break
            }
            val bits = this.target as BitReader
            // The 4-byte BitReader array from the constructor is refilled for every entry, and its
            // position is reset before fields are read.
            data.readBytes(bits.data, 0, 4)
            bits.setPosition(0)
            val programNumber = bits.readBits(16)
            bits.skipBits(3)
            if (programNumber == 0) {
                // network PID
                bits.skipBits(13)
            } else {
                val pid = bits.readBits(13)
                // A PID that already has a reader is left alone, so listing it twice neither
                // replaces the reader nor counts it twice in remainingPmts.
                if (extractor.readers.get(pid) == null) {
                    extractor.readers.put(pid, SectionReader(PmtReader(extractor, pid)))
                    extractor.remainingPmts++
                }
            }
            index++
        }
        // Unless the extractor mode is 2, the reader registered at PID 0 is removed after one
        // association section has been handled.
        if (extractor.mode != 2) {
            extractor.readers.remove(0)
        }
    }

    /**
     * Returns a read-only snapshot of the session configs of attached use cases; later changes to
     * the map do not change it.
     */
    fun getAttachedUseCases(): Collection<Any?> {
        val sessionConfigs = ArrayList<Any?>()
        for (entry in (this.holder as LinkedHashMap<Any?, Any?>).entries) {
            if ((entry.value as AttachInfo).attached) {
                sessionConfigs.add((entry.value as AttachInfo).sessionConfig)
            }
        }
        return Collections.unmodifiableCollection(sessionConfigs)
    }

    /**
     * Same snapshot as getAttachedUseCases, but of each attached use case's config.
     */
    fun getAttachedUseCaseConfigs(): Collection<Any?> {
        val useCaseConfigs = ArrayList<Any?>()
        for (entry in (this.holder as LinkedHashMap<Any?, Any?>).entries) {
            if ((entry.value as AttachInfo).attached) {
                useCaseConfigs.add((entry.value as AttachInfo).useCaseConfig)
            }
        }
        return Collections.unmodifiableCollection(useCaseConfigs)
    }

    /**
     * Decides once per entry whether the paint can draw characters start (inclusive) to end
     * (exclusive) of the sequence, and caches the answer in glyphState. Later calls only compare
     * the cached state. Example: start 3 and end 5 test the two-character string made of
     * characters 3 and 4.
     */
    fun hasGlyphFor(sequence: CharSequence, start: Int, end: Int, entry: GlyphEntry): Boolean {
        // glyph state: 0 unknown, 1 missing, 2 present
        if (entry.glyphState == 0) {
            val checker = this.holder as GlyphChecker
            val metadata = entry.metadata()
            val offset = metadata.offset(8)
            if (offset != 0) {
                metadata.buffer.getShort(offset + metadata.position)
            }
            // One StringBuilder is created on first use, stored in the shared cache and reused;
            // setLength(0) clears earlier contents before each use.
            val builderCache = GlyphChecker.builderCache
            if (builderCache.get() == null) {
                builderCache.set(StringBuilder())
            }
            val builder = builderCache.get()
            builder.setLength(0)
            for (index in start until end) {
                builder.append(sequence[index])
            }
            entry.glyphState = if (checker.paint.hasGlyph(builder.toString())) 2 else 1
        }
        return entry.glyphState == 2
    }

    /**
     * Kind 8 handles geocoding calls and kind 13 handles toast calls. Every other kind (the
     * permissions constructor uses 15) handles permission and service-status calls. Each branch
     * answers through the MainThreadResult.
     */
    override fun onMethodCall(call: MethodCall, result: MethodResult) {
        when (this.kind) {
            8 -> {
                // The action starts at 4, and "setLocaleIdentifier" leaves it there. Any unknown
                // method name sets -1, which ends in notImplemented.
                var action = 4
                val method = call.method
                // target is another handler whose own target is the Context and whose holder is
                // the chosen Locale. The locale set here is therefore the one geocodeAddress uses.
                val geocoding = this.target as PluginHandler?
                when (method) {
                    "placemarkFromCoordinates" -> action = 0
                    "isPresent" -> action = 1
                    "locationFromAddress" -> action = 2
                    "placemarkFromAddress" -> action = 3
                    "setLocaleIdentifier" -> {}
                    else -> action = -1
                }
                when (action) {
                    0 -> {
                        // Both coordinates are cast to Double, so a missing argument makes the
                        // cast throw instead of returning an error result.
                        val latitude = call.argument<Double>("latitude") as Double
                        val longitude = call.argument<Double>("longitude") as Double
                        val callback = ReverseGeocodeCallback(result as MainThreadResult, latitude, longitude)
                        // A null locale, meaning none set or reset with an empty identifier,
                        // builds the Geocoder with its default locale.
                        val locale = geocoding!!.holder as Locale?
                        val context = geocoding.target as Context
                        val geocoder: Geocoder
                        if (locale != null) {
                            geocoder = Geocoder(context, locale)
                        } else {
                            geocoder = Geocoder(context)
                        }
                        // From API 33 the listener-based call is used. Older versions call
                        // getFromLocation synchronously for up to 5 results and pass any
                        // IOException message to the callback's error path.
                        if (Build.VERSION.SDK_INT >= 33) {
                            Api33Helpers.reverseGeocode(geocoder, latitude, longitude, GeocodeListener(callback, 1))
                        } else {
                            try {
                                callback.onGeocode(geocoder.getFromLocation(latitude, longitude, 5))
                            } catch (e: IOException) {
                                callback.onError(e.message)
                            }
                        }
                    }

                    1 -> {
                        val present = Geocoder.isPresent()
                        (result as MainThreadResult).success(present)
                    }

                    2 -> {
                        // A null or empty address is answered with ARGUMENT_ERROR and no lookup is
                        // made.
                        val address = call.argument<Any?>("address") as String?
                        if (address == null || address.isEmpty()) {
                            (result as MainThreadResult)
                                .error("ARGUMENT_ERROR", "Supply a valid value for the 'address' parameter.", null)
                        } else {
                            // The two address methods differ only in the last callback argument, 0
                            // here and 1 for placemarkFromAddress.
                            geocoding!!.geocodeAddress(address, AddressGeocodeCallback(result as MainThreadResult, address, 0))
                        }
                    }

                    3 -> {
                        val address = call.argument<Any?>("address") as String?
                        if (address == null || address.isEmpty()) {
                            (result as MainThreadResult)
                                .error("ARGUMENT_ERROR", "Supply a valid value for the 'address' parameter.", null)
                        } else {
                            geocoding!!.geocodeAddress(address, AddressGeocodeCallback(result as MainThreadResult, address, 1))
                        }
                    }

                    4 -> {
                        val identifier = call.argument<Any?>("localeIdentifier") as String?
                        val locale: Locale?
                        if (identifier != null && !identifier.isEmpty()) {
                            // Splits on underscores into language, country and variant; tokens
                            // after the third are ignored. Examples: "en" gives Locale("en"),
                            // "en_US" gives Locale("en", "US"), "ja_JP_JP" uses all three. "_"
                            // yields no tokens, so the locale becomes null.
                            val tokenizer = StringTokenizer(identifier, "_", false)
                            val language = if (tokenizer.hasMoreTokens()) tokenizer.nextToken() else null
                            val country = if (tokenizer.hasMoreTokens()) tokenizer.nextToken() else null
                            val variant = if (tokenizer.hasMoreTokens()) tokenizer.nextToken() else null
                            if (language != null && country != null && variant != null) {
                                locale = Locale(language, country, variant)
                            } else if (language != null && country != null) {
                                locale = Locale(language, country)
                            } else if (language != null) {
                                locale = Locale(language)
                            } else {
                                locale = null
                            }
                        } else {
                            locale = null
                        }
                        // Stored on the geocoding instance, so every later lookup made through it
                        // uses this locale. It replies true whatever the identifier was.
                        geocoding!!.holder = locale
                        (result as MainThreadResult).success(true)
                    }

                    else -> (result as MainThreadResult).notImplemented()
                }
                return
            }

            13 -> {
                val method = call.method
                if (method == "showToast") {
                    // toString on a missing argument yields the text "null", so a missing message
                    // shows that text and a missing length or gravity falls through to the
                    // defaults below.
                    val msg = call.argument<Any?>("msg").toString()
                    val length = call.argument<Any?>("length").toString()
                    val gravityName = call.argument<Any?>("gravity").toString()
                    val backgroundColor = call.argument<Any?>("bgcolor") as Number?
                    val textColor = call.argument<Any?>("textcolor") as Number?
                    val fontSize = call.argument<Any?>("fontSize") as Number?
                    val fontAsset = call.argument<Any?>("fontAsset") as String?
                    val gravity: Int
                    // Only "top" and "center" are special; every other value, including a missing
                    // one, maps to 80.
                    if (gravityName == "top") {
                        gravity = 48
                    } else if (gravityName == "center") {
                        gravity = 17
                    } else {
                        gravity = 80
                    }
                    val duration = if (length == "long") Toast.LENGTH_LONG else Toast.LENGTH_SHORT
                    val context = this.target as Context
                    // A background colour switches to a custom layout: the message view gets a
                    // drawable tinted with the colour (SRC_IN), plus the optional size, colour and
                    // font asset. Without a colour, the platform text toast is used.
                    if (backgroundColor != null) {
                        val inflater = context.getSystemService("layout_inflater") as LayoutInflater
                        val view = inflater.inflate(2131558550, null)
                        val textView = view.findViewById<View>(2131362287) as TextView
                        textView.text = msg
                        val drawable = context.getDrawable(2131230870)!!
                        drawable.setColorFilter(backgroundColor.toInt(), PorterDuff.Mode.SRC_IN)
                        textView.background = drawable
                        if (fontSize != null) {
                            textView.textSize = fontSize.toFloat()
                        }
                        if (textColor != null) {
                            textView.setTextColor(textColor.toInt())
                        }
                        val toast = Toast(context)
                        // The toast is kept in holder so that the gravity step, showing, the
                        // callback and a later "cancel" call can reach it.
                        this.holder = toast
                        toast.duration = duration
                        if (fontAsset != null) {
                            val assets = context.assets
                            // The font asset name is first turned into its asset lookup key by the
                            // injected loader, and the typeface is loaded from that key.
                            val assetKey = (Injector.instance().loader as AssetLoader).getLookupKeyForAsset(fontAsset)
                            textView.typeface = Typeface.createFromAsset(assets, assetKey)
                        }
                        val shownToast = this.holder as Toast?
                        if (shownToast != null) {
                            shownToast.view = view
                        }
                    } else {
                        Log.d("ToastDebug", "showToast: $backgroundColor $textColor $fontSize $fontAsset")
                        val toast = Toast.makeText(context, msg, duration)
                        this.holder = toast
                        // Text styling of the platform toast is applied only below API 30; on
                        // newer versions size, colour and font arguments have no effect on this
                        // path.
                        if (Build.VERSION.SDK_INT < 30) {
                            val view = toast?.view
                            val textView = view!!.findViewById<View>(android.R.id.message) as TextView
                            if (fontSize != null) {
                                textView.textSize = fontSize.toFloat()
                            }
                            if (textColor != null) {
                                textView.setTextColor(textColor.toInt())
                            }
                            if (fontAsset != null) {
                                val assets = context.assets
                                val assetKey = (Injector.instance().loader as AssetLoader).getLookupKeyForAsset(fontAsset)
                                textView.typeface = Typeface.createFromAsset(assets, assetKey)
                            }
                        }
                    }
                    // A y offset of 100 is used for every gravity except the center value, which
                    // uses 0. Any exception from setGravity is swallowed, and the toast is still
                    // shown.
                    try {
                        if (gravity != 17) {
                            if (gravity != 48) {
                                (this.holder as Toast?)?.setGravity(gravity, 0, 100)
                            } else {
                                (this.holder as Toast?)?.setGravity(gravity, 0, 100)
                            }
                        } else {
                            (this.holder as Toast?)?.setGravity(gravity, 0, 0)
                        }
                    } catch (e: Exception) {
                    }
                    // From an Activity, TaskRunnable(10, this) is posted to the UI thread; any
                    // other Context calls show directly on the current thread.
                    if (context is Activity) {
                        context.runOnUiThread(TaskRunnable(10, this))
                    } else {
                        (this.holder as Toast?)?.show()
                    }
                    // From API 30 a ToastCallback bound to this handler is attached after showing;
                    // below 30 no callback is registered.
                    if (Build.VERSION.SDK_INT >= 30) {
                        (this.holder as Toast?)?.addCallback(ToastCallback(this))
                    }
                    (result as MainThreadResult).success(true)
                } else if (method == "cancel") {
                    // Cancels the stored toast and forgets it. The reply is true even when no
                    // toast was stored.
                    val toast = this.holder as Toast?
                    if (toast != null) {
                        toast.cancel()
                        this.holder = null
                    }
                    (result as MainThreadResult).success(true)
                } else {
                    (result as MainThreadResult).notImplemented()
                }
                return
            }

            else -> {
                val method = call.method
                // The status codes sent back to the caller: restricted is 2, granted is 1 and
                // denied is 0.
                val restricted = 2
                val granted = 1
                val denied = 0
                val context = this.target as Context?
                val manager = this.holder as PermissionManager?
                val arguments = call.arguments
                when (method) {
                    "checkServiceStatus" -> {
                        // The argument is parsed from its string form, so a non-numeric value
                        // throws NumberFormatException instead of returning an error result.
                        val permission = Integer.parseInt(arguments!!.toString())
                        if (context == null) {
                            Log.d("permissions_handler", "Context cannot be null.")
                            (result as MainThreadResult)
                                .error("PermissionHandler.ServiceManager", "Android context cannot be null.", null)
                        } else if (permission != 3 && permission != 4 && permission != 5) {
                            if (permission == 21) {
                                // 1 if the bluetooth adapter is enabled, otherwise 0.
                                val bluetoothEnabled = if ((context.getSystemService("bluetooth") as BluetoothManager)
                                        .adapter.isEnabled
                                ) 1 else 0
                                (result as MainThreadResult).success(bluetoothEnabled)
                            } else if (permission == 8) {
                                // Telephony: with no telephony feature or no phone type the reply
                                // is restricted. With no activity to handle a CALL intent it is
                                // also restricted. A SIM that is not ready gives denied; otherwise
                                // the reply is granted.
                                val packageManager = context.packageManager
                                if (!packageManager.hasSystemFeature("android.hardware.telephony")) {
                                    (result as MainThreadResult).success(restricted)
                                } else {
                                    val telephony = context.getSystemService("phone") as TelephonyManager?
                                    if (telephony != null && telephony.phoneType != TelephonyManager.PHONE_TYPE_NONE) {
                                        val intent = Intent("android.intent.action.CALL")
                                        intent.data = Uri.parse("tel:123123")
                                        val handlers = if (Build.VERSION.SDK_INT >= 33)
                                            packageManager.queryIntentActivities(intent, Api33Helpers.noResolveFlags())
                                        else
                                            packageManager.queryIntentActivities(intent, 0)
                                        if (handlers.isEmpty()) {
                                            (result as MainThreadResult).success(restricted)
                                        } else if (telephony.simState != TelephonyManager.SIM_STATE_READY) {
                                            (result as MainThreadResult).success(denied)
                                        } else {
                                            (result as MainThreadResult).success(granted)
                                        }
                                    } else {
                                        (result as MainThreadResult).success(restricted)
                                    }
                                }
                            } else if (permission == 16) {
                                (result as MainThreadResult).success(granted)
                            } else {
                                (result as MainThreadResult).success(restricted)
                            }
                        } else {
                            // Location stays 0 unless enabled. From API 28 the LocationManager
                            // flag is read; earlier versions read the secure location_mode
                            // setting, where any non-zero value counts as enabled. A missing
                            // setting leaves 0.
                            var locationEnabled = 0
                            if (Build.VERSION.SDK_INT >= 28) {
                                val locationManager = context.getSystemService(LocationManager::class.java)
                                if (locationManager != null) {
                                    locationEnabled = if (locationManager.isLocationEnabled) 1 else 0
                                }
                            } else {
                                try {
                                    locationEnabled = if (Settings.Secure.getInt(context.contentResolver, "location_mode") != 0) 1 else 0
                                } catch (e: Settings.SettingNotFoundException) {
                                    e.printStackTrace()
                                }
                            }
                            (result as MainThreadResult).success(locationEnabled)
                        }
                    }

                    "shouldShowRequestPermissionRationale" -> {
                        // Replies false when the code maps to no platform permission (null) or to
                        // none declared (empty). Otherwise only the first permission name is
                        // checked for a rationale.
                        val permission = Integer.parseInt(arguments!!.toString())
                        val activity = manager!!.activity
                        if (activity == null) {
                            Log.d("permissions_handler", "Unable to detect current Activity.")
                            (result as MainThreadResult)
                                .error("PermissionHandler.PermissionManager", "Unable to detect current Android Activity.", null)
                        } else {
                            val names = PermissionUtils.permissionsFor(activity, permission)
                            if (names == null) {
                                Log.d("permissions_handler", "No android specific permissions needed for: $permission")
                                (result as MainThreadResult).success(false)
                            } else if (names.isEmpty()) {
                                Log.d(
                                    "permissions_handler",
                                    "No permissions found in manifest for: " + permission + " no need to show request rationale"
                                )
                                (result as MainThreadResult).success(false)
                            } else {
                                val showRationale = ActivityCompatHelper.shouldShowRationale(manager.activity, names[0])
                                (result as MainThreadResult).success(showRationale)
                            }
                        }
                    }

                    "checkPermissionStatus" -> {
                        // Delegates to the manager and returns its status code unchanged.
                        val status = manager!!.checkPermissionStatus(Integer.parseInt(arguments!!.toString()))
                        (result as MainThreadResult).success(status)
                    }

                    "openAppSettings" -> {
                        if (context == null) {
                            Log.d("permissions_handler", "Context cannot be null.")
                            (result as MainThreadResult)
                                .error("PermissionHandler.AppSettingsManager", "Android context cannot be null.", null)
                        } else {
                            // Opens this app's details screen in a new task with no history and no
                            // recents entry. Any exception, such as no activity to open it, is
                            // answered with false rather than an error.
                            try {
                                val intent = Intent()
                                intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                                intent.addCategory("android.intent.category.DEFAULT")
                                intent.data = Uri.parse("package:" + context.packageName)
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                                intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                                context.startActivity(intent)
                                (result as MainThreadResult).success(true)
                            } catch (e: Exception) {
                                (result as MainThreadResult).success(false)
                            }
                        }
                    }

                    "requestPermissions" -> {
                        // Only one request can run at a time: a non-zero pending count or a
                        // missing Activity is answered with an error, and the manager's state is
                        // left untouched.
                        val requested = arguments as List<*>?
                        val requestResult = result as MainThreadResult
                        val callback = RequestCallback(requestResult, 0)
                        if (manager!!.pendingRequestCount > 0) {
                            requestResult.error(
                                "PermissionHandler.PermissionManager",
                                "A request for permissions is already running, please wait for it to finish before doing another request (note that you can request multiple permissions at the same time).",
                                null
                            )
                        } else if (manager.activity == null) {
                            Log.d("permissions_handler", "Unable to detect current Activity.")
                            requestResult.error(
                                "PermissionHandler.PermissionManager",
                                "Unable to detect current Android Activity.", null
                            )
                        } else {
                            // Starts a fresh request: new callback, empty results, zero pending
                            // count and an empty list of dialog codes. Everything from an earlier
                            // request is discarded here.
                            manager.callback = callback
                            manager.requestResults = HashMap()
                            manager.pendingRequestCount = 0
                            manager.dialogCodes = ArrayList()
                            val toRequest = ArrayList<String>()
                            for (permission in requested as List<Int>) {
                                // Already-granted codes are recorded as granted without
                                // overwriting an existing entry and never reach a dialog.
                                if (manager.checkPermissionStatus(permission) == granted) {
                                    if (!manager.requestResults.containsKey(permission)) {
                                        manager.requestResults.put(permission, granted)
                                    }
                                    continue
                                }
                                val names = PermissionUtils.permissionsFor(manager.activity, permission)
                                if (names != null && !names.isEmpty()) {
                                    val sdk = Build.VERSION.SDK_INT
                                    // special permissions are granted through their own settings screen
                                    if (permission == 16) {
                                        manager.launchSpecialPermissionActivity(209, "android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS")
                                        continue
                                    }
                                    if (sdk >= 30 && permission == 22) {
                                        manager.launchSpecialPermissionActivity(210, "android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION")
                                        continue
                                    }
                                    if (permission == 23) {
                                        manager.launchSpecialPermissionActivity(211, "android.settings.action.MANAGE_OVERLAY_PERMISSION")
                                        continue
                                    }
                                    if (sdk >= 26 && permission == 24) {
                                        manager.launchSpecialPermissionActivity(212, "android.settings.MANAGE_UNKNOWN_APP_SOURCES")
                                        continue
                                    }
                                    if (permission == 27) {
                                        manager.launchSpecialPermissionActivity(213, "android.settings.NOTIFICATION_POLICY_ACCESS_SETTINGS")
                                        continue
                                    }
                                    if (sdk >= 31 && permission == 34) {
                                        manager.launchSpecialPermissionActivity(214, "android.settings.REQUEST_SCHEDULE_EXACT_ALARM")
                                        continue
                                    }
                                    // Every other code adds all its permission names to the
                                    // dialog, raises the pending count by the number of names and
                                    // is remembered in dialogCodes.
                                    if (permission != 37 && permission != 0) {
                                        toRequest.addAll(names)
                                        manager.pendingRequestCount += names.size
                                        manager.dialogCodes.add(permission)
                                        continue
                                    }
                                    // Codes 37 and 0 request both calendar permissions when the
                                    // manager reports calendar available; otherwise they are
                                    // recorded as denied at once.
                                    if (manager.isCalendarAvailable()) {
                                        toRequest.add("android.permission.WRITE_CALENDAR")
                                        toRequest.add("android.permission.READ_CALENDAR")
                                        manager.pendingRequestCount += 2
                                        manager.dialogCodes.add(permission)
                                        continue
                                    }
                                    manager.requestResults.put(permission, denied)
                                    continue
                                }
                                // Codes without declared permissions are answered right away
                                // unless already recorded: 22 below API 30 ends as restricted,
                                // every other code as denied.
                                if (!manager.requestResults.containsKey(permission)) {
                                    manager.requestResults.put(permission, denied)
                                    if (permission == 22 && Build.VERSION.SDK_INT < 30) {
                                        manager.requestResults.put(permission, restricted)
                                        continue
                                    }
                                    manager.requestResults.put(permission, denied)
                                }
                            }
                            // All dialog permissions go out in one system request with request
                            // code 24.
                            if (toRequest.size > 0) {
                                val names = toRequest.toTypedArray()
                                ActivityCompatHelper.requestPermissions(manager.activity, names, 24)
                            }
                            // If nothing is left pending after the loop, for example when every
                            // code was already granted, the callback's result gets the whole
                            // results map now. Otherwise no reply is sent from here.
                            val pendingCallback = manager.callback
                            if (pendingCallback != null && manager.pendingRequestCount == 0) {
                                pendingCallback.result.success(manager.requestResults)
                            }
                        }
                    }

                    else -> (result as MainThreadResult).notImplemented()
                }
                return
            }
        }
    }

    /**
     * Unknown ids give false; a known id returns its entry's attached flag.
     */
    fun isUseCaseActive(useCaseId: String): Boolean {
        val map = this.holder as LinkedHashMap<Any?, Any?>
        if (!map.containsKey(useCaseId)) {
            return false
        }
        return (map[useCaseId] as AttachInfo).attached
    }

    /**
     * Success counterpart of handleFailure. Kind 2 completes the completer with null and kind 3
     * reports result code 0 with the holder Surface. The processor kinds hand the received
     * OutputSurface to their processor, or close it at once if the processor is already released.
     */
    override fun onImage(value: Any?) {
        when (this.kind) {
            2 -> {
                Checks.checkState(null, (this.target as FutureCompleter).set(null))
                return
            }

            3 -> {
                val surfaceResult = SurfaceResult(0, this.holder as Surface)
                (this.target as ResultConsumer).accept(surfaceResult)
                return
            }

            21 -> {
                val surface = value as OutputSurface
                val processor = (this.holder as ProcessorHandle).processor as SurfaceProcessorWrapper
                if (processor.released.get()) {
                    surface.close()
                } else {
                    // The surface is given to the processor as an IndexedRunnable, with
                    // TaskRunnable(13, surface) passed alongside it.
                    val task = IndexedRunnable(17, processor, surface)
                    processor.execute(task, TaskRunnable(13, surface))
                }
                return
            }

            else -> {
                val surface = value as OutputSurface
                val processor = (this.holder as NodeHolder).node as DualSurfaceProcessorWrapper
                if (processor.released.get()) {
                    surface.close()
                } else {
                    val task = IndexedRunnable(22, processor, surface)
                    processor.execute(task, TaskRunnable(13, surface))
                }
                return
            }
        }
    }

    /**
     * Uses the Locale in holder, or the Geocoder's default when it is null. From API 33 the
     * listener-based lookup is used. Older versions call getFromLocationName synchronously for up
     * to 5 results and pass an IOException message to the callback's error path.
     */
    fun geocodeAddress(address: String, callback: GeocodeCallback) {
        val locale = this.holder as Locale?
        val context = this.target as Context
        val geocoder: Geocoder
        if (locale != null) {
            geocoder = Geocoder(context, locale)
        } else {
            geocoder = Geocoder(context)
        }
        if (Build.VERSION.SDK_INT >= 33) {
            Api33Helpers.forwardGeocode(geocoder, address, GeocodeListener(callback, 0))
        } else {
            try {
                callback.onGeocode(geocoder.getFromLocationName(address, 5))
            } catch (e: IOException) {
                callback.onError(e.message)
            }
        }
    }

    /**
     * Matches trackType against the track types in target and returns the sample queue at the same
     * index in holder, so both arrays must line up. If a type is listed twice, the first match
     * wins. With no match it logs an error and returns a DummyOutput that takes the samples.
     */
    fun getTrackOutput(trackType: Int): SampleOutput {
        var index = 0
        while (true) {
            val trackTypes = this.target as IntArray
            if (index >= trackTypes.size) {
                break
            }
            if (trackType == trackTypes[index]) {
                return (this.holder as Array<ChunkSampleQueue>)[index]
            }
            index++
        }
        Log.e("BaseMediaChunkOutput", StringBuilder(36).append("Unmatched track of type: ").append(trackType).toString())
        return DummyOutput()
    }

    /**
     * Fills the shared builder from options and posts it only when notify is true; the constructor
     * calls it with false, so the builder is only prepared there. Title and text go through
     * limitLength, the ongoing option sets flag 2, and a colour is applied only when present.
     */
    fun showNotification(options: ForegroundNotificationOptions, notify: Boolean) {
        val icon = options.icon
        val iconName = icon.name
        val context = this.target as Context
        val resources = context.resources
        val packageName = context.packageName
        // getIdentifier returns 0 when no resource matches the name and type in this package,
        // which makes the app's ic_launcher mipmap the fallback icon.
        var iconId = resources.getIdentifier(iconName, icon.defType, packageName)
        if (iconId == 0) {
            iconId = context.resources.getIdentifier("ic_launcher", "mipmap", context.packageName)
        }
        val builder = this.holder as NotificationBuilder
        builder.contentTitle = NotificationBuilder.limitLength(options.title)
        builder.notification.icon = iconId
        builder.contentText = NotificationBuilder.limitLength(options.text)
        // Tapping the notification opens the app's launch activity. The package is cleared from
        // the intent, and the PendingIntent flags depend on whether the API level is above 23.
        // With no launch intent, the notification has no content intent.
        val launchIntent = context.packageManager.getLaunchIntentForPackage(context.packageName)
        val contentIntent: PendingIntent?
        if (launchIntent != null) {
            launchIntent.setPackage(null)
            launchIntent.flags = 270532608
            contentIntent = PendingIntent.getActivity(
                context, 0, launchIntent,
                if (Build.VERSION.SDK_INT > 23) 201326592 else 134217728
            )
        } else {
            contentIntent = null
        }
        builder.contentIntent = contentIntent
        builder.setFlag(2, options.ongoing)
        this.holder = builder
        val color = options.color
        if (color != null) {
            builder.color = color
            this.holder = builder
        }
        if (notify) {
            // Posted with the fixed id 75415, so each call with notify set posts under the same
            // id.
            NotificationManagerHelper(context).notify(null, 75415, (this.holder as NotificationBuilder).build())
        }
    }

    override fun init(adjuster: PtsAdjuster, output: OutputSink, idGenerator: IdGenerator) {
    }

    /**
     * Replaces the stored info of a known use case with the new configs and spec while keeping its
     * attached and active flags. An unknown id is ignored and not added.
     */
    fun updateUseCase(
        useCaseId: String,
        sessionConfig: SessionConfig,
        useCaseConfig: UseCaseConfig,
        streamSpec: StreamSpec,
        captureTypes: List<*>
    ) {
        val map = this.holder as LinkedHashMap<Any?, Any?>
        if (!map.containsKey(useCaseId)) {
            return
        }
        val info = AttachInfo(sessionConfig, useCaseConfig, streamSpec, captureTypes)
        val previous = map[useCaseId] as AttachInfo
        info.attached = previous.attached
        info.active = previous.active
        map[useCaseId] = info
    }

    /**
     * Creates the map on first use. The key is the ProtoTag class itself, so registering again
     * replaces the earlier tag, and build() later copies it.
     */
    fun registerComponent(tag: ProtoTagValue) {
        if ((this.holder as HashMap<Any?, Any?>?) == null) {
            this.holder = HashMap<Any?, Any?>()
        }
        (this.holder as HashMap<Any?, Any?>).put(ProtoTag::class.java, tag)
    }

    /**
     * Registers or updates the listener identified by the key from the holder in target, then
     * sends the update request over the service binder. A service offering
     * "location_updates_with_callback" at version 1 or higher gets a callback-style request. Other
     * services get the older request format, and the task source is completed through the matching
     * callback.
     */
    override fun requestLocationUpdates(client: Any?, taskSource: Any?) {
        val completion = taskSource as TaskSource
        val locationClient = client as LocationClient
        val listenerHolder = this.target as J1_2
        val request = this.holder as LocationRequest
        val callbackHolder = listenerHolder.l()
        val key = callbackHolder.key
        Objects.requireNonNull(key)
        val features = locationClient.availableFeatures()
        var supportsCallbackUpdates = false
        if (features != null) {
            var index = 0
            var feature: Any? = null
            while (true) {
                if (index >= features.size) {
                    feature = null
                    break
                }
                feature = features[index]
                if ("location_updates_with_callback" == features[index].name) {
                    break
                }
                index++
            }
            // feature stays null when no feature has the name; a named feature still needs version
            // 1 or higher.
            if (feature != null && features[index].version() >= 1L) {
                supportsCallbackUpdates = true
            }
        }
        // The whole lookup, replacement and transaction run under the listeners-map lock, so
        // concurrent calls for the same key cannot both install a transport.
        synchronized(locationClient.listeners) {
            var existing = locationClient.listeners.get(key) as LocationListenerTransport?
            val transport: LocationListenerTransport
            // Without callback support an existing transport for the key is reused and updated,
            // and existing is cleared. With callback support a new transport is always stored, and
            // the old one, possibly null, is handed to the request below.
            if (existing != null && !supportsCallbackUpdates) {
                existing.update(callbackHolder)
                transport = existing
                existing = null
            } else {
                transport = LocationListenerTransport(listenerHolder)
                locationClient.listeners.put(key, transport)
            }
            if (supportsCallbackUpdates) {
                val service: BinderProxy = locationClient.service() as LocationService
                val identityHashCode = System.identityHashCode(key.owner)
                // The listener id combines the key's tag with the identity hash of its owner, so
                // one tag used by different owners gives distinct ids.
                val listenerId = key.tag + "@" + identityHashCode
                val updateRequest = UpdateWithCallbackRequest(2, existing, transport, null, listenerId)
                val statusCallback = StatusCallback(null, completion)
                // Parcel data is positional: the update request, the location request and the
                // status callback binder are written in the order the receiving side reads them.
                val parcel = service.obtainData()
                ParcelHelper.writeParcelable(parcel, updateRequest)
                ParcelHelper.writeParcelable(parcel, request)
                parcel.writeStrongBinder(statusCallback)
                service.transact(parcel, 88)
            } else {
                val service: BinderProxy = locationClient.service() as LocationService
                val params = RequestParams(request, null, false, false, false, false, Long.MAX_VALUE)
                val resultCallback = UpdateResultCallback(completion, transport)
                val identityHashCode = System.identityHashCode(key.owner)
                val listenerId = key.tag + "@" + identityHashCode
                val updateRequest = LocationUpdateRequest(1, params, null, transport, null, resultCallback, listenerId)
                val parcel = service.obtainData()
                ParcelHelper.writeParcelable(parcel, updateRequest)
                service.transact(parcel, 59)
            }
        }
    }

    /**
     * Records the trigger's source id and timestamp into the stored URI sources, replacing any
     * earlier timestamp for the same source. It then writes all entries back as two parallel
     * arrays. Example: stored {3: 100} plus a trigger with source 5 and timestamp 200 store a pair
     * of arrays holding 3 and 5, and 100 and 200, with entries at the same index belonging
     * together.
     */
    fun flushUriSources() {
        val host = (this.holder as AppMeasurementService).app as AppMeasurementImpl
        val preferences = host.sessionStore
        AppMeasurementImpl.requireStore(preferences)
        val sources = preferences.uriSources()
        val triggerUri = this.target as TriggerUri
        sources.put(triggerUri.source, triggerUri.timestamp)
        val storedPreferences = host.sessionStore
        AppMeasurementImpl.requireStore(storedPreferences)
        val sourceIds = IntArray(sources.size())
        val timestamps = LongArray(sources.size())
        for (index in 0 until sources.size()) {
            sourceIds[index] = sources.keyAt(index)
            timestamps[index] = sources.valueAt(index)
        }
        val bundle = Bundle()
        bundle.putIntArray("uriSources", sourceIds)
        bundle.putLongArray("uriTimestamps", timestamps)
        storedPreferences.triggerUriStore.set(bundle)
    }

    /**
     * Sets kind and target and leaves holder null.
     */
    constructor(kind: Int, target: Any?) {
        this.kind = kind
        this.target = target
    }

    constructor(kind: Int, target: Any?, holder: Any?) {
        this.kind = kind
        this.target = target
        this.holder = holder
    }

    /**
     * Sets kind and target; holder is set to null.
     */
    constructor(kind: Int, target: Any?, clearHolder: Boolean) {
        this.kind = kind
        this.target = target
        this.holder = null
    }

    /**
     * Note the argument order: holder comes first and target is the OutputTarget whose targets
     * value the failure logging reads.
     */
    constructor(holder: Any?, outputTarget: OutputTarget, kind: Int) {
        this.kind = kind
        this.holder = holder
        this.target = outputTarget
    }

    /**
     * Kind 27: holder gets a fresh PendingState and target the processor handle;
     * Startup.ensureInitialized runs after both are set.
     */
    constructor(processorHandle: ProcessorHandle) {
        this.kind = 27
        this.holder = PendingState()
        this.target = processorHandle
        Startup.ensureInitialized()
    }

    /**
     * Kind 0, for trigger registration failures: requireNonNull rejects a null registrar before it
     * is stored in holder.
     */
    constructor(registrar: AppMeasurementService, triggerUri: TriggerUri) {
        this.kind = 0
        this.target = triggerUri
        Objects.requireNonNull(registrar)
        this.holder = registrar
    }

    /**
     * Kind 25: holder starts as an AtomicLong of -1 and target is a telemetry client built for
     * this Context with the given options label.
     */
    constructor(context: Context) {
        this.kind = 25
        this.holder = AtomicLong(-1L)
        val options = TelemetryOptions("mlkit:vision")
        this.target = TelemetryClient(context, TelemetryClient.API, options, ApiSettings.DEFAULT)
    }

    /**
     * Kind 15, for permission calls: the permission manager is registered with the activity
     * binding so it receives the permission results that requestPermissions waits for.
     */
    constructor(
        context: Context,
        activityBinding: ActivityBinding,
        permissionManager: PermissionManager,
        serviceStatusHelper: ServiceStatusHelper
    ) {
        this.kind = 15
        this.target = context
        this.holder = permissionManager
        activityBinding.addRequestPermissionsResultListener(permissionManager)
    }

    /**
     * Kind 14: creates the notification builder on a fixed channel id with priority 1, then fills
     * it from options without posting.
     */
    constructor(context: Context, options: ForegroundNotificationOptions) {
        this.kind = 14
        this.target = context
        val notificationBuilder = NotificationBuilder(context, "geolocator_channel_01")
        notificationBuilder.priority = 1
        this.holder = notificationBuilder
        showNotification(options, false)
    }

    /**
     * Kind 19: both slots hold device quirks looked up in the registry; either is null when that
     * quirk is not present on the device.
     */
    constructor() {
        this.kind = 19
        this.target = QuirkRegistry.DEVICE.get(ImageCaptureFailedForSpecificCombinationQuirk::class.java)
            as ImageCaptureFailedForSpecificCombinationQuirk?
        this.holder = QuirkRegistry.DEVICE.get(PreviewGreenTintQuirk::class.java) as PreviewGreenTintQuirk?
    }

    /**
     * Kind 11, for use-case attach state: holder maps use case id to AttachInfo in insertion
     * order, which decides the order of configs in the builders above. target is the camera id
     * used in log lines.
     */
    constructor(cameraId: String) {
        this.kind = 11
        this.holder = LinkedHashMap<Any?, Any?>()
        this.target = cameraId
    }

    /**
     * Kind 5, for program-stream seeking: the buffer starts small, and findSeekPoint resizes it to
     * each search window.
     */
    constructor(adjuster: PtsAdjuster) {
        this.kind = 5
        this.target = adjuster
        this.holder = ParsableBuffer(4, 0.toByte())
    }

    /**
     * Kind 9: two thread suppliers for the same track type, told apart by their second argument.
     * createCodec passes the target one's thread first and the holder one's second.
     */
    constructor(trackType: Int) {
        this.kind = 9
        val callbackThread = HandlerThreadSupplier(trackType, 0)
        val queueingThread = HandlerThreadSupplier(trackType, 1)
        this.target = callbackThread
        this.holder = queueingThread
    }

    constructor(owner: EditorOwner, options: ServiceOptions, glyphChecker: GlyphChecker) {
        this.kind = 10
        this.target = owner
        this.holder = glyphChecker
    }

    /**
     * Kind 12: attaches an emoji text watcher and installs one shared editable factory on the
     * EditText.
     */
    constructor(editText: EditText) {
        this.kind = 12
        this.target = editText
        val watcher = EmojiTextWatcher(editText)
        this.holder = watcher
        editText.addTextChangedListener(watcher)
        // The factory is created once: the null check is repeated inside the lock so two threads
        // cannot both create it. A failed reflective class lookup is swallowed, and the factory is
        // still installed.
        if (WatchingEditableFactory.instance == null) {
            synchronized(WatchingEditableFactory.LOCK) {
                if (WatchingEditableFactory.instance == null) {
                    val factory = WatchingEditableFactory()
                    try {
                        WatchingEditableFactory.watcherClass = Class.forName(
                            "android.text.DynamicLayout\$ChangeWatcher", false,
                            WatchingEditableFactory::class.java.classLoader
                        )
                    } catch (e: Throwable) {
                    }
                    WatchingEditableFactory.instance = factory
                }
            }
        }
        editText.setEditableFactory(WatchingEditableFactory.instance)
    }

    constructor(extractor: TransportStreamExtractor) {
        this.kind = 6
        this.holder = extractor
        this.target = BitReader(ByteArray(4), 4, 4, 0.toByte())
    }

    companion object {
        /**
         * One above Long.MIN_VALUE; compared by equality to mean that no timestamp is known.
         */
        private const val TIME_UNSET = -9223372036854775807L

        /** Deletes a whole emoji span when a delete key hits it; [forwardDelete] is true for forward deletion. */
        @JvmStatic
        fun handleDeleteKey(editable: Editable, event: KeyEvent, forwardDelete: Boolean): Boolean {
            // A key event with any modifier held is never handled here.
            if (!KeyEvent.metaStateHasNoModifiers(event.metaState)) {
                return false
            }
            val selectionStart = Selection.getSelectionStart(editable)
            val selectionEnd = Selection.getSelectionEnd(editable)
            // Works only on a collapsed cursor: -1 means there is no selection, and a selected
            // range is left to the default delete handling.
            if (selectionStart != -1 && selectionEnd != -1 && selectionStart == selectionEnd) {
                val spans = editable.getSpans(selectionStart, selectionEnd, EmojiSpanMarker::class.java)
                if (spans != null && spans.size > 0) {
                    for (span in spans) {
                        val spanStart = editable.getSpanStart(span)
                        val spanEnd = editable.getSpanEnd(span)
                        // Deletes a span when forward delete sits at its start, when backward
                        // delete sits at its end, or when the cursor is strictly inside it.
                        // Example: span 4..6 is deleted by backspace at 6, by forward delete at 4,
                        // and by either key at 5. Only the first matching span is removed.
                        if (forwardDelete && spanStart == selectionStart || !forwardDelete && spanEnd == selectionStart
                            || selectionStart > spanStart && selectionStart < spanEnd
                        ) {
                            editable.delete(spanStart, spanEnd)
                            return true
                        }
                    }
                }
            }
            return false
        }
    }
}
