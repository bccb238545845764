/*
 * Tests TaggedHolder, whose constructors take a tag, a payload or both, and whose methods each act
 * on a different kind of payload. The cases cover a composite of child loaders, forwarding of
 * location results, a mapping of audio usage values, a multimap builder, a map built from
 * registrations, preview config defaults, a receipt read over a Binder transaction, and a mapper
 * applied as an already completed future. The Child stub lets the loader test set positions, seek
 * targets and loading state directly.
 */
package app.wrapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.location.Location;
import android.os.Binder;
import android.os.DeadObjectException;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.media.AudioAttributesImplApi21;

import camera.PreviewCase;

import collect.EmptyMultimap;
import collect.ListMultimap;

import com.google.android.gms.location.LocationResult;

import config.CaptureType;
import config.ImageOutputOptions;
import config.MutableOptionsStore;
import config.UseCaseConfig;

import func.Mapper;

import future.PendingResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import listeners.ListenerKey;

import location.LocationClient;
import location.LocationService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import parcels.Receipt;

import remote.RemoteCallException;

import remoteapi.ReceiptProxy;

import shared.GeolocatorCallback;
import shared.GeolocatorManager;
import shared.LocationOptions;

import source.ChildLoader;

import targets.TargetOptions;

@RunWith(RobolectricTestRunner.class)
public class TaggedHolderTest {

    /**
     * Both position queries return position; seeking jumps to the fixed seekTo and reports whether
     * that moved it, and discardBuffer records its argument.
     */
    static final class Child implements ChildLoader {
        long position;
        final long seekTo;
        boolean loading;
        long discardedTo;

        Child(long position, long seekTo) {
            this.position = position;
            this.seekTo = seekTo;
        }

        public long getMinPositionUs() {
            return position;
        }

        public long getNextLoadPositionUs() {
            return position;
        }

        public boolean seekAllChildren(long positionUs) {
            boolean moved = position != seekTo;
            position = seekTo;
            return moved;
        }

        public boolean isLoading() {
            return loading;
        }

        public void discardBuffer(long positionUs) {
            discardedTo = positionUs;
        }
    }

    @Test
    public void compositeLoaderSkipsChildrenWithoutPositionAndSeeksUntilNoneMoves() {
        Child a = new Child(500, 800);
        // Long.MIN_VALUE marks a child with no position, which the composite leaves out of
        // minimums.
        Child none = new Child(Long.MIN_VALUE, 900);
        Child b = new Child(200, 700);
        TaggedHolder loader = new TaggedHolder(0, new ChildLoader[] {a, none, b});
        // The minimum of a (500) and b (200), ignoring none, is 200.
        assertEquals(200, loader.getMinPositionUs());
        assertEquals(200, loader.getNextLoadPositionUs());
        TaggedHolder empty = new TaggedHolder(0, new ChildLoader[] {none});
        // With only position-less children, both queries return Long.MIN_VALUE.
        assertEquals(Long.MIN_VALUE, empty.getMinPositionUs());
        assertEquals(Long.MIN_VALUE, empty.getNextLoadPositionUs());
        assertFalse(loader.isLoading());
        a.loading = true;
        assertTrue(loader.isLoading());
        loader.discardBuffer(100);
        // discardBuffer reaches every child, including the one without a position.
        assertEquals(100, none.discardedTo);
        // b moves to 700, which makes a (500) the minimum on the next pass.
        assertTrue(loader.seekAllChildren(300));
        // a ends at 800 after a later pass; none keeps Long.MIN_VALUE, so it was never asked to
        // seek.
        assertEquals(800, a.position);
        assertEquals(Long.MIN_VALUE, none.position);
    }

    @Test
    public void locationResultGoesToThePositionCallbackOrRemovesTheUpdates() {
        GeolocatorManager manager = new GeolocatorManager();
        GeolocatorCallback callback = new GeolocatorCallback();
        callback.manager = manager;
        callback.options = new LocationOptions();
        callback.options.useMslAltitude = true;
        List<Location> seen = new ArrayList<>();
        manager.positionCallback = seen::add;
        Location last = new Location("b");
        LocationResult result = new LocationResult(Arrays.asList(new Location("a"), last));
        // Of two locations, only the last is forwarded to the position callback and the recorder,
        // and it carries the MSL altitude flag from the options.
        new TaggedHolder(0, result).onLocationResult(callback);
        assertEquals(Collections.singletonList(last), seen);
        assertSame(last, manager.recorder.last);
        assertTrue(last.getExtras().getBoolean("geolocator_use_mslAltitude"));

        manager.positionCallback = null;
        manager.callback = callback;
        manager.client = new LocationClient(new LocationService(RuntimeEnvironment.getApplication()));
        // Registered under the callback's key, so its removal can be observed.
        manager.client.listeners.put(new ListenerKey(callback, "GeolocatorCallback"), "transport");
        List<Integer> errors = new ArrayList<>();
        manager.errorCallback = errors::add;
        // With no position callback, the same result removes that listener from the client and
        // reports error 2.
        new TaggedHolder(0, result).onLocationResult(callback);
        assertTrue(manager.client.listeners.isEmpty());
        assertEquals(Collections.singletonList(2), errors);
    }

    @Test
    public void audioAttributesStoreUsage16As12() {
        // Tag 19 with usage 16 stores usage 12 in the platform attributes.
        TaggedHolder holder = new TaggedHolder(19).withUsage(16);
        assertEquals(12, ((AudioAttributesImplApi21) holder.toAudioAttributesImpl()).mAudioAttributes.getUsage());
    }

    @Test
    public void multimapKeepsOrderAndDuplicatesAndCountsValues() {
        TaggedHolder holder = new TaggedHolder(0, (Object) null);
        // Building before any entry returns the shared empty instance.
        assertSame(EmptyMultimap.INSTANCE, holder.buildImmutableMap());
        holder.addEntry("b", "1");
        holder.addEntry("a", "2");
        // The repeated pair is kept, so size is 3, keys keep first-insertion order, and b holds
        // "1" twice.
        holder.addEntry("b", "1");
        ListMultimap map = holder.buildImmutableMap();
        assertEquals(3, map.size);
        assertEquals(Arrays.asList("b", "a"), new ArrayList<>(map.map.keySet()));
        assertEquals(Arrays.asList("1", "1"), map.map.get("b"));
    }

    @Test
    public void registrationsKeepEachValueUnderItsOwnKey() {
        RegistrationKey first = new RegistrationKey();
        RegistrationKey second = new RegistrationKey();
        // Each registration's value is stored under its own key.
        Map<?, ?> values = (Map<?, ?>) new TaggedHolder(Set.of(new Registration(first, "a"), new Registration(second, "b"))).payload;
        assertEquals(Map.of(first, "a", second, "b"), values);
    }

    @Test
    public void previewConfigFillsDefaultsAndRefusesAnotherTarget() {
        TaggedHolder holder = new TaggedHolder(0);
        // The tag-only constructor with 0 sets tag 4 and fills a store with preview defaults.
        assertEquals(4, holder.tag);
        MutableOptionsStore store = (MutableOptionsStore) holder.asBundle();
        assertEquals(CaptureType.PREVIEW, store.getValueOf(UseCaseConfig.OPTION_CAPTURE_TYPE));
        assertEquals(PreviewCase.class, store.getValueOf(TargetOptions.OPTION_TARGET_CLASS));
        // The default target name is the canonical class name, a dash and a suffix.
        assertTrue(((String) store.getValueOf(TargetOptions.OPTION_TARGET_NAME)).startsWith(PreviewCase.class.getCanonicalName() + "-"));
        assertEquals(2, store.getValueOf(ImageOutputOptions.OPTION_PRIORITY));
        UseCaseConfig config = holder.toBuilder();
        store.insert(ImageOutputOptions.OPTION_PRIORITY, 7);
        // The config built by toBuilder is unchanged by a later insert into the store.
        assertEquals(2, config.getValueOf(ImageOutputOptions.OPTION_PRIORITY));

        MutableOptionsStore given = MutableOptionsStore.create();
        given.insert(TargetOptions.OPTION_TARGET_NAME, "mine");
        given.insert(ImageOutputOptions.OPTION_PRIORITY, 5);
        // Values already given for name and priority are kept, not replaced by defaults.
        new TaggedHolder(given);
        assertEquals("mine", given.getValueOf(TargetOptions.OPTION_TARGET_NAME));
        assertEquals(5, given.getValueOf(ImageOutputOptions.OPTION_PRIORITY));
        given.insert(TargetOptions.OPTION_TARGET_CLASS, String.class);
        // A target class other than PreviewCase is refused.
        assertThrows(IllegalArgumentException.class, () -> new TaggedHolder(given));

        // The holder's own reads see the empty store.
        assertFalse(holder.containsKey(ImageOutputOptions.OPTION_PRIORITY));
        // getOrSet returns the fallback, since the store it reads is empty.
        assertEquals("x", holder.getOrSet(ImageOutputOptions.OPTION_PRIORITY, "x"));
        assertTrue(holder.getKeySet().isEmpty());
        // Reading an option that is absent throws.
        assertThrows(IllegalArgumentException.class, () -> holder.getValueOf(ImageOutputOptions.OPTION_PRIORITY));
    }

    @Test
    public void receiptIsReadFromTransactionThree() {
        Binder service = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                data.enforceInterface(ReceiptProxy.DESCRIPTOR);
                reply.writeNoException();
                reply.writeInt(1);
                new Receipt("r" + code).writeToParcel(reply, 0);
                return true;
            }
        };
        // The id r3 shows that getReceipt uses transaction code 3.
        assertEquals("r3", new TaggedHolder(0, new ReceiptProxy(service)).getReceipt().id);
        Binder dead = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                throw new DeadObjectException();
            }
        };
        // A DeadObjectException from the Binder reaches the caller as RemoteCallException.
        assertThrows(RemoteCallException.class, () -> new TaggedHolder(0, new ReceiptProxy(dead)).getReceipt());
    }

    @Test
    public void asyncTransformGivesACompletedFuture() throws Exception {
        // The future is already done when apply returns, holding the mapper's result for the
        // input.
        PendingResult result = new TaggedHolder(0, (Mapper) value -> value + "!").apply("done");
        assertTrue(result.isDone());
        assertEquals("done!", result.get());
    }
}
