/*
 * Lets one object act as whichever of many unrelated collaborators a caller needs. The integer tag
 * and the untyped payload are the only state, and each method casts payload to the one type it
 * works on. Callers must build the holder with a payload of that type before calling the method:
 * an array of child loaders for the position and loading methods, an option store for the preview
 * configuration, a media source for the manifest load callbacks, an image plane, an audio
 * attributes builder or a multimap under construction. Most option lookups pass this object to
 * shared default helpers, and the manifest callbacks drive the media source's refresh and
 * clock-sync steps.
 */
package app.wrapper;

import adapters.ForwardingCollector;

import binder.RemoteProxy;

import builders.MapBuilder;

import camera.CloseableResource;
import camera.ConfigBuilder;
import camera.PreviewCase;

import collect.CollectionBuilder;
import collect.CompactMap;
import collect.EmptyMultimap;
import collect.EntryChecks;
import collect.EntrySetView;
import collect.ImmutableLists;
import collect.ImmutableValues;
import collect.ListBuilder;
import collect.ListMultimap;

import config.CaptureType;
import config.ImageOutputOptions;
import config.LockedState;
import config.MutableOptions;
import config.MutableOptionsStore;
import config.OptionConfig;
import config.OptionKey;
import config.OptionPriority;
import config.OptionValue;
import config.OptionsStore;
import config.PreviewOptions;
import config.ReadableOptions;
import config.UseCaseBuilder;
import config.UseCaseConfig;

import coroutines.ResumeCallback;

import dash.DashSource;
import dash.IsoTimeParser;
import dash.SegmentIndex;
import dash.TimingCallback;

import defaults.ConfigDefaults;

import errors.ErrorCallback;

import events.NoOpListener;

import exec.InlineExecutor;

import flags.FlagSet;

import flow.FlowSource;

import func.Mapper;

import future.PendingResult;

import futures.AsyncTransform;
import futures.FutureListener;
import futures.ImmediateFutures;

import listeners.ListenerKey;
import listeners.ResultConsumer;

import location.LocationClient;

import manifest.SegmentRef;
import manifest.StreamManifest;

import media.TrackSource;

import parcel.ParcelReader;

import parcels.Receipt;

import parsers.DateTimeParser;

import parsing.ParseFailure;

import remote.RemoteCallException;

import remoteapi.ReceiptProxy;

import retry.RetryDecision;

import shared.GeolocatorCallback;
import shared.GeolocatorManager;
import shared.SchemeValue;

import source.ChildLoader;
import source.LoadInfo;
import source.ManifestLoadError;

import state.SnapshotState;

import streams.ValueCollector;

import support.Conditions;

import targets.TargetOptions;

import tuning.TuningParams;

import upstream.ByteSource;
import upstream.DataSourceError;
import upstream.FatalLoadException;
import upstream.LoadCallback;
import upstream.LoadScheduler;
import upstream.LoadTask;
import upstream.NonRetryableIOException;
import upstream.ParsingTask;

import util.CommonUtil;
import util.LogUtil;

import validation.Validate;

import visitors.OptionVisitor;

import android.app.Activity;
import android.location.Location;
import android.media.AudioAttributes;
import android.media.Image;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import androidx.media.AudioAttributesImpl;
import androidx.media.AudioAttributesImplApi21;

import com.google.android.gms.location.LocationResult;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.AbstractCollection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class TaggedHolder implements ConfigBuilder, FutureListener, UseCaseBuilder, FlowSource, ReadableOptions, AsyncTransform, ResultConsumer, ChildLoader, LoadCallback, SegmentIndex, TrackSource {

    /**
     * Set by the constructors; among the methods shown only toString reads it, and only value 10
     * changes its output.
     */
    public int tag;
    /**
     * Its runtime type depends on the constructor or setter used; a method called on the wrong
     * kind of payload fails with ClassCastException.
     */
    public Object payload;

    public TaggedHolder(int tag, Object payload) {
        this.tag = tag;
        this.payload = payload;
    }

    @Override
    public boolean seekAllChildren(long newPositionUs) {
        // Repeats whole passes until a pass changes no child, so a child that only reaches the
        // seek condition after another child moves is still asked. Example: children at 100, 300
        // and MIN_VALUE, seeking to 200, ask only the first child in the first pass, because 300
        // is past the target and MIN_VALUE means no position.
        boolean updated = false;
        boolean childUpdated;
        do {
            long minPosition = getMinPositionUs();
            // When no child reports a position there is nothing to seek, and the changes collected
            // so far are returned.
            if (minPosition == Long.MIN_VALUE) {
                return updated;
            }
            childUpdated = false;
            for (ChildLoader child : ((ChildLoader[]) payload)) {
                long childPosition = child.getMinPositionUs();
                // && binds tighter than ||, so a child is asked if it holds the current minimum,
                // or if it has a known position no later than the target.
                if (childPosition == minPosition || childPosition != Long.MIN_VALUE && childPosition <= newPositionUs) {
                    childUpdated |= child.seekAllChildren(newPositionUs);
                }
            }
            updated |= childUpdated;
        } while (childUpdated);
        return updated;
    }

    @Override
    public SnapshotState getDrmSessionInfo() {
        // Reads the session info straight from the wrapped flow source.
        return ((FlowSource) payload).getDrmSessionInfo();
    }

    public void setStateAt(int index, boolean state) {
        // A true state adds the index to the flag set. A false state leaves the set as it is;
        // getClass there only throws NullPointerException when payload is null.
        FlagSet flags = (FlagSet) payload;
        if (state) {
            flags.add(index);
        } else {
            flags.getClass();
        }
    }

    public AudioAttributesImpl toAudioAttributesImpl() {
        // Needs the builder placed in payload by the tag 19 constructor or a usage setter; each
        // call builds a new attribute set.
        return new AudioAttributesImplApi21(((AudioAttributes.Builder) payload).build());
    }

    public ListMultimap buildImmutableMap() {
        // Turns the per-key list builders gathered by addEntry into an immutable multimap. A null
        // or empty map yields the shared empty instance.
        CompactMap plusableMap = (CompactMap) payload;
        if (plusableMap == null) {
            return EmptyMultimap.INSTANCE;
        } else {
            Set entrySet = plusableMap.entrySet();
            if (((AbstractCollection) entrySet).isEmpty()) {
                return EmptyMultimap.INSTANCE;
            } else {
                EntrySetView entries = (EntrySetView) entrySet;
                // Sizes the builder to the number of distinct keys.
                MapBuilder builder = new MapBuilder(entries.map.size(), 3);
                int i = 0;
                Iterator iterator = entries.iterator();
                while (iterator.hasNext()) {
                    Map.Entry next = (Map.Entry) iterator.next();
                    Object key = next.getKey();
                    ImmutableValues value = ((CollectionBuilder) next.getValue()).build();
                    builder.put(key, value);
                    // Keeps the total number of values across all keys. Example: a→[x, y] and
                    // b→[z] give 3, which is passed on as the multimap's size.
                    i += value.size;
                }
                return new ListMultimap(builder.build(), i);
            }
        }
    }

    @Override
    public Object loadWithCallback(ValueCollector collector, ResumeCallback callback) {
        // Wraps the collector before handing it to the payload source, so values reach the caller
        // through the forwarding layer.
        ForwardingCollector forwarding = new ForwardingCollector(collector, null);
        return ((FlowSource) payload).loadWithCallback(forwarding, callback);
    }

    public void checkNotCancelled() {
        // getFormat always gives the empty store, so this looks up the checked option there with a
        // null default. It returns normally when the lookup yields null and throws
        // ClassCastException otherwise.
        if (((OptionsStore) getFormat()).getOrSet(ReadableOptions.CHECKED_OPTION, null) == null) {
            return;
        } else {
            throw new ClassCastException();
        }
    }

    @Override
    public Set getAllKeys(OptionKey key) {
        // This and the other option lookups below pass this object to the shared default helpers
        // instead of reading payload directly.
        return ConfigDefaults.allKeys(this, key);
    }

    public Receipt getReceipt() {
        try {
            // Sends transaction code 3 through the payload proxy and reads the reply as a Receipt.
            // RemoteException is rethrown as the unchecked RemoteCallException.
            RemoteProxy proxy = (ReceiptProxy) payload;
            Parcel data = proxy.obtainData();
            Parcel reply = proxy.transact(data, 3);
            Receipt receipt = (Receipt) ParcelReader.read(reply, Receipt.CREATOR);
            // The receipt is read before the reply parcel is recycled, because a recycled parcel
            // may not be read again.
            reply.recycle();
            return receipt;
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    public void addEntry(String key, String value) {
        // Null keys or values are rejected before any map is created.
        EntryChecks.checkEntryNotNull(key, value);
        CompactMap plusableMap = (CompactMap) payload;
        // The map is created lazily on the first entry, so payload stays null until something is
        // added.
        if (plusableMap == null) {
            plusableMap = CompactMap.create();
            payload = plusableMap;
        }
        ListBuilder values = (ListBuilder) plusableMap.get(key);
        if (values == null) {
            // Each new key gets its own list builder with initial capacity 4.
            values = ImmutableLists.builderWithCapacity(4);
            CompactMap created = (CompactMap) payload;
            if (created == null) {
                created = CompactMap.create();
                payload = created;
            }

            // Storing the builder under the key lets later calls for the same key append to it;
            // duplicate values are kept.
            created.put(key, values);
        }
        values.add(value);
    }

    // Usage 16 is stored as 12.
    public TaggedHolder setUsageType(int i) {
        if (i == 16) {
            i = 12;
        }
        ((AudioAttributes.Builder) payload).setUsage(i);
        // Returns this so setters can be chained.
        return this;
    }

    @Override
    public int getRowStride() {
        // This and the two accessors below need an Image.Plane payload and read directly from it.
        return ((Image.Plane) payload).getRowStride();
    }

    public TaggedHolder withUsage(int i) {
        return setUsageType(i);
    }

    @Override
    public int getPixelStride() {
        return ((Image.Plane) payload).getPixelStride();
    }

    @Override
    public OptionConfig getFormat() {
        // Returns the shared empty store whatever payload holds.
        return OptionsStore.EMPTY;
    }

    @Override
    public ByteBuffer getBuffer() {
        return ((Image.Plane) payload).getBuffer();
    }

    @Override
    public Object getValueOf(OptionKey key) {
        return ConfigDefaults.valueOf(this, key);
    }

    @Override
    public void onLoadCanceled(LoadTask loadable, long elapsedRealTimeMs, long loadDurationMs, boolean released) {
        ParsingTask task = (ParsingTask) loadable;
        // Reports the cancellation with a fresh LoadInfo and the task's type; the other event
        // fields are fixed values.
        DashSource mediaSource = (DashSource) payload;
        mediaSource.getClass();
        mediaSource.events.dispatchCanceled(new LoadInfo(), task.type, -1, null, 0, null, -9223372036854775807L, -9223372036854775807L);
    }

    @Override
    public void closeQuietly(Throwable th) {
        try {
            ((CloseableResource) payload).close();
        } catch (Throwable th2) {
            // rethrow never returns; the throw keyword only lets the compiler see that this path
            // ends.
            throw rethrow(th2);
        }
    }

    @Override
    public boolean containsKey(OptionKey key) {
        return ConfigDefaults.contains(this, key);
    }

    @Override
    public int getAdjustedSeekUs(long j) {
        // Any negative position gives 0 and every other value gives -1; for example -5 gives 0 and
        // 7 gives -1.
        if (j < 0) {
            return 0;
        }
        return -1;
    }

    @Override
    public PendingResult apply(Object obj) {
        // Applies the mapper at once and wraps the result in an already finished future. An
        // exception from the mapper is thrown to the caller and never reaches the future.
        return ImmediateFutures.of(((Mapper) payload).apply(obj));
    }

    @Override
    public long getBufferedPositionUs(long j) {
        return 0;
    }

    @Override
    public void onLocationResult(Object obj) {
        // The callback is the argument and the location result is the payload; the manager's state
        // is read while holding the callback's lock.
        GeolocatorCallback callback = (GeolocatorCallback) obj;
        LocationResult locationResult = (LocationResult) payload;
        synchronized (callback) {
            // With no position listener registered, the location updates are removed and any error
            // callback is told code 2.
            if (callback.manager.positionCallback == null) {
                Log.e("FlutterGeolocator", "LocationCallback was called with empty locationResult or no positionChangedCallback was registered.");
                GeolocatorManager manager = callback.manager;
                LocationClient client = manager.client;
                GeolocatorCallback listener = manager.callback;
                client.getClass();
                String simpleName = GeolocatorCallback.class.getSimpleName();
                // Both checks run before the listener key is built, so a null listener or empty
                // type name throws here and nothing is removed.
                Validate.notNull(listener, "Listener must not be null");
                Validate.notEmpty(simpleName, "Listener type must not be empty");
                // The removal result goes to a no-op listener on an inline executor, so its
                // outcome is not acted on.
                client.removeUpdates(new ListenerKey(listener, simpleName), 2418).addCallback(InlineExecutor.INSTANCE, NoOpListener.INSTANCE);
                ErrorCallback errorCallback = callback.manager.errorCallback;
                if (errorCallback != null) {
                    errorCallback.onError(2);
                }
            } else {
                List list = locationResult.locations;
                Location location = null;
                int size = list.size();
                if (size != 0) {
                    // Only the last location in the list is delivered; an empty list leaves
                    // location null and nothing is reported.
                    location = (Location) list.get(size - 1);
                }
                if (location != null) {
                    if (location.getExtras() == null) {
                        // Ensures a bundle exists before the altitude flag is written into it.
                        location.setExtras(Bundle.EMPTY);
                    }
                    if (callback.options != null) {
                        // The flag is added only when options were set on the callback.
                        location.getExtras().putBoolean("geolocator_use_mslAltitude", callback.options.useMslAltitude);
                    }
                    // The location is recorded before the listener is notified.
                    callback.manager.recorder.record(location);
                    callback.manager.positionCallback.onPositionChanged(location);
                }
            }
        }
    }

    @Override
    public long getAdjustedPosition(long j, long j2) {
        return 0;
    }

    @Override
    public boolean isLoading() {
        // Returns on the first loading child; an empty array gives false.
        for (ChildLoader child : ((ChildLoader[]) payload)) {
            if (child.isLoading()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public long clampPosition(long j, long j2) {
        // Returns the second argument unchanged and ignores the first.
        return j2;
    }

    @Override
    public RetryDecision onLoadError(LoadTask loadable, IOException error, int errorCount) {
        long delayMs;
        ParsingTask task = (ParsingTask) loadable;
        DashSource mediaSource = (DashSource) payload;
        mediaSource.getClass();
        LoadInfo info = new LoadInfo();
        // These error types are never retried and are marked with the same constant that the
        // decision below treats as fatal.
        if ((error instanceof ParseFailure) || (error instanceof FileNotFoundException) || (error instanceof NonRetryableIOException) || (error instanceof FatalLoadException)) {
            delayMs = -9223372036854775807L;
        } else {
            // Retry with a growing delay unless a cause carries reason 2008.
            Throwable cause = error;
            while (true) {
                if (cause == null) {
                    // Reached when no cause in the chain carries the stop reason. Example:
                    // errorCount 1 gives 0 ms, 3 gives 2000 ms, and 7 or more is capped at 5000
                    // ms.
                    delayMs = Math.min((errorCount - 1) * 1000, 5000);
                    break;
                } else if (!(cause instanceof DataSourceError) || ((DataSourceError) cause).reason != 2008) {
                    cause = cause.getCause();
                } else {
                    delayMs = -9223372036854775807L;
                    break;
                }
            }
        }
        // The fatal constant maps to the scheduler's FATAL decision; any other delay becomes a
        // retry decision carrying that delay.
        RetryDecision decision = delayMs == -9223372036854775807L ? LoadScheduler.FATAL : new RetryDecision(0, 3, delayMs, false);
        // The last argument tells listeners whether this error ends loading.
        mediaSource.events.dispatchError(info, task.type, error, !decision.isRetry());
        return decision;
    }

    @Override
    public Set getKeySet() {
        return ConfigDefaults.keySet(this);
    }

    @Override
    public long getStartPositionUs(int i) {
        // Only index 0 is accepted; any other index fails the check.
        Conditions.require(i == 0);
        return 0;
    }

    @Override
    public long getMinPositionUs() {
        // Children that report MIN_VALUE have no position and are skipped. Example: 500, MIN_VALUE
        // and 200 give 200, while an empty array or all MIN_VALUE give MIN_VALUE.
        long minPositionUs = Long.MAX_VALUE;
        for (ChildLoader child : ((ChildLoader[]) this.payload)) {
            long childPositionUs = child.getMinPositionUs();
            if (childPositionUs != Long.MIN_VALUE) {
                minPositionUs = Math.min(minPositionUs, childPositionUs);
            }
        }
        return minPositionUs == Long.MAX_VALUE ? Long.MIN_VALUE : minPositionUs;
    }

    @Override
    public Object getOrDefault(OptionKey key, OptionPriority defaultValue) {
        return ConfigDefaults.valueAt(this, key, defaultValue);
    }

    @Override
    public long getReadPosition(long j, long j2) {
        return 0L;
    }

    @Override
    public long getLatestTimeUs(long j, long j2) {
        return -9223372036854775807L;
    }

    @Override
    public MutableOptions asBundle() {
        // Hands back the payload store itself, so changes through the result reach this holder.
        return (MutableOptionsStore) payload;
    }

    @Override
    public SegmentRef getSampleQueue(long time) {
        // Ignores the time and returns the payload reference.
        return (SegmentRef) payload;
    }

    @Override
    public void bindListener(OptionVisitor visitor) {
        ConfigDefaults.visit(this, visitor);
    }

    @Override
    public List getCues(long j) {
        // A non-negative time gives the payload list, and a negative time gives an empty list.
        if (j >= 0) {
            return (List) payload;
        } else {
            return Collections.emptyList();
        }
    }

    @Override
    public boolean isReady() {
        // Always reports ready.
        return true;
    }

    @Override
    public void onCompleted(Object loadable) {
        Void result = (Void) loadable;
    }

    @Override
    public void onLoadCompleted(LoadTask loadable, long elapsedRealTimeMs, long loadDurationMs) {
        int oldPeriodCount;
        ParsingTask task = (ParsingTask) loadable;
        DashSource mediaSource = (DashSource) payload;
        mediaSource.getClass();
        // Completion is reported before the new manifest is checked, so it is sent even when the
        // manifest is later refused as stale.
        mediaSource.events.dispatchCompleted(new LoadInfo(), task.type);
        StreamManifest m = (StreamManifest) task.result;
        StreamManifest current = mediaSource.manifest;

        // With no previous manifest there are no old periods to match against.
        if (current == null) {
            oldPeriodCount = 0;
        } else {
            oldPeriodCount = current.periods.size();
        }
        // Requires the new manifest to have at least one period.
        long firstStartMs = m.getPeriod(0).startMs;
        int removed = 0;
        // Counts the old periods that start before the new manifest's first period. Example: old
        // starts 0, 10000 and 20000 with a new first start of 10000 give removed = 1.
        while (removed < oldPeriodCount && mediaSource.manifest.getPeriod(removed).startMs < firstStartMs) {
            removed++;
        }
        boolean stale = false;
        // Only dynamic manifests are checked for staleness; static ones are always taken.
        if (m.dynamic) {
            // Stale when more old periods remain after the dropped ones than the new manifest has.
            if (oldPeriodCount - removed > m.periods.size()) {
                Log.w("DashMediaSource", "Loaded out of sync manifest");
                stale = true;
            } else {
                long j = mediaSource.expiredPublishTimeUs;
                // The publish time is in milliseconds and the limit in microseconds, hence the
                // factor 1000. Example: a publish time of 5000 ms is 5,000,000 µs and is stale
                // against a limit of 5,000,000.
                if (j != -9223372036854775807L && 1000L * m.publishTimeMs <= j) {
                    Log.w("DashMediaSource", new StringBuilder(73).append("Loaded stale dynamic manifest: ").append(m.publishTimeMs).append(", ").append(j).toString());
                    stale = true;
                } else {
                    // A fresh manifest resets the count of stale retries.
                    mediaSource.staleRetryCount = 0;
                }
            }
        }
        if (stale) {
            // The count is compared before it is incremented, and the delay uses the new value.
            // Example: the first stale load gives a 0 ms delay, the third 2000 ms, capped at 5000
            // ms. Once retries run out, a fatal error is recorded and the old manifest stays.
            if (mediaSource.staleRetryCount++ < mediaSource.retryPolicy.maxRetries(task.type)) {
                long delay = Math.min((mediaSource.staleRetryCount - 1) * 1000, 5000);
                mediaSource.handler.postDelayed(mediaSource.refreshTask, delay);
                return;
            }
            mediaSource.fatalError = new ManifestLoadError();
            return;
        }

        mediaSource.manifest = m;
        // A pending load flag survives only while the new manifest is dynamic.
        mediaSource.loadPending &= mediaSource.manifest.dynamic;
        // The load start is worked out as the completion time minus the load duration.
        mediaSource.loadStartMs = elapsedRealTimeMs - loadDurationMs;
        mediaSource.loadEndMs = elapsedRealTimeMs;

        synchronized (mediaSource.lock) {
            // Reference comparison: the URI is updated only if nobody replaced it during the load.
            // The manifest's own location is preferred, and otherwise the last URI the load used.
            if (task.spec.uri == mediaSource.manifestUri) {
                Uri uri = mediaSource.manifest.location;
                if (uri == null) {
                    uri = task.stats.lastUri;
                }
                mediaSource.manifestUri = uri;
            }
        }

        // The server clock is resolved only for the first manifest; later loads go straight to
        // processing after shifting the period ids.
        if (oldPeriodCount == 0) {
            StreamManifest loaded = mediaSource.manifest;
            if (loaded.dynamic) {
                SchemeValue timing = loaded.timing;
                if (timing != null) {
                    String scheme = timing.scheme;
                    // The direct schemes carry the time inline and are handled in the final else;
                    // the HTTP schemes start a separate timing load whose callback continues the
                    // work.
                    if (!CommonUtil.areEqual(scheme, "urn:mpeg:dash:utc:direct:2014") && !CommonUtil.areEqual(scheme, "urn:mpeg:dash:utc:direct:2012")) {
                        if (CommonUtil.areEqual(scheme, "urn:mpeg:dash:utc:http-iso:2014") || CommonUtil.areEqual(scheme, "urn:mpeg:dash:utc:http-iso:2012")) {
                            IsoTimeParser parser = new IsoTimeParser();
                            ByteSource byteSource = mediaSource.dataSource;
                            Uri uri2 = Uri.parse(timing.value);
                            ParsingTask timingTask = new ParsingTask(byteSource, uri2, 5, parser);
                            TimingCallback cb = new TimingCallback(mediaSource);
                            mediaSource.loader.start(timingTask, cb, 1);

                            LoadInfo info = new LoadInfo(timingTask.spec);
                            mediaSource.events.dispatchStarted(info, timingTask.type, -1, null, 0, null, -9223372036854775807L, -9223372036854775807L);
                            return;
                        } else if (CommonUtil.areEqual(scheme, "urn:mpeg:dash:utc:http-xsdate:2014") || CommonUtil.areEqual(scheme, "urn:mpeg:dash:utc:http-xsdate:2012")) {
                            DateTimeParser parser = new DateTimeParser(10);
                            ByteSource byteSource = mediaSource.dataSource;
                            Uri uri2 = Uri.parse(timing.value);
                            ParsingTask timingTask = new ParsingTask(byteSource, uri2, 5, parser);
                            TimingCallback cb = new TimingCallback(mediaSource);
                            mediaSource.loader.start(timingTask, cb, 1);

                            LoadInfo info = new LoadInfo(timingTask.spec);
                            mediaSource.events.dispatchStarted(info, timingTask.type, -1, null, 0, null, -9223372036854775807L, -9223372036854775807L);
                            return;
                        } else if (CommonUtil.areEqual(scheme, "urn:mpeg:dash:utc:ntp:2014") || CommonUtil.areEqual(scheme, "urn:mpeg:dash:utc:ntp:2012")) {
                            // NTP sync continues the work itself, so the manifest is not processed
                            // here.
                            mediaSource.syncWithNtp();
                            return;
                        } else {
                            // An unknown scheme is logged and the manifest is processed without a
                            // time offset.
                            LogUtil.error("DashMediaSource", "Failed to resolve time offset.", new IOException("Unsupported UTC timing scheme"));
                            mediaSource.processManifest(true);
                            return;
                        }
                    } else {
                        try {
                            // The offset is the parsed server time minus the local end of the
                            // load. Example: a parsed value of 50,000 and loadEndMs of 48,000 give
                            // 2,000.
                            mediaSource.timeOffsetMs = CommonUtil.parseDateTime(timing.value) - mediaSource.loadEndMs;
                            mediaSource.processManifest(true);
                            return;
                        } catch (ParseFailure parseFailure) {
                            // A parse failure leaves the offset as it was but still processes the
                            // manifest.
                            LogUtil.error("DashMediaSource", "Failed to resolve time offset.", parseFailure);
                            mediaSource.processManifest(true);
                            return;
                        }
                    }
                } else {
                    // A dynamic manifest without a timing element falls back to NTP sync.
                    mediaSource.syncWithNtp();
                    return;
                }
            } else {
                mediaSource.processManifest(true);
                return;
            }
        } else {
            // Period ids move forward by the number of old periods dropped from the front.
            mediaSource.firstPeriodId += removed;
            mediaSource.processManifest(true);
        }
    }

    @Override
    public long readDiscontinuityPositionUs() {
        return 0;
    }

    @Override
    public long getNextLoadPositionUs() {
        // Same reduction as getMinPositionUs, over each child's next load position.
        long minNextLoadUs = Long.MAX_VALUE;
        for (ChildLoader child : ((ChildLoader[]) this.payload)) {
            long childNextLoadUs = child.getNextLoadPositionUs();
            if (childNextLoadUs != Long.MIN_VALUE) {
                minNextLoadUs = Math.min(minNextLoadUs, childNextLoadUs);
            }
        }
        return minNextLoadUs == Long.MAX_VALUE ? Long.MIN_VALUE : minNextLoadUs;
    }

    @Override
    public Object getOrSet(OptionKey key, Object value) {
        return ConfigDefaults.valueOr(this, key, value);
    }

    @Override
    public String toString() {
        switch (this.tag) {
            case 10:
                // Only tag 10 formats the payload as an OptionValue result; other tags use the
                // default Object text.
                String s = "Value: " + (OptionValue) this.payload;
                return "[Result: <" + s + ">]";
            default:
                return super.toString();
        }
    }

    @Override
    public long getSeekStep(long j) {
        // The seek step, range size and track count below are all fixed at 1.
        return 1;
    }

    @Override
    public long getSeekRangeSize(long j, long j2) {
        return 1;
    }

    @Override
    public int getTrackCount() {
        return 1;
    }

    @Override
    public UseCaseConfig toBuilder() {
        // Builds an option store from the mutable payload and wraps it as preview options.
        return new PreviewOptions(OptionsStore.from((MutableOptionsStore) payload));
    }

    @Override
    public void discardBuffer(long j) {
        // Forwards the position to every child in array order.
        for (ChildLoader child : ((ChildLoader[]) payload)) {
            child.discardBuffer(j);
        }
    }

    @Override
    public OptionPriority getMutableValue(OptionKey key) {
        return ConfigDefaults.priorityOf(this, key);
    }

    public TaggedHolder(int tag, boolean z) {
        // Sets only the tag; payload stays null.
        this.tag = tag;
    }

    public TaggedHolder(Set set) {
        this.tag = 0;
        // Collects each registration's key and value into a map; for a repeated key the value that
        // comes later in the set's iteration order wins.
        this.payload = new HashMap();
        Iterator it = set.iterator();
        while (it.hasNext()) {
            Registration registration = (Registration) it.next();
            HashMap hashMap = (HashMap) this.payload;
            registration.getClass();
            hashMap.put(registration.key, registration.value);
        }
    }

    public TaggedHolder(Activity activity, Uri uri) {
        this.tag = 8;
        // Keeps only the URI as payload, with tag 8.
        this.payload = uri;
    }

    public TaggedHolder(int i) {
        this.tag = i;
        // Tags 9, 19, 21 and 25 get their own payloads. Any other tag gets a new option store with
        // preview defaults, which resets the tag to 4; for example new TaggedHolder(3) ends with
        // tag 4.
        switch (i) {
            case 9:
                Object lock = new Object();
                this.payload = new LockedState(lock);
                break;
            case 19:
                this.payload = new AudioAttributes.Builder();
                break;
            case 21:
                this.payload = new FlagSet(0);
                break;
            case 25:
                this.payload = new TuningParams(5, 1.0f, false, 0);
                break;

            default:
                applyPreviewDefaults(MutableOptionsStore.create());
                break;
        }
    }

    public TaggedHolder(MutableOptionsStore options) {
        // Uses the caller's store as payload and changes it in place.
        applyPreviewDefaults(options);
    }

    // Validates the target class and fills in the preview defaults; sets tag 4.
    private void applyPreviewDefaults(MutableOptionsStore options) {
        // The tag is set before validation, so the error message's toString of this takes the
        // default branch.
        tag = 4;
        payload = options;

        OptionKey target = TargetOptions.OPTION_TARGET_CLASS;
        Class<?> cls;
        // An absent target class or PreviewCase passes; any other class throws before the store is
        // changed.
        if ((cls = (Class<?>) options.getOrSet(target, null)) != null && !cls.equals(PreviewCase.class)) {
            throw new IllegalArgumentException("Invalid target class configuration for " + this + ": " + cls);
        }
        // Capture type and target class are always written, replacing earlier values.
        options.insert(UseCaseConfig.OPTION_CAPTURE_TYPE, CaptureType.PREVIEW);
        options.insert(target, PreviewCase.class);
        OptionKey targetId = TargetOptions.OPTION_TARGET_NAME;
        // A name is generated only when none is set, as the canonical class name, a dash and a
        // random UUID.
        if (options.getOrSet(targetId, null) == null) {
            String uuid = UUID.randomUUID().toString();
            options.insert(targetId, String.format("%s-%s", PreviewCase.class.getCanonicalName(), uuid));
        }
        OptionKey priority = ImageOutputOptions.OPTION_PRIORITY;
        // Absent or -1 priority becomes 2; any other value set by the caller is kept.
        if (((Integer) options.getOrSet(priority, -1)).intValue() == -1) {
            options.insert(priority, 2);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable th2) throws T {
        // T is inferred as an unchecked type at the call site and the cast is erased, so checked
        // throwables pass through without a throws clause.
        throw (T) th2;
    }
}
