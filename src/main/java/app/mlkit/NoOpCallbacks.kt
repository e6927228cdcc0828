/*
 * One class implements many unrelated callback interfaces, mostly with fixed answers (null, 0f,
 * true, an empty body) or an UnsupportedOperationException, and it also runs the wireframe capture
 * path of ScreenRecorder. captureDisplayRotation stamps the capture time and rotation, captureView
 * maps one view into a WindowSnapshot kept in the shared wireframeState keyed by that view, and
 * publishWireframes turns the stored snapshots into a Frame. publishWireframes then gives the
 * frame to the recording state and listeners, and steps through states.b, c and d, which can hand
 * a screenshot task to the capture thread. captureView adds to b_2.a and b_2.b; publishWireframes
 * reads all the b_2 counters into RecordingStatsData and then zeroes them.
 */
package app.mlkit

import android.content.Context
import android.graphics.Rect
import android.view.Surface
import android.view.View
import android.view.WindowManager
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.platform.InspectableValue
import androidx.compose.ui.unit.Density
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.customview.widget.FocusStrategy
import androidx.emoji2.text.EmojiCompat
import androidx.lifecycle.viewmodel.CreationExtras
import app.bridge.BridgeRegistry
import app.capture.CaptureReadyCheck
import app.capture.CaptureThread
import ui.bitmap.ViewMatchPredicate
import app.capture.ViewSnapshotUpdate
import comments.DrawOpCollector
import app.components.ProvidedComponent
import app.dispatch.DispatchLambda
import app.frame.ColorValue
import app.frame.ElementFilters
import app.frame.StateListener
import app.lambda.Lambda
import app.lists.ListEdits
import app.ordering.EntryComparator
import app.pipeline.FramePipeline
import app.semantics2.WireframeMapper
import app.shared.dispatch.CallbackPair
import app.snapshot.Frame
import app.snapshot.FrameChild
import app.snapshot.Skeleton
import app.snapshot.WindowSnapshot
import app.stats.RecordingStatsData
import app.subscription.googleui.ListSync
import app.util.CollectionHelpers
import app.viewid.ViewIdentity
import app.visitors.SnapshotCheckVisitor
import app.wireframe.Mode
import app.wireframe.ScreenRecorder
import coil.network.NetworkObserver
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.cisco.android.bridge.model.BridgeInterface
import com.cisco.android.common.utils.MutableListObserver
import com.cisco.android.common.utils.validation.rules.Rule
import com.cisco.android.instrumentation.recording.capturer.b
import com.google.android.exoplayer2.extractor.ExtractorOutput
import com.google.android.exoplayer2.extractor.TrackOutput
import com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylist
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistParser
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistParserFactory
import com.google.android.exoplayer2.source.hls.playlist.l_2
import com.google.android.exoplayer2.upstream.ParsingLoadable
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.common.util.concurrent.b_2
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.crashlytics.internal.stacktrace.StackTraceTrimmingStrategy
import com.google.firebase.heartbeatinfo.HeartBeatConsumer
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

/**
 * variant is read only by toString: 2 gives "ZeroCornerSize", 14 gives "EmptyConsumer", and any
 * other value falls back to the default object string.
 */
class NoOpCallbacks(@JvmField val variant: Int) : CornerSize, InspectableValue, Rule.Result, b.a,
	StackTraceTrimmingStrategy, BillingClientStateListener, HeartBeatConsumer, EmojiCompat.SpanFactory,
	CreationExtras.Key<Any>, ExtractorOutput, HlsPlaylistParserFactory, Continuation<Any?, Any?>, Consumer<Any?>,
	NetworkObserver, MutableListObserver.Observer<BridgeInterface>, ComponentFactory<Any>,
	FocusStrategy.BoundsAdapter<AccessibilityNodeInfoCompat> {

	/**
	 * The continuation ignores how the task ended and always yields null.
	 */
	override fun then(task: Task<Any?>): Any? {
		return null
	}

	override fun createPlaylistParser(): ParsingLoadable.Parser<HlsPlaylist> {
		// The no-argument factory builds a parser for the fixed l_2.n playlist with no previous
		// media playlist, while the overload below passes its arguments straight through.
		return HlsPlaylistParser(l_2.n, null)
	}

	/**
	 * The corner size always resolves to 0 pixels, whatever the shape size or density.
	 */
	override fun toPx(shapeSize: Size, density: Density): Float {
		return 0f
	}

	override fun accept(t: Any?) {}

	/**
	 * Calling b, f or track throws at once.
	 */
	override fun b() {
		throw UnsupportedOperationException()
	}

	override fun getTrimmedStackTrace(stacktrace: Array<StackTraceElement>): Array<StackTraceElement> {
		// A trace of at most 1024 frames comes back as the same array, uncopied.
		if (stacktrace.size <= 1024)
			return stacktrace
		// keep the first 512 and the last 512 frames
		val trimmed = arrayOfNulls<StackTraceElement>(1024)
		System.arraycopy(stacktrace, 0, trimmed, 0, 512)
		// For 3000 frames the tail copy starts at index 2488, so trimmed holds frames 0–511 and
		// then 2488–2999; since the input is longer than 1024, no slot is left null before the
		// cast below.
		System.arraycopy(stacktrace, stacktrace.size - 512, trimmed, 512, 512)
		@Suppress("UNCHECKED_CAST")
		return trimmed as Array<StackTraceElement>
	}

	override fun createPlaylistParser(
		multivariantPlaylist: l_2,
		previousMediaPlaylist: HlsMediaPlaylist?
	): ParsingLoadable.Parser<HlsPlaylist> {
		return HlsPlaylistParser(multivariantPlaylist, previousMediaPlaylist)
	}

	/**
	 * e always reports true.
	 */
	override fun e(): Boolean {
		return true
	}

	override fun f() {
		throw UnsupportedOperationException()
	}

	override fun track(id: Int, type: Int): TrackOutput {
		throw UnsupportedOperationException()
	}

	/**
	 * The billing setup result is ignored.
	 */
	override fun onBillingSetupFinished(billingResult: BillingResult) {}

	fun captureDisplayRotation() {
		// When recording is off, the method returns before touching the time or the rotation.
		if (ScreenRecorder.mode == Mode.NONE)
			return
		val context = requireNotNull(ScreenRecorder.application)
		val wireframeState = ScreenRecorder.wireframeState
		// This time becomes the FrameChild timestamp in publishWireframes.
		wireframeState.lastCaptureTime = System.currentTimeMillis()
		val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
		// Display rotations map as 90 to 3, 180 to 2, 270 to 4, and 0 or anything else to 1.
		wireframeState.rotation = when (windowManager.defaultDisplay.rotation) {
			Surface.ROTATION_90 -> 3
			Surface.ROTATION_180 -> 2
			Surface.ROTATION_270 -> 4
			else -> 1
		}
		// Clearing changed means publishWireframes notifies listeners only if a later captureView
		// replaces or removes a snapshot.
		wireframeState.changed = false
	}

	/**
	 * Each call builds a new ProvidedComponent.
	 */
	override fun create(container: ComponentContainer): Any {
		return ProvidedComponent()
	}

	/**
	 * Returns true when recording is off or the view yields no snapshot; otherwise it returns the
	 * flag left by the SnapshotCheckVisitor below.
	 */
	fun captureView(view: View): Boolean {
		if (ScreenRecorder.mode == Mode.NONE)
			return true
		val wireframeState = ScreenRecorder.wireframeState
		// b_2.b counts one capture per call, and the finally block adds the elapsed nanoseconds to
		// b_2.a even if mapping throws.
		b_2.b++
		val nanoTime = System.nanoTime()
		val snapshot: WindowSnapshot? = try {
			run mapping@{
				// Filtering and sorting of the mapper entries run only when they are flagged as
				// changed, and sorting is skipped for zero or one entry.
				if (WireframeMapper.entriesChanged) {
					WireframeMapper.entriesChanged = false
					val entries = WireframeMapper.entries
					entries.removeAll(ElementFilters.removalPredicate)
					if (entries.size > 1)
						entries.sortWith(EntryComparator(1))
				}
				// a hidden view is only captured when its tag is set to true
				if (view.visibility != View.VISIBLE && view.getTag(2131362449) as? Boolean != true)
					return@mapping null
				// A fully transparent or excluded view yields null, which removes its stored
				// snapshot further down.
				if (view.alpha == 0f || WireframeMapper.isExcluded(view))
					return@mapping null
				// Views whose layout params are not window params skip the dim branch.
				val params = view.layoutParams as? WindowManager.LayoutParams
				val skeletons = ArrayList<Skeleton>()
				val location = WireframeMapper.location
				view.getLocationOnScreen(location)
				// The rect is in screen coordinates: a 100×50 view at (20, 300) gives Rect(20,
				// 300, 120, 350).
				val rect = Rect(0, 0, view.width, view.height)
				rect.offset(location[0], location[1])
				val windowRect: Rect
				if (params != null
					&& (params.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND) == WindowManager.LayoutParams.FLAG_DIM_BEHIND
					&& params.dimAmount > 0f
				) {
					// The right and bottom edges of windowRect and all edges of the dim skeleton
					// are left open at the Int extremes; publishWireframes later replaces them
					// with the first window's bounds.
					windowRect = Rect(location[0], location[1], Int.MAX_VALUE, Int.MAX_VALUE)
					// full-screen dim layer behind the window
					val dim = Skeleton(
						1,
						ColorValue((params.dimAmount * 255).toInt() shl 24),
						0,
						Rect(Int.MIN_VALUE, Int.MIN_VALUE, Int.MAX_VALUE, Int.MAX_VALUE),
						null,
						null,
						params.dimAmount == 1f
					)
					// dimAmount 0.5 gives alpha 127 shifted into the top byte, 0x7F000000, an
					// alpha-only color; the last Skeleton argument is true only when dimAmount is
					// exactly 1.
					CollectionHelpers.append(skeletons, dim)
				} else {
					windowRect = Rect(rect)
				}
				val viewSnapshot = WireframeMapper.mapView(view, rect, rect, 1f, 1f)
				// An empty skeleton list is stored as null.
				WindowSnapshot(
					ViewIdentity.idOf(view),
					windowRect,
					if (skeletons.isEmpty()) null else skeletons,
					listOf(viewSnapshot),
					android.support.v4.media.session.b_2.x(view)
				)
			}
		} finally {
			b_2.a += System.nanoTime() - nanoTime
		}

		val snapshots = wireframeState.snapshots
		val previous = snapshots[view]
		// Snapshots are compared with equals, so state is touched only on a real change.
		if (previous != snapshot) {
			if (snapshot != null)
				snapshots[view] = snapshot
			else snapshots.remove(view)
			// If the replaced snapshot was the origin reference, point and lastSnapshot are
			// cleared so publishWireframes picks a new origin.
			if (previous === wireframeState.lastSnapshot) {
				wireframeState.point.set(0, 0)
				wireframeState.lastSnapshot = null
			}
			if (previous != null)
				wireframeState.dirty.remove(previous)
			wireframeState.changed = true
		}

		// Pending updates matched by ViewMatchPredicate for this view are removed before the
		// newest update for it is appended.
		if (ScreenRecorder.mode == Mode.WIREFRAME_SCREENSHOT) {
			val pendingUpdates = ScreenRecorder.screenshotCapturer.pendingUpdates
			ListEdits.removeWhere(pendingUpdates, ViewMatchPredicate(view, 1))
			CollectionHelpers.append(pendingUpdates, ViewSnapshotUpdate(view, snapshot))
		}
		return if (snapshot != null) {
			// status starts true and only the visitor can clear it.
			val status = Ref.BooleanRef()
			status.element = true
			android.support.v4.media.session.b_2.u(snapshot, SnapshotCheckVisitor(status, 0))
			status.element
		} else true
	}

	fun allBridgesReady(): Boolean {
		// all() on an empty registry returns true.
		return BridgeRegistry.interfaces.all { it.c() }
	}

	fun publishWireframes() {
		if (ScreenRecorder.mode == Mode.NONE)
			return
		val wireframeState = ScreenRecorder.wireframeState
		// windows is rebuilt from the current snapshot map on every publish.
		val windows = ListSync.toWindowList(wireframeState.snapshots.toList())

		val window = windows.firstOrNull()
		if (window != null) {
			val dirty = wireframeState.dirty
			val point = wireframeState.point
			var rect = window.rect
			// A first window not yet in dirty becomes the origin: a rect at left 0, top 72 sets
			// point to (0, -72).
			if (!dirty.contains(window)) {
				point.set(-rect.left, -rect.top)
				wireframeState.lastSnapshot = window
			} else if (point.x != 0 || point.y != 0) {
				// Once a window is in dirty it is already shifted, so shifting a copy back by
				// point recovers its original screen rect without changing the stored one.
				rect = Rect(rect)
				rect.offset(-point.x, -point.y)
			}

			// resolve open bounds against the first window
			for (window2 in windows) {
				// Open edges are replaced in place with the reference rect's edges, so the dim
				// layers from captureView end up matching the first window's bounds.
				window2.skeletons?.forEach { skeleton ->
					val bounds = skeleton.rect
					if (bounds.left == Int.MIN_VALUE)
						bounds.left = rect.left
					if (bounds.top == Int.MIN_VALUE)
						bounds.top = rect.top
					if (bounds.right == Int.MAX_VALUE)
						bounds.right = rect.right
					if (bounds.bottom == Int.MAX_VALUE)
						bounds.bottom = rect.bottom
				}
				val bounds = window2.rect
				if (bounds.left == Int.MIN_VALUE)
					bounds.left = rect.left
				if (bounds.top == Int.MIN_VALUE)
					bounds.top = rect.top
				if (bounds.right == Int.MAX_VALUE)
					bounds.right = rect.right
				if (bounds.bottom == Int.MAX_VALUE)
					bounds.bottom = rect.bottom
			}

			// Each window not yet in dirty is shifted by point exactly once and then added to
			// dirty, so later publishes do not shift it again; with point (0, -72), a window at
			// top 72 moves to 0.
			if (point.x != 0 || point.y != 0) {
				val visitor = DrawOpCollector(2, wireframeState)
				for (i in 0 until windows.size) {
					val windowSnapshot = windows[i]
					if (!dirty.contains(windowSnapshot)) {
						windowSnapshot.rect.offset(point.x, point.y)
						windowSnapshot.skeletons?.forEach { visitor.invoke(it) }
						android.support.v4.media.session.b_2.u(
							windowSnapshot,
							DispatchLambda(9, wireframeState, visitor)
						)
						dirty.add(windowSnapshot)
					}
				}
			}
		}

		// Nanosecond sums are divided by 1,000,000 to give milliseconds, so 5,000,000 ns becomes
		// 5.0.
		val stats = RecordingStatsData(
			b_2.a / 1000000.0f,
			b_2.b,
			b_2.c / 1000000.0f,
			b_2.d,
			b_2.e / 1000000.0f,
			b_2.f_2,
			b_2.g / 1000000.0f,
			b_2.h,
			b_2.i
		)
		// Zeroing the counters makes each frame's stats cover only the captures since the previous
		// publish.
		b_2.a = 0L
		b_2.b = 0
		b_2.c = 0L
		b_2.d = 0
		b_2.e = 0L
		b_2.f_2 = 0
		b_2.g = 0f
		b_2.h = 0
		b_2.i = 0
		val timestamp = wireframeState.lastCaptureTime
		val first = windows.firstOrNull()
		// With no windows the bounds are an empty Rect, which takes the empty branch below.
		val bounds = if (first != null)
			Rect(first.rect)
		else Rect()
		val frameChildren = listOf(
			FrameChild(
				"1",
				timestamp,
				bounds,
				wireframeState.rotation,
				1,
				windows
			)
		)
		val frame = Frame(frameChildren)

		val states = wireframeState.states
		val listened = wireframeState.changed

		// Empty bounds stop wireframe recording and reset b and c, then fall through to refresh.
		if (frameChildren.first().bounds.isEmpty()) {
			ScreenRecorder
				.recording
				.isRecordWireframe = false
			states.b = null
			states.c = null
		} else {
			// Frames are added except when c is set and d is not; the flag is true while b is set
			// and d is not.
			if (states.c == null || states.d != null) {
				ScreenRecorder
					.recordingState
					.addWireframe(frame, states.b != null && states.d == null)
			}

			// Listeners hear only about frames whose snapshots changed since the last rotation
			// capture.
			if (listened)
				for (listener in ScreenRecorder.listeners)
					listener.onNewWireframe(frame, stats)

			// WIREFRAME mode leaves before the state steps and before refresh.
			if (ScreenRecorder.mode == Mode.WIREFRAME) return

			// The first non-empty frame is stored in b and returns without refresh.
			if (states.b == null) {
				ScreenRecorder
					.recording
					.isRecordWireframe = true
				states.b = frame
				return
			}

			// The second frame is stored in c, the masks are requested, state 1 is reported, and
			// the method tries to hand a task to the capture thread.
			if (states.c == null) {
				val capturer = ScreenRecorder.screenshotCapturer
				capturer.masks = ScreenRecorder.masksProvider?.onScreenMasksRequested()
				states.c = frame
				((states.a as FramePipeline).listener as StateListener).onStateChanged(1)
				val scheduler = capturer.scheduler
				val readyCheck = CaptureReadyCheck(capturer, 1)
				val action = Lambda(20, capturer, frame)
				val task = CallbackPair(readyCheck, action)
				val thread = scheduler.worker as CaptureThread
				var recordWireframe = false
				// The nested lock on the same object is reentrant, so it does not block. The task
				// is set only when the thread is not both alive and active and readyCheck passes,
				// and notifyAll then wakes threads waiting on the lock; otherwise b and c are
				// reset so the next publish starts over.
				synchronized(thread.lock) {
					val busy = synchronized(thread.lock) {
						thread.isAlive && thread.active.get()
					}
					if (!busy) {
						if (readyCheck.invoke() as Boolean) {
							thread.task = task
							(thread.lock as java.lang.Object).notifyAll()
							recordWireframe = true
						}
					}
				}
				ScreenRecorder
					.recording
					.isRecordWireframe = recordWireframe

				if (!recordWireframe) {
					states.b = null
					states.c = null
				}

				return
			}

			// After d is set, later frames return without refresh; until then, the frame is stored
			// in d, the flag is cleared, and refresh runs.
			if (states.d != null)
				return

			ScreenRecorder
				.recording
				.isRecordWireframe = false
			states.d = frame
		}

		(states.a as FramePipeline).refresh()
	}

	override fun obtainBounds(data: AccessibilityNodeInfoCompat, outBounds: Rect) {
		// Bounds are taken relative to the parent, not the screen.
		data.getBoundsInParent(outBounds)
	}

	override fun onAdded(element: BridgeInterface) {
		// Each registered listener hears about the added interface in registry order, and the same
		// holds for removal.
		for (listener in BridgeRegistry.listeners)
			listener.onBridgeInterfaceAdded(element)
	}

	override fun onRemoved(element: BridgeInterface) {
		for (listener in BridgeRegistry.listeners)
			listener.onBridgeInterfaceRemoved(element)
	}

	override fun shutdown() {}

	override fun toString(): String {
		return when (variant) {
			2 -> "ZeroCornerSize"
			14 -> "EmptyConsumer"
			else -> super.toString()
		}
	}

	companion object {

		@JvmField
		var sharedInstance: NoOpCallbacks? = null

		@JvmField
		val defaultInstance = NoOpCallbacks(3)
	}
}
