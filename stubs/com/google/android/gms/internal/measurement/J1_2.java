// Stands in for a Play services class that serves two callers: the camera's image reader (an
// ImageReader queue fed by the camera device) and a listener holder (a listener and its key; it runs a
// notifier with its listener).
package com.google.android.gms.internal.measurement;

import B.d0_2;
import H.c0_2;
import gmscall.HolderKey;
import android.view.Surface;
import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class J1_2 implements H.d0_2 {
    private final int width;
    private final int height;
    private final int format;
    private final int maxImages;
    private final Surface surface;
    private final ArrayDeque<d0_2> images = new ArrayDeque<>();
    private c0_2 imageListener;
    private Executor executor;
    private boolean closed;
    public final Object listener;
    public final HolderKey key;

    public J1_2(int width, int height, int format, int maxImages, Surface surface) {
        this.width = width;
        this.height = height;
        this.format = format;
        this.maxImages = maxImages;
        this.surface = surface;
        this.listener = null;
        this.key = null;
    }

    public J1_2(Object listener, HolderKey key) {
        this.width = 0;
        this.height = 0;
        this.format = 0;
        this.maxImages = 0;
        this.surface = null;
        this.listener = listener;
        this.key = key;
    }

    // As a listener holder: the holder of the listener and its key.
    public J1_2 l() {
        return this;
    }

    // As a listener holder: runs the notifier with the listener.
    public void notifyListener(listeners.ResultConsumer notifier) {
        notifier.onLocationResult(listener);
    }

    // The camera delivers an image: it is queued (the oldest dropped when full) and the listener told.
    public synchronized void offer(d0_2 image) {
        if (images.size() == maxImages) {
            images.poll();
        }
        images.add(image);
        if (imageListener != null) {
            c0_2 target = imageListener;
            executor.execute(() -> target.c(this));
        }
    }

    @Override
    public synchronized d0_2 acquireLatestImage() {
        if (closed) {
            throw new IllegalStateException("ImageReader is closed");
        }
        d0_2 latest = images.pollLast();
        images.clear();
        return latest;
    }

    @Override
    public synchronized d0_2 u() {
        return images.poll();
    }

    @Override
    public synchronized void close() {
        closed = true;
        images.clear();
        imageListener = null;
    }

    @Override
    public int f() {
        return format;
    }

    @Override
    public synchronized void g() {
        imageListener = null;
        executor = null;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public Surface getSurface() {
        return surface;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int h() {
        return maxImages;
    }

    @Override
    public synchronized void e(c0_2 listener, Executor executor) {
        this.imageListener = listener;
        this.executor = executor;
    }
}
