/*
 * Routes callbacks from many unrelated libraries through a single class. Each interface method
 * casts the mutable target field to the type it needs, so an instance only works through the
 * interfaces that match what target holds. The kind field picks the default target when none is
 * given, and it picks the branch in accept(Any). target is also replaced at runtime by
 * registerBreadcrumbHandler and by the emoji load callbacks. Several paths hand work to another
 * thread or object: root-view dispatch re-posts itself to a main-looper Handler, and the remote
 * call sends a one-way binder transaction.
 */
package app.adapters

import android.graphics.drawable.Drawable
import android.os.BadParcelableException
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.NetworkOnMainThreadException
import android.os.Parcel
import android.os.RemoteException
import android.os.SystemClock
import android.util.Log
import android.util.Pair
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.layout.LazyLayoutAnimateScrollScope
import androidx.compose.foundation.text.HandleState
import androidx.compose.foundation.text.selection.MouseSelectionObserver
import androidx.compose.foundation.text.selection.SelectionAdjustment
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.runtime.RecomposerErrorInfo
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.font.FontFamilyTypefaceAdapter
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.platform.EmojiCompatStatusDelegate
import androidx.compose.ui.text.platform.ImmutableBool
import androidx.constraintlayout.core.motion.utils.DifferentialInterpolator
import androidx.core.view.ViewPropertyAnimatorUpdateListener
import androidx.emoji2.text.EmojiCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentManagerImpl
import androidx.fragment.app.v_2
import androidx.lifecycle.viewModelScope
import client.ServicePayload
import coil.target.Target
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.ProductDetailsResult
import com.talravia.dalvivio.features.authentication.presentation.verification.VerificationViewModel
import com.talravia.dalvivio.features.main_app.reels.presentation.ReelsViewModel
import com.cisco.android.common.utils.ArrayListObserver
import com.cisco.android.common.utils.RootViewObserver
import com.cisco.android.common.utils.set.MutableSetWrapper
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.drm.DefaultDrmSession
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager
import com.google.android.exoplayer2.source.LoadEventInfo
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.text.Subtitle
import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.internal.measurement.L_2
import com.google.android.gms.internal.measurement.U_2
import com.google.android.gms.internal.measurement.Y_2
import com.google.android.gms.measurement.api.AppMeasurementSdk
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.shadow.ShadowViewDelegate
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventReceiver
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource
import holder.HeldValue
import host.HostComponent
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Predicate
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.launch
import legacy.LegacyVariant
import okhttp3.Route
import org.json.JSONException
import org.json.JSONObject
import pie.PieVariant
import reels.ReelsBusAction
import rootview.AttachNotifier
import rootview.DetachNotifier
import rootview.ElementStore
import rootview.RootViewTracker
import rootview.WrapperIterator
import service.RemoteService
import service.ServiceClientImpl
import verification.VerificationBusJob
import java.util.Collections
import java.util.HashSet
import java.util.LinkedHashSet

/**
 * kind is fixed at construction and is read only by accept(Any). target is a var because
 * registerBreadcrumbHandler and the emoji callbacks overwrite it after construction.
 */
class CallbackHub(
    @JvmField val kind: Int,
    @JvmField var target: Any?
) : LazyLayoutAnimateScrollScope,
    Consumer<Any>,
    ArrayListObserver.c<Any?>,
    RemoteCall<ServiceClientImpl, Void>,
    MutableSetWrapper.Wrapper<Any?>,
    AnalyticsEventReceiver,
    BreadcrumbSource,
    FontFamilyTypefaceAdapter,
    EmojiCompatStatusDelegate,
    RecomposerErrorInfo,
    Target,
    DifferentialInterpolator,
    ViewPropertyAnimatorUpdateListener,
    MouseSelectionObserver,
    ActivityResultCallback<ActivityResult>,
    ProductDetailsResponseListener,
    DefaultDrmSession.ReferenceCountListener,
    Subtitle,
    ShadowViewDelegate,
    Predicate<Any> {

    /**
     * flag is not used and target starts as null, so onEvent drops every event until
     * registerBreadcrumbHandler supplies a handler.
     */
    constructor(kind: Int, flag: Boolean) : this(kind, null as Any?)

    /**
     * owner is not kept. The hub gets kind 12 and holds the given value as its target.
     */
    constructor(owner: HostComponent, value: HeldValue) : this(12, value)

    /**
     * The target is derived from kind, so callers of this constructor must pass a kind whose
     * default matches the interface they will use.
     */
    constructor(kind: Int) : this(kind, createTarget(kind))

    companion object {
        @JvmField
        @Volatile
        var instance: CallbackHub? = null

        // Kind 3 yields the main-looper Handler that dispatchToRootListeners posts to. Kind 13
        // yields the insertion-ordered set that removeRoute edits. Kind 7 picks PieVariant on API
        // 28 or later and LegacyVariant below it. Any kind not listed yields a plain HashSet,
        // which is what getSnapshot expects.
        private fun createTarget(kind: Int): Any? =
            when (kind) {
                3 -> Handler(Looper.getMainLooper())
                7 -> if (Build.VERSION.SDK_INT >= 28) PieVariant(2) else LegacyVariant(2)
                13 -> LinkedHashSet<Any>()
                25 -> com.google.android.exoplayer2.source.hls.d_2(5, 1.0f, false, 0)
                else -> HashSet<Any>()
            }

        @JvmStatic
        @Throws(JSONException::class)
        fun buildEventJson(name: String, params: Bundle): String {
            val root = JSONObject()
            val data = JSONObject()
            for (k in params.keySet()) {
                val v = params.get(k)
                data.put(k, v)
            }
            root.put("name", name)
            root.put("parameters", data)
            return root.toString()
        }
    }

    // -------- Firebase Analytics events mirrored into Crashlytics breadcrumbs --------
    override fun onEvent(name: String, params: Bundle) {
        // Events that arrive before a handler is registered are dropped without logging.
        val handler = target as BreadcrumbHandler?
        if (handler == null) return
        // A serialization failure is logged as a warning and the event is lost, so analytics
        // delivery never throws into the caller.
        try {
            handler.handleBreadcrumb("\$A\$:" + buildEventJson(name, params))
        } catch (e: JSONException) {
            Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null)
        }
    }

    override fun registerBreadcrumbHandler(handler: BreadcrumbHandler) {
        // Each registration replaces the previous handler, so only the most recent one receives
        // breadcrumbs.
        target = handler
        // 3 is Log.DEBUG, so the confirmation is written only when debug logging is enabled for
        // the tag.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null)
        }
    }

    // -------- Root view notifications --------
    fun dispatchViewAttached(view: Any?) {
        // A null view returns without notifying anyone.
        val v = view as View? ?: return
        dispatchToRootListeners(v, AttachNotifier)
    }

    fun dispatchViewDetached(view: Any?) {
        val v = view as View? ?: return
        dispatchToRootListeners(v, DetachNotifier)
    }

    /**
     * When called off the main thread, the method posts itself to the Handler in target and
     * returns, so listeners always run on the main thread. This path therefore needs a hub whose
     * target is a Handler, as kind 3 provides.
     */
    fun dispatchToRootListeners(view: View, action: (RootViewObserver.Listener, View) -> Unit) {
        val isMainLooper = Looper.getMainLooper() == Looper.myLooper()
        if (!isMainLooper) {
            val handler = target as Handler
            handler.post { dispatchToRootListeners(view, action) }
            return
        }

        val listeners = RootViewTracker.listeners
        // The size is read once, so listeners appended during this dispatch are not called in this
        // pass.
        val size = listeners.size
        for (i in 0 until size) {
            action(listeners[i] as RootViewObserver.Listener, view)
        }
    }

    // -------- Measurement event listener registration --------
    fun registerEventListener(listener: AppMeasurementSdk.OnEventListener) {
        // Registration is idempotent per listener. The duplicate scan compares against the first
        // element of each stored Pair, and the scan and the add happen under one lock, so two
        // threads cannot both add the same listener.
        val measurement = target as Y_2
        val wrapper: U_2
        synchronized(measurement.e) {
            for (i in 0 until measurement.e.size) {
                if (listener == (measurement.e[i] as Pair<*, *>).first) {
                    Log.w(measurement.a, "OnEventListener already registered.")
                    return
                }
            }
            wrapper = U_2(listener)
            measurement.e.add(Pair(listener, wrapper))
        }
        // If h is null, the direct attempt is skipped and control goes straight to the call at the
        // end.
        if (measurement.h != null) {
            try {
                measurement.h.registerOnMeasurementEventListener(wrapper)
                // Returns on success, so the call at the end runs only when the direct attempt was
                // skipped or failed with a tolerated exception.
                return
            } catch (e: Exception) {
                // Only these eight exception types are tolerated and fall through to the call at
                // the end. Any other exception propagates, with the wrapper already stored in the
                // list.
                if (e !is RemoteException && e !is BadParcelableException && e !is IllegalArgumentException &&
                    e !is IllegalStateException && e !is NetworkOnMainThreadException &&
                    e !is NullPointerException && e !is SecurityException &&
                    e !is UnsupportedOperationException
                ) {
                    throw e
                }
                Log.w(
                    measurement.a,
                    "Failed to register event listener on calling thread. Trying again on the dynamite thread."
                )
            }
        }
        measurement.b(L_2(measurement, wrapper, 3))
    }

    override fun setBackgroundDrawable(drawable: Drawable?) {
        // A null drawable is ignored; otherwise the drawable and the button held in target are
        // passed on together.
        drawable?.let { FloatingActionButton.c(target as FloatingActionButton, it) }
    }

    // -------- Mouse text selection --------
    fun updateSelection(
        value: TextFieldValue,
        position: Offset,
        isStartOfSelection: Boolean,
        adjustment: SelectionAdjustment
    ) {
        val manager = target as TextFieldSelectionManager
        // The new selection decides the handle: a collapsed range, such as a drag ending on its
        // start offset, shows the cursor handle, and any non-empty range shows selection handles.
        val newSelection = manager.updateSelection(value, position, isStartOfSelection, false, adjustment, false)
        manager.setHandleState(if (newSelection.collapsed) HandleState.Cursor else HandleState.Selection)
    }

    override fun onStart(downPosition: Offset, adjustment: SelectionAdjustment): Boolean {
        val manager = target as TextFieldSelectionManager
        // The gesture is claimed only when the field is enabled, has text, and has a laid-out text
        // state. Otherwise false is returned and nothing changes.
        if (manager.enabled && manager.value.text.isNotEmpty()) {
            val textState = manager.state
            if (textState != null && textState.layoutResult != null) {
                manager.focusRequester?.requestFocus()
                // dragBeginPosition must be set before updateSelection, because the call below
                // reads it back as the position.
                manager.dragBeginPosition = downPosition
                manager.previousRawDragOffset = -1
                manager.enterSelectionMode(true)
                updateSelection(manager.value, manager.dragBeginPosition, true, adjustment)
                return true
            }
        }
        return false
    }

    override fun onDrag(dragPosition: Offset, adjustment: SelectionAdjustment): Boolean {
        val manager = target as TextFieldSelectionManager
        if (manager.enabled && manager.value.text.isNotEmpty()) {
            val textState = manager.state
            if (textState != null && textState.layoutResult != null) {
                // Unlike onStart, this passes false for isStartOfSelection and uses the live drag
                // position rather than the stored begin position.
                updateSelection(manager.value, dragPosition, false, adjustment)
                return true
            }
        }
        return false
    }

    override fun onDragDone() {}

    // -------- Google API remote call --------
    override fun accept(client: ServiceClientImpl, completion: TaskCompletionSource<Void>) {
        val service = client.getService() as RemoteService
        // The parcel carries the interface token, then a presence flag: 0 for a null payload, or 1
        // followed by the payload's own parcel form.
        val parcel = Parcel.obtain()
        parcel.writeInterfaceToken(service.descriptor)
        val payload = target as ServicePayload?
        if (payload == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            payload.writeToParcel(parcel, 0)
        }
        try {
            // Flag 1 is IBinder.FLAG_ONEWAY, so no reply parcel is needed and the call does not
            // wait for the remote side. The finally block recycles the parcel even if transact
            // throws, in which case the task is never completed.
            service.remote.transact(1, parcel, null, 1)
        } finally {
            parcel.recycle()
        }
        completion.setResult(null)
    }

    // -------- Set wrapper --------
    override fun add(element: Any?): Boolean =
        if (!contains(element)) (target as ElementStore).add(element) else false

    override fun c(): Int = (target as ElementStore).elements.size

    override fun clear() {
        (target as ElementStore).clear()
    }

    /**
     * Walks the wrapper's own iterator and compares with ==, which is equals in Kotlin, so the
     * cost is linear in the element count.
     */
    override fun contains(element: Any?): Boolean {
        val iterator = WrapperIterator(1, this)
        while (iterator.hasNext()) {
            if (iterator.next() == element) {
                return true
            }
        }
        return false
    }

    /**
     * Only the first equal element is removed, through the iterator, so that the store sees the
     * removal.
     */
    override fun remove(element: Any?): Boolean {
        val iterator = WrapperIterator(1, this)
        while (iterator.hasNext()) {
            if (iterator.next() == element) {
                iterator.remove()
                return true
            }
        }
        return false
    }

    override fun iterator(): MutableIterator<Any?> = WrapperIterator(1, this)

    /**
     * The lock only guards creating the wrapper. The result is an unmodifiable view over the live
     * set, not a copy, so later additions show through it.
     */
    fun getSnapshot(): Set<Any> = synchronized(target as HashSet<Any>) {
        Collections.unmodifiableSet(target as HashSet<Any>)
    }

    override fun onActivityResult(result: ActivityResult) {
        val manager: FragmentManager = target as FragmentManagerImpl
        // Requests are taken oldest first, so each result is matched with the earliest pending
        // launch.
        val request = manager.mLaunchedFragments.pollFirst()
        if (request == null) {
            Log.w("FragmentManager", "No IntentSenders were started for $this")
            return
        }
        val who = request.mWho
        // The fragment is looked up by its saved identifier rather than by reference, so a
        // fragment that has since left the store gets only a warning.
        val frag: Fragment? = manager.mFragmentStore.findFragmentByWho(who)
        if (frag == null) {
            Log.w("FragmentManager", "Intent Sender result delivered for unknown Fragment $who")
            return
        }
        frag.onActivityResult(request.mRequestCode, result.resultCode, result.data)
    }

    fun executePendingTransactions() {
        (target as v_2).d.M()
    }

    // -------- Lazy list animated scrolling --------
    override val itemCount: Int
        get() = (target as LazyListState).layoutInfo.totalItemsCount

    override val lastVisibleItemIndex: Int
        get() = (target as LazyListState).layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0

    override val firstVisibleItemIndex: Int
        get() = (target as LazyListState).firstVisibleItemIndex

    override val firstVisibleItemScrollOffset: Int
        get() = (target as LazyListState).firstVisibleItemScrollOffset

    override fun ScrollScope.snapToItem(index: Int, scrollOffset: Int) {
        (target as LazyListState).snapToItemIndexInternal(index, scrollOffset)
    }

    /**
     * Returns 0 when nothing is visible. A visible target returns its current offset. Otherwise
     * the distance is estimated from the integer-average visible size plus spacing. For example,
     * visible sizes 100, 100 and 110 give 310/3 = 103, plus spacing 8 gives 111. With target 10,
     * first visible index 2 and scroll offset 30, the result is 8*111-30 = 858.
     */
    override fun calculateDistanceTo(targetIndex: Int): Float {
        val state = target as LazyListState
        val layoutInfo = state.layoutInfo
        if (layoutInfo.visibleItemsInfo.isEmpty()) {
            return 0.0f
        }
        val visibleItem: LazyListItemInfo? = layoutInfo.visibleItemsInfo.firstOrNull { it.index == targetIndex }
        return if (visibleItem == null) {
            // Estimate from the average size of the visible items plus spacing
            val items = layoutInfo.visibleItemsInfo
            var totalSize = 0
            for (item in items) {
                totalSize += item.size
            }
            val averageSize = totalSize / items.size + layoutInfo.mainAxisItemSpacing
            ((targetIndex - state.firstVisibleItemIndex) * averageSize).toFloat() - state.firstVisibleItemScrollOffset
        } else {
            visibleItem.offset.toFloat()
        }
    }

    // -------- DRM session reference counting --------
    override fun onReferenceCountIncremented(session: DefaultDrmSession, newReferenceCount: Int) {
        val manager = target as DefaultDrmSessionManager
        if (manager.sessionKeepaliveMs != C.TIME_UNSET) {
            manager.keepaliveSessions.remove(session)
            manager.playbackHandler!!.removeCallbacksAndMessages(session)
        }
    }

    override fun onReferenceCountDecremented(session: DefaultDrmSession, newReferenceCount: Int) {
        val manager = target as DefaultDrmSessionManager
        val keepaliveMs = manager.sessionKeepaliveMs
        // When the count falls to 1 while the manager is prepared and keepalive is set, the
        // session is kept alive. Its release is scheduled keepaliveMs later, for example 5000 ms
        // after now on the uptime clock, and the session is used as the token so an increment can
        // cancel it.
        if (newReferenceCount == 1 && manager.prepareCallsCount > 0 && keepaliveMs != C.TIME_UNSET) {
            manager.keepaliveSessions.add(session)
            manager.playbackHandler!!.postAtTime(
                { session.release(null) },
                session,
                SystemClock.uptimeMillis() + keepaliveMs
            )
        } else if (newReferenceCount == 0) {
            // At zero references, the session is dropped from every place the manager tracks it,
            // so none of them keeps a released session.
            manager.sessions.remove(session)
            if (manager.placeholderDrmSession === session) {
                manager.placeholderDrmSession = null
            }
            if (manager.noMultiSessionDrmSession === session) {
                manager.noMultiSessionDrmSession = null
            }
            val provisioning = manager.provisioningManagerImpl
            val awaiting = provisioning.sessionsAwaitingProvisioning as HashSet<DefaultDrmSession>
            awaiting.remove(session)
            if (provisioning.provisioningSession === session) {
                provisioning.provisioningSession = null
                if (!awaiting.isEmpty()) {
                    // Hand provisioning over to the next waiting session
                    val next = awaiting.iterator().next()
                    provisioning.provisioningSession = next
                    val request = next.mediaDrm.provisionRequest
                    next.currentProvisionRequest = request
                    val requestHandler = next.requestHandler
                    requestHandler!!.obtainMessage(
                        0,
                        DefaultDrmSession.RequestTask(
                            LoadEventInfo.getNewId(),
                            true,
                            SystemClock.elapsedRealtime(),
                            request!!
                        )
                    ).sendToTarget()
                }
            }
            // Clears any keepalive release still queued for this session, since it is already at
            // zero references.
            if (manager.sessionKeepaliveMs != C.TIME_UNSET) {
                manager.playbackHandler!!.removeCallbacksAndMessages(session)
                manager.keepaliveSessions.remove(session)
            }
        }
        // Runs after every decrement, whichever branch was taken.
        manager.maybeReleaseMediaDrm()
    }

    // -------- Subtitle with a single cue list --------
    override fun getNextEventTimeIndex(timeUs: Long): Int = -1

    override fun getEventTime(index: Int): Long = 0L

    override fun getEventTimeCount(): Int = 1

    override fun getCues(timeUs: Long): List<Cue>? = target as List<Cue>?

    fun removeRoute(route: Route) {
        // Locks on the hub itself, so other code that edits this set must use the same lock. Only
        // a kind-13 hub holds the set.
        synchronized(this) {
            (target as LinkedHashSet<Any>).remove(route)
        }
    }

    fun createEmojiLoadedState(): State<Boolean> {
        val emojiCompat = EmojiCompat.get()
        val state: State<Boolean>
        // When emoji are already loaded, the result is a constant true state.
        if (emojiCompat.loadState == EmojiCompat.LOAD_STATE_SUCCEEDED) {
            state = ImmutableBool(true)
        } else {
            // Starts false and becomes true only on successful initialization. A failure leaves it
            // false for good. Both callbacks also overwrite target, replacing whatever it held.
            val loaded = mutableStateOf(false)
            emojiCompat.registerInitCallback(object : EmojiCompat.InitCallback() {
                override fun onInitialized() {
                    loaded.value = true
                    target = ImmutableBool(true)
                }

                override fun onFailed(throwable: Throwable?) {
                    target = ImmutableBool(false)
                }
            })
            state = loaded
        }
        return state
    }

    override fun onProductDetailsResponse(billingResult: BillingResult, productDetailsList: List<ProductDetails>) {
        val deferred = target as CompletableDeferred<ProductDetailsResult>
        // CompletableDeferred.complete returns false if the deferred is already done, so only the
        // first response is delivered.
        deferred.complete(ProductDetailsResult(billingResult, productDetailsList))
    }

    override fun accept(t: Any) {
        // The event value t is ignored. Kind 2 dispatches to the reels view model, and every other
        // kind launches the verification job in that view model's scope.
        when (kind) {
            2 -> (target as ReelsViewModel).dispatch(ReelsBusAction)
            else -> {
                val viewModel = target as VerificationViewModel
                viewModel.viewModelScope.launch(block = VerificationBusJob(viewModel, null))
            }
        }
    }
}
