/*
 * Shared state for frame-driven view tracking. It holds two sets of views, scheduling flags, a
 * frame rate limit that starts at 2, and four callback objects that each receive this tracker.
 */
package app.wireframe;

import app.frame.FrameMonitor;
import app.frame.FrameRunnable;

import app.mlkit.NoOpCallbacks;

import android.view.Choreographer;

import common.InteractionSink;

import java.util.HashSet;

public final class ViewChangeTracker {
    public boolean needsReset;
    public boolean isRealtime;
    public boolean isScheduled;
    /**
     * Volatile, so a cancellation set on one thread is visible to the others.
     */
    public volatile boolean isCancelled;
    public long lastDrawTime;
    public NoOpCallbacks callbacks;
    /**
     * Choreographer.getInstance binds to the constructing thread's Looper, so the tracker must be
     * created on a thread that has a Looper.
     */
    public final Choreographer choreographer = Choreographer.getInstance();
    public final FrameMonitor frameTimer = new FrameMonitor();
    public final HashSet pendingChangedViews = new HashSet<>();
    public final HashSet trackedViews = new HashSet<>();
    public int fpsLimit = 2;
    public final FrameRunnable frameCallback = new FrameRunnable(1, this);
    public final InteractionSink postFrameCallback = new InteractionSink(8, this);
    public final FrameCallbackDispatcher retryCallback = new FrameCallbackDispatcher(0, this);
    public final RootViewListener choreographerCallback = new RootViewListener(this);
}
