/*
 * Holds the shared state for frame-driven monitoring: the Choreographer of the constructing
 * thread, two helper objects built with a reference to this monitor, two int counters, and an
 * application and app-state listener that the constructor leaves unset. The observer value is only
 * created on first use. The fragmentActivityClass lookup by name runs once, at class load.
 */
package app.frame;

import android.app.Application;
import android.view.Choreographer;

import app.bridge.ClassLookup;
import app.functions.LazyInitializer;
import app.lazy.LazyValue;
import app.util.LazyUtils;
import com.cisco.android.common.utils.AppStateObserver;

public final class FrameMonitor {
    public static final Class fragmentActivityClass = ClassLookup.findClass("androidx.fragment.app.FragmentActivity");
    public final LazyValue observer = LazyUtils.lazy(new LazyInitializer(12, this));
    public final Choreographer choreographer;
    public final RunningTransitionWatcher frameHandler;
    public final InteractionRecorder frameRunnable;

    public Application application;
    public int frameCount;
    public int frameIndex;
    public AppStateObserver.Listener appStateListener;

    public FrameMonitor() {
        // Choreographer.getInstance returns the calling thread's choreographer, so construction
        // needs a thread with a Looper.
        this.choreographer = Choreographer.getInstance();
        this.frameHandler = new RunningTransitionWatcher(this);
        this.frameRunnable = new InteractionRecorder(0, this);
    }
}
