/*
 * Robolectric tests for MultiplexDelegate, which is built from an optional int kind and a wrapped
 * object that most of its methods then work on. Most tests wire fakes that append to the shared
 * events list, drive the delegate, and compare that list with the calls expected, in order; the
 * rest check return values and fields.
 */
package app.camera.wrapper;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.location.LocationManager;
import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import com.google.android.gms.internal.measurement.J1_2;
import com.google.android.gms.location.LocationAvailability;

import io.flutter.plugin.common.EventChannel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MultiplexDelegateTest {
    /**
     * JUnit makes a new test class instance for each test method, so tests never see each other's
     * entries.
     */
    private final List<Object> events = new ArrayList<>();

    /**
     * An anonymous image of the given size whose f() returns one info object built here, holding
     * H.J0_2.b and 77L, so the test can check that they pass through.
     */
    private static B.d0_2 image(int width, int height) {
        L.c_2 info = new L.c_2(new T.i_2(null, H.J0_2.b, 77L));
        return new B.d0_2() {
            public int getWidth() { return width; }
            public int getHeight() { return height; }
            public L.c_2 f() { return info; }
        };
    }

    @Test
    public void imageReaderWrapsImagesAndListener() {
        J1_2 reader = new J1_2(640, 480, 35, 2, null);
        MultiplexDelegate proxy = new MultiplexDelegate(0, reader);
        assertNull(proxy.acquireLatestImage());
        reader.offer(image(10, 20));
        reader.offer(image(30, 40));
        // Of the two offered images, the test expects the later one, 30 by 40, back as a B.r0_2.
        B.r0_2 latest = (B.r0_2) proxy.acquireLatestImage();
        assertEquals(30, latest.getWidth());
        assertEquals(40, latest.getHeight());
        // The values put into image() must still be reachable through the wrapper's f().
        assertSame(H.J0_2.b, latest.f().X.Y);
        assertEquals(77L, latest.f().c());
        assertNull(proxy.u());
        // With Runnable::run as the executor, the listener runs right away, so the next offer adds
        // the proxy to events before the assert.
        proxy.e(events::add, Runnable::run);
        reader.offer(image(1, 1));
        assertEquals(List.of(proxy), events);
        assertEquals(1, proxy.u().getWidth());
        // The reader's constructor values are expected back through the proxy's getters.
        assertEquals(640, proxy.getWidth());
        assertEquals(35, proxy.f());
        assertEquals(2, proxy.h());
    }

    @Test
    public void validateCameraModeNeedsItsUseCases() {
        C.a_2 hdr = () -> C.a_2.Type.DYNAMIC_RANGE;
        C.a_2 format = () -> C.a_2.Type.IMAGE_FORMAT;
        B.B0 video = new B.B0(D.e.VIDEO_CAPTURE) {};
        // Null means the use cases meet the feature: B.l0_2 alone passes the DYNAMIC_RANGE check,
        // and B.X_2 passes it only with the VIDEO_CAPTURE use case added.
        assertNull(MultiplexDelegate.validateCameraMode(hdr, List.of(new B.l0_2())));
        assertNull(MultiplexDelegate.validateCameraMode(hdr, List.of(new B.X_2(), video)));
        // On failure, the result's X names the use cases needed; IMAGE_FORMAT then accepts B.X_2
        // but not the VIDEO_CAPTURE case.
        assertEquals("PREVIEW or VIDEO_CAPTURE", MultiplexDelegate.validateCameraMode(hdr, List.of(new B.X_2())).X);
        assertEquals("IMAGE_CAPTURE", MultiplexDelegate.validateCameraMode(format, List.of(video)).X);
        assertNull(MultiplexDelegate.validateCameraMode(format, List.of(new B.X_2())));
    }

    @Test
    public void resolveFeaturesByPriorityTriesGroupsInOrder() {
        // The fake records each group it is asked about and accepts only a group of one element.
        MultiplexDelegate resolver = new MultiplexDelegate(0, (H.y_2) (group, request) -> {
            events.add(new ArrayList<>(group.X));
            return group.X.size() == 1;
        });
        B.g0_2 request = new B.g0_2() {
            public void a() {}
        };
        request.f = Set.of("R");
        request.d = List.of();
        F.e result = resolver.resolveFeaturesByPriority(request, new ArrayList<>(List.of("A", "B")), 0, new ArrayList<>());
        // The required R heads every group; with A and B optional, both together, A alone and B
        // alone are rejected for their size, and R alone is accepted and returned.
        assertEquals(List.of(List.of("R", "A", "B"), List.of("R", "A"), List.of("R", "B"), List.of("R")), events);
        assertEquals(Set.of("R"), ((F.a_2) result).X.X);
    }

    @Test
    public void barcodeValues() {
        P4.p8_2 code = new P4.p8_2();
        MultiplexDelegate barcode = new MultiplexDelegate(0, code);
        // With no fields set on the code, these getters are expected to give null.
        assertNull(barcode.getBoundingBox());
        assertNull(barcode.getPhone());
        assertNull(barcode.getContactInfo());
        code.cornerPoints = new Point[] {new Point(10, 20), new Point(30, 5)};
        // Corners (10,20) and (30,5) give left 10, top 5, right 30 and bottom 20: the smallest and
        // largest x and y.
        assertEquals(new Rect(10, 5, 30, 20), barcode.getBoundingBox());
        code.phone = new P4.l8_2();
        code.phone.type = 2;
        code.phone.number = "555";
        assertEquals("555", barcode.getPhone().number);
        assertEquals(2, barcode.getPhone().type);
        code.url = new P4.n8_2();
        code.url.url = "http://x";
        assertEquals(2, barcode.getUrl().kind);
        assertEquals("http://x", barcode.getUrl().second);
        code.calendarEvent = new P4.f8_2();
        code.calendarEvent.end = new P4.e8_2();
        code.calendarEvent.end.rawValue = "20260101";
        // Only end is set, so f stays null and g is an I6.b_2 carrying end's raw value.
        assertNull(barcode.getCalendarEvent().f);
        assertEquals("20260101", ((I6.b_2) barcode.getCalendarEvent().g).rawValue);
        code.contactInfo = new P4.g8_2();
        code.contactInfo.urls = new String[] {"u"};
        code.contactInfo.phones = new P4.l8_2[] {null, code.phone};
        n.b1_2 contact = barcode.getContactInfo();
        assertNull(contact.a);
        assertEquals(List.of("u"), contact.f);
        // The null entry in phones is dropped, leaving one; a is null, and g is an empty list even
        // though neither was set.
        assertEquals(1, ((List<?>) contact.d).size());
        assertEquals(List.of(), contact.g);
    }

    /**
     * A fake channel that logs its name, the message and the arguments joined, so each expected
     * string shows the channel and how many arguments it got.
     */
    private static class Channel extends Z4.M_2 {
        final List<Object> log;
        final String name;

        Channel(List<Object> log, String name) {
            super(0);
            this.log = log;
            this.name = name;
        }

        public void a(String m) { log.add(name + " " + m); }
        public void b(Object x, String m) { log.add(name + " " + m + " " + x); }
        public void c(Object x, Object y, String m) { log.add(name + " " + m + " " + x + y); }
        public void d(String m, Object x, Object y, Object z) { log.add(name + " " + m + " " + x + y + z); }
    }

    @Test
    public void logMessagePicksChannelAndArguments() {
        Z4.O_2 logger = new Z4.O_2();
        logger.p0 = new Channel(events, "p0");
        logger.q0 = new Channel(events, "q0");
        logger.r0 = new Channel(events, "r0");
        logger.s0 = new Channel(events, "s0");
        logger.t0 = new Channel(events, "t0");
        logger.u0 = new Channel(events, "u0");
        logger.v0 = new Channel(events, "v0");
        logger.w0 = new Channel(events, "w0");
        logger.x0 = new Channel(events, "x0");
        MultiplexDelegate log = new MultiplexDelegate(new Z4.d0_2(new Z4.j0_2(logger)));
        // Traced against the expected list: a first argument of 1 goes to w0; 2 goes to q0, r0 and
        // p0 here, with every argument; 3, with four arguments, goes to v0 with the message alone;
        // 4 goes to x0; 5 goes to t0, u0 or s0 depending on the two flags; and 9 goes to v0.
        log.logMessage(1, "m", List.of(), false, false);
        log.logMessage(2, "m", List.of(1), true, true);
        log.logMessage(2, "m", List.of(1, 2), false, false);
        log.logMessage(2, "m", List.of(1, 2, 3), false, true);
        log.logMessage(3, "m", List.of(1, 2, 3, 4), false, false);
        log.logMessage(4, "m", List.of(), false, false);
        log.logMessage(5, "m", List.of(), true, false);
        log.logMessage(5, "m", List.of(), false, false);
        log.logMessage(5, "m", List.of(), false, true);
        log.logMessage(9, "m", List.of(), false, false);
        assertEquals(List.of("w0 m", "q0 m 1", "r0 m 12", "p0 m 123", "v0 m", "x0 m", "t0 m", "u0 m", "s0 m", "v0 m"), events);
    }

    @Test
    public void clientEventRecordsErrorFromEmptyOrigin() {
        MultiplexDelegate client = new MultiplexDelegate((Z4.L0_2) (origin, name, params, a, b, time) ->
                events.addAll(List.of(origin, name, params)));
        Bundle params = new Bundle();
        // An empty origin is expected to be recorded as origin auto and name _err with the same
        // params, whatever name was passed.
        client.a("", "ignored", params);
        assertEquals(List.of("auto", "_err", params), events);
        // The test expects a non-empty origin to make client.a throw IllegalStateException.
        assertThrows(IllegalStateException.class, () -> client.a("app", "e", params));
    }

    @Test
    public void streamHandlerSetsAndClearsSink() {
        EventChannel.EventSink sink = new EventChannel.EventSink() {};
        T6.c_2 plain = new T6.c_2();
        MultiplexDelegate handler = new MultiplexDelegate(0, plain);
        // Kind 0 with a T6.c_2: onListen is expected to store the sink in its a, and onCancel to
        // clear it.
        handler.onListen(null, sink);
        assertSame(sink, plain.a);
        handler.onCancel();
        assertNull(plain.a);
        Q6.LocationHandler location = new Q6.LocationHandler();
        // Kind 20 with a Q6.f_2 does the same to the location handler's s0.
        handler = new MultiplexDelegate(20, new Q6.f_2(location));
        handler.onListen(null, sink);
        assertSame(sink, location.s0);
        handler.onCancel();
        assertNull(location.s0);
        D7.n_2 notified = new D7.n_2() {
            public void a() { events.add(String.valueOf(this.a)); }
        };
        // Kind 7 is expected to call the D7.n_2's a() after each change, which sees the sink and
        // then null.
        handler = new MultiplexDelegate(7, notified);
        handler.onListen(null, sink);
        handler.onCancel();
        assertEquals(Arrays.asList(String.valueOf(sink), "null"), events);
    }

    @Test
    public void futureCallbacksCompleteOrClose() {
        Y.i_2 completer = new Y.i_2();
        // The test expects q to complete the completer's X with the value.
        new MultiplexDelegate(0, completer).q("v");
        assertEquals("v", completer.X.join());
        RuntimeException error = new RuntimeException("x");
        Y.i_2 throwing = new Y.i_2() {
            public boolean a(Object value) { throw error; }
        };
        // If the completer's a throws, the test expects X to fail and no exception to leave q.
        new MultiplexDelegate(0, throwing).q("v");
        assertTrue(throwing.X.isCompletedExceptionally());
        Y.i_2 failed = new Y.i_2();
        new MultiplexDelegate(0, failed).W(error);
        assertTrue(failed.X.isCompletedExceptionally());
        // For kind 2 with a B.S_2, q(null) is expected to leave it untouched and W to call it
        // once.
        MultiplexDelegate closing = new MultiplexDelegate(2, (B.S_2) () -> events.add("closed"));
        closing.q(null);
        assertTrue(events.isEmpty());
        closing.W(error);
        assertEquals(List.of("closed"), events);
    }

    @Test
    public void unavailableLocationWithServicesOffReportsThree() {
        Context context = RuntimeEnvironment.getApplication();
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Q6.LocationHandler location = new Q6.LocationHandler();
        location.g = events::add;
        I2.c_2 listener = new I2.c_2(context, location);
        // Availability 1000, before the providers are turned off, is expected to add nothing.
        new MultiplexDelegate(0, new LocationAvailability(1000)).b0(listener);
        assertTrue(events.isEmpty());
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        // After both providers are turned off, these two calls are expected to add a single 3
        // between them.
        new MultiplexDelegate(0, new LocationAvailability(0)).b0(listener);
        new MultiplexDelegate(0, new LocationAvailability(1000)).b0(listener);
        assertEquals(List.of(3), events);
    }

    @Test
    public void remoteCallCompletesOnTheServiceStatus() {
        // The fake service checks the svc token, then calls the binder read from the request with
        // transaction 1 and a status of the incoming code minus 1.
        Binder service = new Binder() {
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                data.enforceInterface("svc");
                Parcel status = Parcel.obtain();
                status.writeInt(code - 1);
                // This runs in-process during x, so completion is already done when x returns, and
                // the test expects it not to be exceptional.
                data.readStrongBinder().transact(1, status, null, 0);
                status.recycle();
                return true;
            }
        };
        d5.i_2 completion = new d5.i_2();
        new MultiplexDelegate(new B4.h(), new B4.a_2()).x(new B4.i_2(new B4.e(service, "svc")), completion);
        assertTrue(completion.isDone());
        assertFalse(completion.isCompletedExceptionally());
    }

    private static B.s_2 camera(String id) {
        return new B.s_2(List.of(id), null);
    }

    @Test
    public void cameraPresenceUpdatesAndRollsBack() {
        // Holds what the fake factory reports as usable; e replaces its contents, or throws on a
        // bad id before changing them.
        List<String> usable = new ArrayList<>();
        H.C_2 presence = new H.C_2() {
            public void b(String id) { events.add("add " + id); }
            public void c(Set added, Set removed) { events.add("changed"); }
            public void d(String id) { events.add("remove " + id); }
        };
        presence.c = new u.l_2() {
            public Iterable a() { return usable; }
            public void e(List ids) {
                if (ids.contains("bad")) throw new IllegalArgumentException();
                usable.clear();
                usable.addAll(ids);
            }
        };
        presence.d = ids -> events.add("repo " + ids);
        presence.i.add((H.e0_2) ids -> events.add("first " + ids));
        presence.i.add((H.e0_2) ids -> {
            if (ids.contains("3")) throw new IllegalStateException();
            events.add("second " + ids);
        });
        presence.e = new B.g0_2() {
            public void a() { events.add("refresh"); }
        };
        presence.g = List.of(camera("0"), camera("1"));
        presence.h_2.set(true);
        MultiplexDelegate observer = new MultiplexDelegate(0, presence);
        observer.y(List.of(camera("1"), camera("2")));
        assertEquals(List.of(camera("1"), camera("2")), presence.g);
        // First update: remove 0, then d and both listeners get [1, 2], then add 2 and a single
        // changed.
        assertEquals(List.of("remove 0", "repo [1, 2]", "first [1, 2]", "second [1, 2]", "add 2", "changed"), events);
        events.clear();
        observer.y(List.of(camera("3")));
        assertEquals(List.of(camera("1"), camera("2")), presence.g);
        // Second update: after 1 and 2 are removed, d and the first listener get [3] and the
        // second listener throws; the first listener and d then get [1, 2] back, 1 and 2 are added
        // again and 3 is removed, with no changed entry and g left as it was.
        assertEquals(List.of("remove 1", "remove 2", "repo [3]", "first [3]", "first [1, 2]", "repo [1, 2]",
                "add 1", "add 2", "remove 3"), events);
        events.clear();
        // A bad id makes the factory throw, and no remove, d or listener entry follows; across
        // this call and the two onError calls, exactly two refresh entries are logged.
        observer.y(List.of(camera("bad")));
        observer.onError(new RuntimeException());
        presence.h_2.set(false);
        observer.onError(new RuntimeException());
        assertEquals(List.of("refresh", "refresh"), events);
    }
}
