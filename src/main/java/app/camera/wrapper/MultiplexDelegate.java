/*
 * MultiplexDelegate is one class whose integer kind decides what its payload object holds, and it
 * implements many callback and wrapper interfaces at once. Each interface method casts payload to
 * the type it needs and forwards to it, adapts its fields, or, for onListen, onCancel, W, q,
 * equals, hashCode and toString, first switches on kind. The caller must pair each kind with a
 * matching payload through the constructors, because the casts are unchecked and a mismatch throws
 * ClassCastException. The larger methods check camera use cases against a mode, search feature
 * groups by priority, pick a log channel, convert barcode records into result objects, and apply a
 * camera list change with rollback.
 */
package app.camera.wrapper;

import A0.u_2;

import B.B0;
import B.S_2;
import B.X_2;
import B.g0_2;
import B.l0_2;
import B.r0_2;
import B.s_2;

import B5.m_2;

import C5.Y_2;
import C5.Z_2;
import C5.a0_2;
import C5.r_2;

import D7.n_2;

import H.C_2;
import H.G_2;
import H.J0_2;
import H.c0_2;
import H.d0_2;
import H.e0_2;
import H.k0_2;
import H.y_2;

import L.g_2;

import P4.d8_2;
import P4.e8_2;
import P4.f8_2;
import P4.g8_2;
import P4.h8;
import P4.i8_2;
import P4.j8_2;
import P4.k8_2;
import P4.l8_2;
import P4.m8;
import P4.n8_2;
import P4.o8_2;
import P4.p8_2;

import Q6.f_2;

import W3.A_2;

import Z4.J1_2;
import Z4.L0_2;
import Z4.M_2;
import Z4.O_2;
import Z4.j0_2;
import Z4.s0_2;
import Z4.v0_2;
import Z4.z0_2;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Parcel;
import android.text.TextUtils;
import android.util.Size;
import android.view.Surface;
import android.widget.EditText;

import com.google.android.gms.location.LocationAvailability;
import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

import io.flutter.plugin.common.EventChannel.EventSink;
import io.flutter.plugin.common.EventChannel.StreamHandler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import m4.F_2;
import m4.H_2;
import m4.L_2;

import n.b1_2;

import u.l_2;

import w4.h;
import w4.j_2;

/**
 * One instance serves only the interface methods that match its kind and payload. Calling any
 * other method fails at the cast.
 */
public final class MultiplexDelegate implements Flow, K.c_2, j_2, StreamHandler, d0_2, k0_2, J6.a_2, h, W2.a_2, F_2, J1_2 {
    /**
     * Fixed by the constructor. The kind switches use it to pick a branch, and most other methods
     * ignore it.
     */
    public final int kind;
    /**
     * Its type depends on kind. It is public and not final, and the (int, boolean) constructor
     * leaves it null.
     */
    public Object payload;
    public static volatile MultiplexDelegate instance;

    public MultiplexDelegate(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * A null image gives null, so the acquire methods pass "no image available" through unchanged.
     * Otherwise the image is wrapped in r0_2 with a Size taken from its width and height.
     */
    public static r0_2 wrapImageProxy(B.d0_2 image) {
        if (image == null) {
            return null;
        }
        Size size = new Size(image.getWidth(), image.getHeight());
        return new r0_2(image, size, new L.c_2(new T.i_2(null, J0_2.b, image.f().c())));
    }

    // Returns the use case kinds that are missing for the requested mode, or null when none is missing.
    public static F.d_2 validateCameraMode(C.a_2 cameraMode, List<B0> dynamicRanges) {
        // An empty list skips both scans and leaves both flags false, so every mode reports its
        // missing use case.
        boolean isCollection = dynamicRanges instanceof Collection;
        boolean hasImageCapture = false;
        if (!isCollection || !dynamicRanges.isEmpty()) {
            for (final B0 useCase : dynamicRanges) {
                if (useCase instanceof X_2) {
                    hasImageCapture = true;
                    break;
                }
            }
        }
        boolean hasLowLatency = false;
        if (!isCollection || !dynamicRanges.isEmpty()) {
            for (final B0 useCase : dynamicRanges) {
                // Either an l0_2 instance or an element accepted by g_2.D satisfies the modes with
                // ordinals 0 to 2.
                if (useCase instanceof l0_2 || g_2.D(useCase)) {
                    hasLowLatency = true;
                    break;
                }
            }
        }
        String missing;
        // Ordinals 0 to 2 need a flagged use case and ordinal 3 needs an X_2. Any other ordinal
        // throws NoWhenBranchMatchedException. For example, ordinal 3 with a list holding only an
        // l0_2 leaves hasImageCapture false, so the IMAGE_CAPTURE text is returned inside F.d_2.
        switch (cameraMode.a().ordinal()) {
            case 0:
            case 1:
            case 2: {
                missing = D.e.PREVIEW + " or " + D.e.VIDEO_CAPTURE;
                if (hasLowLatency) {
                    missing = null;
                }
                break;
            }
            case 3: {
                missing = D.e.IMAGE_CAPTURE.toString();
                if (hasImageCapture) {
                    missing = null;
                }
                break;
            }
            default: {
                throw new NoWhenBranchMatchedException();
            }
        }
        // A null result means the mode's requirement is met.
        return missing != null ? new F.d_2(missing, cameraMode) : null;
    }

    // Tries every candidate first with and then without it, in priority order, and returns the first supported group.
    public F.e resolveFeaturesByPriority(final g0_2 request, final ArrayList candidates, final int index, final List selected) {
        // Base case, reached once every candidate has been either included or excluded. The
        // request's required set comes first, then the chosen candidates in order. LinkedHashSet
        // drops duplicates and keeps the first position.
        if (index >= candidates.size()) {
            final Set required = (Set) request.f;
            final LinkedHashSet features = new LinkedHashSet(MapsKt.mapCapacity(required.size() + selected.size()));
            features.addAll(required);
            CollectionsKt.toCollection(selected, features);
            H4.h.a("DefaultFeatureGroupResolver", "getFeatureListResolvedByPriority: features = " + features + ", useCases = " + (List) request.d);
            final D.d_2 group = new D.d_2(features);
            // The y_2 payload decides whether the merged group is supported. A success wraps a
            // fresh group with the same features, and a failure returns the shared F.b_2.a.
            return ((y_2) this.payload).q(group, request) ? new F.a_2(new D.d_2(features)) : F.b_2.a;
        }
        // The recursion is one level deep per candidate. With candidates [A, B] the groups tried
        // are {A,B}, {A}, {B}, then {} on top of the required set, so up to 2^n checks are made.
        final int next = index + 1;
        final Object candidate = candidates.get(index);
        // The include branch works on a copy, so the exclude branch below still sees the original
        // selected list.
        final ArrayList withCandidate = new ArrayList(selected.size() + 1);
        withCandidate.addAll(selected);
        withCandidate.add(candidate);
        final F.e result = this.resolveFeaturesByPriority(request, candidates, next, withCandidate);
        if (result instanceof F.a_2) {
            return result;
        }
        // Reached only when no group containing this candidate succeeded.
        return this.resolveFeaturesByPriority(request, candidates, next, selected);
    }

    public static C5.X_2 getDefaultCameraSelector() {
        return new C5.X_2(a0_2.X);
    }

    /**
     * Kind 11 holds an androidx.lifecycle.MutableLiveData and kind 14 an ArrayList, as required by
     * snapshotList. Every other kind holds a HashSet, as required by getUnmodifiableSet.
     */
    public MultiplexDelegate(int kind) {
        this.kind = kind;
        // Java matches case labels by value, not by position. Kind 14 still gets an ArrayList even
        // though default is written before it.
        switch (kind) {
            case 11: {
                this.payload = new androidx.lifecycle.MutableLiveData();
                new HashMap();
                break;
            }
            default: {
                this.payload = new HashSet();
                break;
            }
            case 14: {
                this.payload = new ArrayList();
                new HashMap();
                new HashMap();
                break;
            }
        }
    }

    /**
     * payload stays null until something assigns the public field directly.
     */
    public MultiplexDelegate(int kind, boolean unused) {
        this.kind = kind;
    }

    /**
     * Kind 4. params becomes the payload that x writes into the outgoing Parcel.
     */
    public MultiplexDelegate(B4.h request, B4.a_2 params) {
        this.kind = 4;
        this.payload = params;
    }

    public MultiplexDelegate(Z4.d0_2 owner) {
        this.kind = 28;
        // A null owner fails here with NullPointerException, not later inside logMessage, which
        // reads kind 28's payload.
        Objects.requireNonNull(owner);
        this.payload = owner;
    }

    public MultiplexDelegate(L0_2 measurement) {
        this.kind = 29;
        // Kind 29's payload is used by a() to record events.
        Objects.requireNonNull(measurement);
        this.payload = measurement;
    }

    public MultiplexDelegate(EditText text) {
        this.kind = 12;
        // Kind 12 holds a new z0_2 built around the given EditText.
        this.payload = new z0_2(text);
    }

    /**
     * Only a string of exactly one character is mapped, through v0_2.e. Null, "" or "ab" give
     * UNINITIALIZED. TextUtils.isEmpty returns true for null, so length() is never called on null.
     */
    public static MultiplexDelegate ofChar(String code) {
        s0_2 state;
        if (TextUtils.isEmpty(code) || code.length() != 1) {
            state = s0_2.UNINITIALIZED;
        }
        else {
            state = v0_2.e(code.charAt(0));
        }
        return new MultiplexDelegate(27, state);
    }

    /**
     * The empty check runs without the lock as a quick path. An empty list gives the immutable
     * emptyList, and any other state gives a mutable copy that is made under the list's own
     * monitor.
     */
    public List<Object> snapshotList() {
        if (((ArrayList)this.payload).isEmpty()) {
            return Collections.emptyList();
        }
        synchronized (this.payload) {
            return new ArrayList<>((ArrayList<Object>)this.payload);
        }
    }

    /**
     * The wrapper is a read-only view, not a copy. Reads through it see later changes to the set,
     * and the lock covers only the wrapper's creation.
     */
    public Set<Object> getUnmodifiableSet() {
        synchronized (this.payload) {
            return Collections.unmodifiableSet((HashSet<Object>)this.payload);
        }
    }

    // Picks the log channel for the given level and variant flags and forwards the message with up to three arguments.
    public void logMessage(int level, String message, List args, boolean serviceChannel, boolean internalChannel) {
        final D1.e owner = (Z4.d0_2) this.payload;
        // j0_2.j is called on the logger before any of its channels is read.
        final O_2 logger = ((j0_2) owner.X).p0;
        j0_2.j(logger);
        M_2 channel;
        // level is 1-based. Level 1 goes to w0, 2 to q0, r0 or p0, 4 to x0, 5 to t0, u0 or s0, and
        // 3 or any other value to v0. serviceChannel is checked before internalChannel, so level 5
        // with flags false and true goes to s0.
        switch (level - 1) {
            case 0: {
                channel = logger.w0;
                break;
            }
            case 1: {
                if (serviceChannel) {
                    channel = logger.q0;
                }
                else if (!internalChannel) {
                    channel = logger.r0;
                }
                else {
                    channel = logger.p0;
                }
                break;
            }
            case 3: {
                channel = logger.x0;
                break;
            }
            case 4: {
                if (serviceChannel) {
                    channel = logger.t0;
                }
                else if (!internalChannel) {
                    channel = logger.u0;
                }
                else {
                    channel = logger.s0;
                }
                break;
            }
            default: {
                channel = logger.v0;
                break;
            }
        }
        // One to three arguments pick the matching overload. The 1 and 2 argument forms take the
        // message last, and the 3 argument form takes it first. No arguments, or more than three,
        // logs only the message.
        switch (args.size()) {
            case 1: {
                channel.b(args.get(0), message);
                return;
            }
            case 2: {
                channel.c(args.get(0), args.get(1), message);
                return;
            }
            case 3: {
                channel.d(message, args.get(0), args.get(1), args.get(2));
                return;
            }
            default: {
                channel.a(message);
                return;
            }
        }
    }

    /**
     * Kind 3. equals, hashCode and toString delegate to the B.h built here.
     */
    public MultiplexDelegate(final Size size, final Rect rect, final int rotationDegrees) {
        this.kind = 3;
        this.payload = new B.h(size, rect, rotationDegrees);
    }

    @Override
    public void onListen(Object arguments, final EventSink callback) {
        // The sink goes into the field that matches kind. Kind 7 also calls the handler's a()
        // right after storing it, and onCancel does the same after clearing it.
        switch (this.kind) {
            default: {
                ((T6.c_2) this.payload).a = callback;
                break;
            }
            case 20: {
                ((f_2) this.payload).Y.s0 = callback;
                break;
            }
            case 7: {
                final n_2 handler = (n_2) this.payload;
                handler.a = callback;
                handler.a();
                break;
            }
        }
    }

    @Override
    public void onCancel() {
        // Mirrors onListen: the same field is cleared to null, so events are no longer sent to the
        // old sink.
        switch (this.kind) {
            default: {
                ((T6.c_2) this.payload).a = null;
                break;
            }
            case 20: {
                ((f_2) this.payload).Y.s0 = null;
                break;
            }
            case 7: {
                final n_2 handler = (n_2) this.payload;
                handler.a = null;
                handler.a();
                break;
            }
        }
    }

    @Override
    public void V(final H_2 loadable, final long n, final long n2, final boolean released) {
        final W3.y_2 task = (W3.y_2) loadable;
    }

    @Override
    public void W(final Throwable throwable) {
        // Kind 2 responds to a failure by closing its S_2. Every other kind passes the throwable
        // to the Y.i_2 through b.
        switch (this.kind) {
            default: {
                ((Y.i_2)this.payload).b(throwable);
                break;
            }
            case 2: {
                ((S_2)this.payload).close();
                break;
            }
        }
    }

    @Override
    public void a(final String origin, final String name, final Bundle bundle) {
        final L0_2 measurement = (L0_2) this.payload;
        if (TextUtils.isEmpty(origin)) {
            measurement.H("auto", "_err", bundle, true, true, System.currentTimeMillis());
            return;
        }
        throw new IllegalStateException("Unexpected call on client side");
    }

    @Override
    public B.d0_2 acquireLatestImage() {
        // Like u(), a null image from the source stays null after wrapping.
        return wrapImageProxy(((com.google.android.gms.internal.measurement.J1_2)this.payload).acquireLatestImage());
    }

    @Override
    public I6.f_2 getPhone() {
        // A missing phone entry gives null, not an empty result.
        final l8_2 entry = ((p8_2)this.payload).phone;
        I6.f_2 result = null;
        if (entry != null) {
            result = new I6.f_2(entry.number, entry.type);
        }
        return result;
    }

    @Override
    public void b0(final Object o) {
        final I2.c_2 listener = (I2.c_2)o;
        final LocationAvailability availability = (LocationAvailability)this.payload;
        // The check and the callback run while holding the listener's monitor.
        synchronized (listener) {
            boolean available;
            // A status below 1000 counts as available. For example, 1000 is unavailable, and then
            // b(3) fires only when A7.b_2.a(listener.b) is false and a callback is set.
            if (availability.locationStatus < 1000) {
                available = true;
            }
            else {
                available = false;
            }
            if (!available) {
                if (!A7.b_2.a(listener.b)) {
                    final H2.a_2 callback = listener.c.g;
                    if (callback != null) {
                        callback.b(3);
                    }
                }
            }
        }
    }

    @Override
    public int getFormat() {
        return ((p8_2)this.payload).format;
    }

    @Override
    public void close() {
        ((com.google.android.gms.internal.measurement.J1_2)this.payload).close();
    }

    @Override
    public I6.c_2 getDriverLicense() {
        final h8 info = ((p8_2)this.payload).driverLicense;
        if (info != null) {
            // The 14 license fields are copied in the order the I6.c_2 constructor takes them.
            return new I6.c_2(info.documentType, info.firstName, info.middleName, info.lastName, info.gender, info.addressStreet, info.addressCity, info.addressState, info.addressZip, info.licenseNumber, info.issueDate, info.expiryDate, info.birthDate, info.issuingCountry);
        }
        return null;
    }

    @Override
    public void e(final c0_2 listener, final Executor executor) {
        // The listener is wrapped in A.h together with this delegate before it is registered on
        // the payload with the given executor.
        final A.h wrapper = new A.h(5, this, listener);
        ((com.google.android.gms.internal.measurement.J1_2)this.payload).e(wrapper, executor);
    }

    @Override
    public D3.f_2 e0(final H_2 loadable, final IOException ex, final int n) {
        final W3.y_2 task = (W3.y_2) loadable;
        if (!((A_2)this.payload).p0) {
            final S.b_2 callback = ((A_2)this.payload).X;
        }
        // The same value is returned for every exception and retry count.
        return L_2.o0;
    }

    @Override
    public boolean equals(final Object o) {
        switch (this.kind) {
            default: {
                return super.equals(o);
            }
            case 3: {
                // Only kind 3 uses value equality. It compares the wrapped B.h against o itself.
                return ((B.h)this.payload).equals(o);
            }
        }
    }

    @Override
    public int f() {
        return ((com.google.android.gms.internal.measurement.J1_2)this.payload).f();
    }

    @Override
    public void g() {
        ((com.google.android.gms.internal.measurement.J1_2)this.payload).g();
    }

    @Override
    public int getHeight() {
        return ((com.google.android.gms.internal.measurement.J1_2)this.payload).getHeight();
    }

    @Override
    public Surface getSurface() {
        return ((com.google.android.gms.internal.measurement.J1_2)this.payload).getSurface();
    }

    @Override
    public int getWidth() {
        return ((com.google.android.gms.internal.measurement.J1_2)this.payload).getWidth();
    }

    @Override
    public int h() {
        return ((com.google.android.gms.internal.measurement.J1_2)this.payload).h();
    }

    @Override
    public Object collect(final FlowCollector collector, final Continuation continuation) {
        // The collector is wrapped in u_2 before being handed to the upstream S.b_2 flow.
        final u_2 wrapper = new u_2(collector, 0);
        final Object result = ((S.b_2) this.payload).collect(wrapper, continuation);
        // COROUTINE_SUSPENDED is passed through so the caller suspends. Any completed result is
        // replaced with Unit.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    @Override
    public int hashCode() {
        switch (this.kind) {
            default: {
                return super.hashCode();
            }
            case 3: {
                return ((B.h) this.payload).hashCode();
            }
        }
    }

    @Override
    public Rect getBoundingBox() {
        final Point[] points = ((p8_2)this.payload).cornerPoints;
        if (points != null) {
            // The extremes start at the opposite ends of the int range so that any real coordinate
            // replaces them. Points (2,5), (8,1), (4,9) give Rect(2, 1, 8, 9). An empty non-null
            // array leaves left and top at MAX_VALUE and right and bottom at MIN_VALUE.
            int right = Integer.MIN_VALUE;
            int left = Integer.MAX_VALUE;
            int top = Integer.MAX_VALUE;
            int bottom = Integer.MIN_VALUE;
            for (int index = 0; index < points.length; ++index) {
                final Point point = points[index];
                left = Math.min(left, point.x);
                right = Math.max(right, point.x);
                top = Math.min(top, point.y);
                bottom = Math.max(bottom, point.y);
            }
            return new Rect(left, top, right, bottom);
        }
        return null;
    }

    @Override
    public byte[] getRawBytes() {
        return ((p8_2)this.payload).rawBytes;
    }

    @Override
    public String getRawValue() {
        return ((p8_2)this.payload).rawValue;
    }

    @Override
    public b1_2 getCalendarEvent() {
        final f8_2 person = ((p8_2)this.payload).calendarEvent;
        if (person == null) {
            return null;
        }
        // start and end are converted separately, so either one can be null on its own in the
        // result.
        final e8_2 first = person.start;
        I6.b_2 firstValue;
        if (first == null) {
            firstValue = null;
        }
        else {
            firstValue = new I6.b_2(first.rawValue);
        }
        final e8_2 second = person.end;
        I6.b_2 secondValue = null;
        if (second != null) {
            secondValue = new I6.b_2(second.rawValue);
        }
        // The argument order is summary, description, location, organizer, status, start, end.
        return new b1_2(person.summary, person.description, person.location, person.organizer, person.status, firstValue, secondValue);
    }

    @Override
    public int getValueType() {
        return ((p8_2)this.payload).valueType;
    }

    @Override
    public Point[] getCornerPoints() {
        return ((p8_2)this.payload).cornerPoints;
    }

    @Override
    public I6.d_2 getEmail() {
        final i8_2 email = ((p8_2)this.payload).email;
        I6.d_2 result;
        if (email == null) {
            result = null;
        }
        else {
            result = new I6.d_2(email.type, email.address, email.subject, email.body);
        }
        return result;
    }

    @Override
    public void onError(final Throwable t) {
        // Errors are ignored while the C_2's h_2 flag is false. Otherwise the refresher runs if
        // one is set.
        if (!((C_2)this.payload).h_2.get()) {
            return;
        }
        H4.h.d("CameraPresencePrvdr", "Error from source camera presence observable. Triggering refresh.", t);
        final g0_2 refresher = ((C_2)this.payload).e;
        if (refresher != null) {
            refresher.a();
        }
    }

    @Override
    public I6.e getGeoPoint() {
        final j8_2 point = ((p8_2)this.payload).geoPoint;
        if (point == null) {
            return null;
        }
        return new I6.e(point.lat, point.lng);
    }

    @Override
    public void q(final Object result) {
        // Kind 2 ignores the result. Other kinds complete the Y.i_2 with it, and if a() throws,
        // that error is passed to b() so the completer still finishes.
        switch (this.kind) {
            default: {
                final Y.i_2 completer = (Y.i_2) this.payload;
                try {
                    completer.a(result);
                } catch (Throwable error) {
                    completer.b(error);
                }
                return;
            }
            case 2: {
                final Void ignored = (Void) result;
                return;
            }
        }
    }

    @Override
    public void q0(final H_2 loadable, final long n, final long n2) {
        final W3.y_2 task = (W3.y_2) loadable;
    }

    @Override
    public I2.a_2 getUrl() {
        final n8_2 entry = ((p8_2)this.payload).url;
        if (entry == null) {
            return null;
        }
        // The leading 2 tags the URL form and pairs with title and url. getSms uses 1 with message
        // and phone number.
        return new I2.a_2(2, entry.title, entry.url);
    }

    @Override
    public I2.a_2 getSms() {
        final m8 entry = ((p8_2)this.payload).sms;
        if (entry == null) {
            return null;
        }
        return new I2.a_2(1, entry.message, entry.phoneNumber);
    }

    @Override
    public PdfDocument t(final Context context, final PdfiumCore pdfiumCore, final String password) {
        // payload must be the document's bytes for this kind. The password is passed straight to
        // Pdfium.
        return pdfiumCore.newDocument((byte[])this.payload, password);
    }

    @Override
    public String toString() {
        switch (this.kind) {
            default: {
                return super.toString();
            }
            case 3: {
                return ((B.h) this.payload).toString();
            }
        }
    }

    @Override
    public B.d0_2 u() {
        return wrapImageProxy(((com.google.android.gms.internal.measurement.J1_2)this.payload).u());
    }

    @Override
    public m_2 getWifi() {
        final o8_2 entry = ((p8_2)this.payload).wifi;
        if (entry == null) {
            return null;
        }
        // The trailing 4 is passed unchanged to m_2.
        return new m_2(entry.ssid, entry.password, entry.encryptionType, 4);
    }

    public Z_2 createSession() {
        // The settings map comes from the r_2 payload. A new Y_2 is set on the session after
        // construction.
        final Map settings = ((r_2)this.payload).f();
        final Y_2 defaults = new Y_2();
        final Z_2 session = new Z_2(settings);
        session.p0 = defaults;
        return session;
    }

    @Override
    public void x(final Object o, final Object o2) {
        final x4.e client = (B4.i_2)o;
        final d5.i_2 completion = (d5.i_2)o2;
        final B4.g_2 callback = new B4.g_2(0, completion);
        final J4.a_2 service = (B4.e)client.t();
        // The write order is the interface token, then the callback wrapping completion, then the
        // stored params. The receiving side reads in the same order, so reordering these calls
        // would break decoding.
        final Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(service.e_2);
        J4.c_2.d(parcel, callback);
        J4.c_2.c(parcel, (B4.a_2)this.payload);
        // The call is made with 1 as its second argument.
        service.d(parcel, 1);
    }

    // Syncs the camera factory, repository and listeners with the new camera list and rolls back on failure.
    @Override
    public void y(final Object value) {
        final Iterable cameras = (List) value;
        // Updates arriving while the h_2 flag is false, or before a factory exists, are dropped.
        if (!((C_2) this.payload).h_2.get()) {
            return;
        }
        final l_2 factory = ((C_2) this.payload).c;
        if (factory == null) {
            return;
        }
        List ids;
        // A null list is treated as empty, so the factory is told that no cameras are present.
        if (cameras != null) {
            final ArrayList cameraIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(cameras, 10));
            ids = cameraIds;
            for (final s_2 camera : (Iterable<s_2>) cameras) {
                cameraIds.add(camera.a());
            }
        }
        else {
            ids = CollectionsKt.emptyList();
        }
        try {
            factory.e(ids);
        } catch (Exception ex) {
            H4.h.d("CameraPresencePrvdr", "CameraFactory failed to update. Triggering refresh.", ex);
            final g0_2 refresher = ((C_2) this.payload).e;
            if (refresher != null) {
                refresher.a();
            }
            return;
        }
        // The current list is rebuilt from the factory's ids, not from the input. Each entry is an
        // s_2 holding a single-id list and null.
        final Iterable available = factory.a();
        final ArrayList current = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(available, 10));
        final Iterator availableIterator = available.iterator();
        while (availableIterator.hasNext()) {
            final String id = (String) availableIterator.next();
            Intrinsics.checkNotNull(id);
            final ArrayList idList = CollectionsKt.arrayListOf(new String[] { id });
            current.add(new s_2(idList, null));
        }
        final C_2 holder = (C_2)this.payload;
        final List previous = CollectionsKt.toList(holder.g);
        // An equal list is a no-op. Previous [A,B] and current [B,C] give added {C} and removed
        // {A}.
        if (!current.equals(previous)) {
            final Set previousSet = CollectionsKt.toSet(previous);
            final Set currentSet = CollectionsKt.toSet(current);
            final Set added = SetsKt.minus(currentSet, previousSet);
            final Set removed = SetsKt.minus(previousSet, currentSet);
            final ArrayList updated = new ArrayList();
            final ArrayList currentIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(current, 10));
            for (final s_2 camera : (ArrayList<s_2>) current) {
                currentIds.add(camera.a());
            }
            // The order is: d() for removed cameras, the repository, each listener, then g is
            // replaced, then b() for added cameras, then c(added, removed).
            try {
                final Iterator removedIterator = removed.iterator();
                while (removedIterator.hasNext()) {
                    holder.d(((s_2) removedIterator.next()).a());
                }
                final G_2 repository = holder.d;
                if (repository != null) {
                    H4.h.a("CameraPresencePrvdr", "Updating CameraRepository...");
                    repository.a(currentIds);
                    // updated records each component that has taken the new ids, so a rollback
                    // reverts only those, newest first.
                    updated.add(repository);
                    H4.h.a("CameraPresencePrvdr", "CameraRepository updated successfully.");
                }
                if (!holder.i.isEmpty()) {
                    H4.h.a("CameraPresencePrvdr", "Updating " + holder.i.size() + " dependent listeners...");
                    for (final e0_2 listener : (CopyOnWriteArrayList<e0_2>) holder.i) {
                        listener.a(currentIds);
                        updated.add(listener);
                    }
                }
                holder.g = current;
                final Iterator addedIterator = added.iterator();
                while (addedIterator.hasNext()) {
                    holder.b(((s_2) addedIterator.next()).a());
                }
                holder.c(added, removed);
            }
            catch (Exception ex) {
                H4.h.d("CameraPresencePrvdr", "A core module failed to update. Rolling back changes.", ex);
                // Each reverted component gets the previous ids. A failing component is logged and
                // skipped so the others still revert.
                final ArrayList previousIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(previous, 10));
                final Iterator previousIterator = previous.iterator();
                while (previousIterator.hasNext()) {
                    previousIds.add(((s_2) previousIterator.next()).a());
                }
                final Iterator reversed = CollectionsKt.asReversed(updated).iterator();
                while (true) {
                    if (!reversed.hasNext()) {
                        break;
                    }
                    final e0_2 listener = (e0_2) reversed.next();
                    try {
                        listener.a(previousIds);
                    }
                    catch (Exception rollbackError) {
                        H4.h.d("CameraPresencePrvdr", "Failed to rollback listener: " + listener, rollbackError);
                    }
                }
                // b() and d() are swapped here, which re-announces removed cameras and withdraws
                // added ones.
                final Iterator removedIterator = removed.iterator();
                while (removedIterator.hasNext()) {
                    holder.b(((s_2) removedIterator.next()).a());
                }
                final Iterator addedIterator = added.iterator();
                while (addedIterator.hasNext()) {
                    holder.d(((s_2) addedIterator.next()).a());
                }
                return;
            }
        }
    }

    @Override
    public b1_2 getContactInfo() {
        final g8_2 document = ((p8_2)this.payload).contactInfo;
        b1_2 nameInfo = null;
        if (document == null) {
            return null;
        }
        // A missing name leaves nameInfo null, and the rest of the contact is still built.
        final k8_2 name = document.name;
        if (name != null) {
            nameInfo = new b1_2(name.formattedName, name.pronunciation, name.prefix, name.first, name.middle, name.last, name.suffix);
        }
        final ArrayList<I6.f_2> phones = new ArrayList<I6.f_2>();
        final l8_2[] entries = document.phones;
        if (entries != null) {
            for (int i = 0; i < entries.length; ++i) {
                final l8_2 entry = entries[i];
                if (entry != null) {
                    phones.add(new I6.f_2(entry.number, entry.type));
                }
            }
        }
        final List<I6.d_2> emails = new ArrayList<I6.d_2>();
        final i8_2[] emailEntries = document.emails;
        if (emailEntries != null) {
            for (int j = 0; j < emailEntries.length; ++j) {
                final i8_2 email = emailEntries[j];
                if (email != null) {
                    emails.add(new I6.d_2(email.type, email.address, email.subject, email.body));
                }
            }
        }
        final String[] values = document.urls;
        // Null arrays become empty lists and null elements are skipped. urls comes from
        // Arrays.asList, so it is fixed-size and backed by the array, while the other lists are
        // mutable.
        final List urls = values != null ? Arrays.asList(values) : new ArrayList();
        final List<I6.a_2> addresses = new ArrayList<I6.a_2>();
        final d8_2[] items = document.addresses;
        if (items != null) {
            for (int k = 0; k < items.length; ++k) {
                final d8_2 item = items[k];
                if (item != null) {
                    addresses.add(new I6.a_2(item.type, item.lines));
                }
            }
        }
        // The argument order is name, organization, title, phones, emails, urls, addresses.
        return new b1_2(nameInfo, document.organization, document.title, phones, emails, urls, addresses);
    }
}
