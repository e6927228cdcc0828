/*
 * Runs one deferred action chosen by kind, with target and argument as that action's receiver and
 * input. Each branch casts them to the types it needs, so a kind paired with objects of other
 * types throws ClassCastException when run. Kinds 0 to 28 each have their own branch. Any other
 * value, negative or above 28, runs the final default branch. The actions include a fragment
 * callback, a delayed startup task, orientation reporting, transport flushing with a latch, player
 * state updates, surface and audio track release, provider wiring, executor wrappers and task
 * completion. Nothing is kept between runs beyond what the targets themselves hold.
 */
package app.frame

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.SurfaceTexture
import android.media.AudioTrack
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.os.StrictMode
import android.view.Surface
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.profileinstaller.ProfileInstallerInitializer
import app.event.Priority
import app.interaction.Interaction
import app.recording.InteractionDispatcher
import app.recording.OrientationTracker
import app.startup.HandlerFactory
import app.startup.StartupTask
import app.transport.TransportSender
import app.util.AppUtils
import com.google.android.datatransport.runtime.u_2
import com.google.android.datatransport.runtime.v_2
import com.google.android.exoplayer2.A_2
import com.google.android.exoplayer2.D_2
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.G_2
import com.google.android.exoplayer2.audio.J_2
import com.google.android.exoplayer2.audio.t_2
import com.google.android.exoplayer2.s0_2
import com.google.android.exoplayer2.u0_2
import com.google.android.exoplayer2.util.c_2
import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView
import com.google.android.exoplayer2.z_2
import com.google.firebase.inject.Provider
import com.google.firebase.messaging.FirebaseMessaging
import com.microsoft.clarity.k.L_2
import java.util.Random
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch

class OrientationUpdater @JvmOverloads constructor(
    val kind: Int,

    val target: Any?,

    val argument: Any?
) : Runnable {

    /**
     * The fragment comes first here but is stored as argument, with the callback stored as target,
     * matching the order branch 0 reads them in.
     */
    constructor(fragment: Fragment, function: (Phase, Fragment) -> Unit) : this(0, function, fragment)

    override fun run() {
        when (kind) {


            // Only Phase.END is ever sent from this branch.
            0 -> (target as ((Phase, Fragment) -> Unit)).invoke(Phase.END, argument as Fragment)

            1 -> com.microsoft.clarity.i.r_2.a(target as com.microsoft.clarity.i.r_2, argument as Activity)

            2 -> com.microsoft.clarity.i.r_2.a(target as com.microsoft.clarity.i.r_2, argument as ((Any?) -> Unit))

            3 -> L_2.b(target as WebView, argument as L_2)

            4 -> com.microsoft.clarity.k.n_2.a(target as com.microsoft.clarity.k.n_2, argument as Activity)

            5 -> {
                val target = target as ProfileInstallerInitializer
                val argument = argument as Context
                val mainHandler: Handler
                // On API 28 and above the main-thread handler comes from HandlerFactory; older
                // versions build a plain Handler on the main looper.
                if (Build.VERSION.SDK_INT >= 28) {
                    mainHandler = HandlerFactory.create(Looper.getMainLooper())
                } else {
                    mainHandler = Handler(Looper.getMainLooper())
                }
                // nextInt(max(1000, 1)) yields 0 to 999, so the delay falls between 5000 and 5999
                // ms; a draw of 250 posts the task after 5250 ms.
                val randomDelay = 5000L + Random().nextInt(Math.max(1000, 1))
                mainHandler.postDelayed(StartupTask(argument, 0), randomDelay.toLong())
            }

            6 -> {
                val orientationTracker = target as OrientationTracker
                val interactionDispatcher = argument as InteractionDispatcher

                val currentOrientation = orientationTracker.orientation
                // Zero is never reported, and a reading equal to lastOrientation is skipped, so
                // only changes emit an Interaction. With lastOrientation at 0, the readings 1, 1,
                // 2 send one Interaction for 1 and one for 2.
                if (currentOrientation != 0 && currentOrientation != orientationTracker.lastOrientation) {
                    orientationTracker.lastOrientation = currentOrientation
                    interactionDispatcher.onInteraction(Interaction(AppUtils.generateId(), currentOrientation, System.currentTimeMillis()), null)
                }
            }

            7 -> {
                val eventDispatcher = target as TransportSender
                val csvCountDownLatch = argument as CountDownLatch

                val repositoryExporter = eventDispatcher.transport
                // The latch is counted down only when the transport is a u_2; any other transport
                // throws before countDown, so the latch stays where it was.
                if (repositoryExporter is u_2) {
                    repositoryExporter.a.a(Priority.HIGHEST).let { clear ->
                        v_2.a().d.a(clear, 1)
                    }
                    csvCountDownLatch.countDown()
                } else {
                    throw IllegalArgumentException("Expected instance of TransportImpl.")
                }
            }

            8 -> (target as WebView).loadUrl(argument as String)

            9 -> {
                val fullyDrawnReporter = target as androidx.activity.m_2
                val onBackPressedCallback = argument as androidx.activity.L_2
                fullyDrawnReporter.a.a(androidx.activity.g(onBackPressedCallback, fullyDrawnReporter))
            }

            10 -> {
                val runnable = argument as Runnable
                val serialExecutor = target as androidx.appcompat.app.k_2
                // The finally block calls a() on the executor whether the runnable returns or
                // throws.
                try {
                    runnable.run()
                } finally {
                    serialExecutor.a()
                }
            }

            11 -> {
                val exoPlayerImplInternal = target as A_2
                val simpleExoPlayer = argument as D_2

                // H is reduced by c on every run, but the timeline and position work below happens
                // only once it reaches zero. The d and f flags copy e into I (also setting J) and
                // g into X on every run.
                exoPlayerImplInternal.H -= simpleExoPlayer.c

                val playbackInfoUpdateListener = exoPlayerImplInternal.H

                var optionalTrue = false
                // Stays at -9223372036854775807, one above Long.MIN_VALUE, unless J is set and the
                // incoming b.b or b.d differs from C0's.
                var positionMs = -9223372036854775807L

                if (simpleExoPlayer.d) {
                    exoPlayerImplInternal.I = simpleExoPlayer.e
                    exoPlayerImplInternal.J = true
                }
                if (simpleExoPlayer.f) {
                    exoPlayerImplInternal.X = simpleExoPlayer.g
                }
                if (playbackInfoUpdateListener == 0) {
                    val newTimeline = simpleExoPlayer.b.a
                    if (!exoPlayerImplInternal.C0.a.p() && newTimeline.p()) {
                        exoPlayerImplInternal.D0 = -1
                        exoPlayerImplInternal.E0 = 0
                    }
                    if (!newTimeline.p()) {
                        val periods = (newTimeline as u0_2).h
                        // The loop pairs periods with p by index, so it relies on both having the
                        // same size, the condition passed to c_2.j.
                        c_2.j(periods.size == exoPlayerImplInternal.p.size)
                        for (i in periods.indices) {
                            (exoPlayerImplInternal.p.get(i) as z_2).b = periods.get(i)
                        }
                    }

                    if (exoPlayerImplInternal.J) {
                        optionalTrue = (simpleExoPlayer.b.b != exoPlayerImplInternal.C0.b
                                || simpleExoPlayer.b.d != exoPlayerImplInternal.C0.r)

                        if (optionalTrue) {
                            // Only when the new timeline's p() and b.b.a() are both false is
                            // period.e, filled by g, added to b.d. For example, d 1000 and e 200
                            // give a positionMs of 1200.
                            if (newTimeline.p() || simpleExoPlayer.b.b.a()) {
                                positionMs = simpleExoPlayer.b.d
                            } else {
                                positionMs = simpleExoPlayer.b.d
                                val mediaPeriodId = simpleExoPlayer.b.b
                                val period = exoPlayerImplInternal.o
                                newTimeline.g(mediaPeriodId.a, period)
                                positionMs += period.e
                            }
                        }
                    }
                    // Clearing J here means a later run recomputes optionalTrue only if d sets J
                    // again.
                    exoPlayerImplInternal.J = false
                    exoPlayerImplInternal.b1(
                        simpleExoPlayer.b,
                        1,
                        exoPlayerImplInternal.X,
                        optionalTrue,
                        exoPlayerImplInternal.I,
                        positionMs,
                        -1,
                        false
                    )
                }

                Unit
            }

            12 -> {
                val h = argument as s0_2
                val exoPlayer = target as G_2
                try {
                    synchronized(h) {}

                    try {
                        // b(true) runs in finally, so it is called even when v throws. An
                        // ExoPlaybackException is then logged and rethrown wrapped in a
                        // RuntimeException.
                        h.a.v(h.d, h.e)
                    } finally {
                        h.b(true)
                    }

                    Unit
                } catch (e: ExoPlaybackException) {
                    c_2.q("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e)
                    throw RuntimeException(e)
                }
            }

            13 -> {
                val audioRendererEventListenerWrapper = target as t_2
                val i = com.google.android.exoplayer2.util.z_2.a
                // Kinds 13, 19 and 20 forward the argument to v, g and M on the same s object
                // reached through c.a; they differ only in method and argument type.
                audioRendererEventListenerWrapper.c.a.s
                    .v(argument as String)
            }

            14 -> {
                val trackion = target as AudioTrack
                val releasedConditionVariable = argument as com.google.android.exoplayer2.util.e_2
                // Flush and release come first. The finally block then calls c() on the argument
                // and decrements the shared count J_2.i0 under J_2.g0, shutting down and nulling
                // J_2.h0 at zero. With i0 at 2, the first run leaves 1 and h0 alive, and the
                // second leaves 0 and shuts it down.
                try {
                    trackion.flush()
                    trackion.release()
                } finally {
                    releasedConditionVariable.c()
                    synchronized(J_2.g0) {
                        if (--J_2.i0 == 0) {
                            J_2.h0.shutdown()
                            J_2.h0 = null
                        }
                    }
                }
                Unit
            }

            15 -> {
                val releaseRunnable = target as com.google.android.exoplayer2.drm.e_2
                val drm = releaseRunnable.d
                // Work happens only when drm.p is nonzero and the runnable's c flag is false. In
                // that case drm.t must be non-null or the !! throws a NullPointerException, and
                // the runnable adds itself to drm.n after storing b.
                if (drm.p != 0 && !releaseRunnable.c) {
                    releaseRunnable.b = drm.g(drm.t!!, releaseRunnable.a, argument as com.google.android.exoplayer2.J_2,
                        false)
                    drm.n.add(releaseRunnable)
                }
            }

            16 -> {
                val b = target as com.google.android.exoplayer2.source.hls.playlist.b_2
                b.i = false
                b.c(argument as Uri)
            }

            17 -> {
                val dataSource = (target as com.google.android.exoplayer2.util.r_2).c()
                (argument as com.google.android.exoplayer2.upstream.i_2).a(dataSource)
            }

            18 -> {
                val audioRendererEventListenerWrapper = target as t_2
                val i = com.google.android.exoplayer2.util.z_2.a
                val simpleExoPlayer = audioRendererEventListenerWrapper.c.a
                // A0 is stored first, so the value passed to m.e inside w_2 is the one just kept
                // on the player.
                simpleExoPlayer.A0 = argument as com.google.android.exoplayer2.video.u_2
                simpleExoPlayer.m.e(25, com.google.android.exoplayer2.w_2(simpleExoPlayer.A0))
            }

            19 -> {
                val audioRendererEventListenerWrapper = target as t_2
                val i = com.google.android.exoplayer2.util.z_2.a
                audioRendererEventListenerWrapper.c.a.s
                    .g(argument as String)
            }

            20 -> {
                val audioRendererEventListenerWrapper = target as t_2
                val i = com.google.android.exoplayer2.util.z_2.a
                audioRendererEventListenerWrapper.c.a.s
                    .M(argument as Exception)
            }

            21 -> {
                val sphericalGLSurfaceView = target as SphericalGLSurfaceView
                val oldSurfaceTexture = sphericalGLSurfaceView.g
                val oldSurface = sphericalGLSurfaceView.h
                val surfaceTexture = argument as SurfaceTexture
                // The new texture and a Surface built on it are installed and handed to every
                // listener in a before anything old is released, so listeners receive the new
                // surface first.
                sphericalGLSurfaceView.g = surfaceTexture
                sphericalGLSurfaceView.h = Surface(surfaceTexture)

                val iterator = sphericalGLSurfaceView.a.iterator()
                var listener: SphericalGLSurfaceView.VideoSurfaceListener?
                while (iterator.hasNext()) {
                    listener = iterator.next() as SphericalGLSurfaceView.VideoSurfaceListener?
                    listener!!.d(sphericalGLSurfaceView.h)
                }

                // Both old values can be null when no texture was installed yet; the checks then
                // skip release.
                if (oldSurfaceTexture != null) {
                    oldSurfaceTexture.release()
                }

                if (oldSurface != null) {
                    oldSurface.release()
                }
            }

            22 -> {
                val optionalProvider = target as com.google.firebase.components.l_2
                val provider = argument as Provider<Any?>
                // Any b other than the shared l_2.d marker means provide already ran, so a second
                // run throws before touching the lock.
                if (optionalProvider.b !== com.google.firebase.components.l_2.d) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                // Swap in the provider under lock, then hand it to the pending handler
                val handler = synchronized(optionalProvider) {
                    val pending = optionalProvider.a
                    optionalProvider.a = null
                    optionalProvider.b = provider
                    pending
                }
                handler.f(provider)
            }

            23 -> {
                val lazySet = target as com.google.firebase.components.k_2
                val provider = argument as Provider<Any?>
                // While b is null, providers are queued in a. Once b exists, each provider is
                // resolved at once with get() and its value added to b, all under the same lock.
                synchronized(lazySet) {
                    if (lazySet.b == null) {
                        lazySet.a.add(provider)
                    } else {
                        lazySet.b.add(provider.get())
                    }
                }
            }

            24 -> {
                val runnableConfig = target as com.google.firebase.concurrent.a_2
                // Thread priority comes from c, and the StrictMode thread policy from d only when
                // d is non-null; both are applied before the argument runnable runs on this
                // thread.
                Process.setThreadPriority(runnableConfig.c)
                val vmPolicy = runnableConfig.d
                if (vmPolicy != null) {
                    StrictMode.setThreadPolicy(vmPolicy)
                }
                (argument as Runnable).run()
            }

            25 -> {
                val callable = target as Callable<*>
                val completer = argument as com.google.firebase.concurrent.g
                // A result from call goes to a and any Exception goes to b; an Error is not caught
                // and propagates out of run.
                try {
                    completer.a(callable.call())
                } catch (e: Exception) {
                    completer.b(e)
                }

            }

            26 -> {
                // The target is cast only, which throws for a wrong type; the static a receives
                // just the intent.
                target as com.google.firebase.messaging.k_2
                com.google.firebase.messaging.k_2.a(argument as Intent)
            }

            27 -> {
                val onCompleteListener = argument as com.google.android.gms.tasks.a_2
                val messaging = target as FirebaseMessaging
                // Kinds 27 and 28 share one shape: the result of a() goes to b, and any Exception
                // goes to a on the same listener.
                try {
                    onCompleteListener.b(messaging.a())
                } catch (e: Exception) {
                    onCompleteListener.a(e)
                }
            }

            28 -> {
                val onCompleteListener = argument as com.google.android.gms.tasks.a_2
                val source = target as com.google.firebase.messaging.m_2
                try {
                    onCompleteListener.b(source.a())
                } catch (e: Exception) {
                    onCompleteListener.a(e)
                }
            }


            else -> com.cyvazo.d_2.b(target as ((Any?) -> Unit), argument as Activity)
        }
    }
}
