/*
 * Gathers many unrelated callback, adapter and helper roles into one class: each instance holds an
 * integer kind and one target object, and nearly every method casts target to the type it needs
 * and delegates to it. The constructors choose that pairing, for example a ThreadPoolExecutor for
 * execute, the application Context for the two font loaders, the map built for kind 13 for the
 * scope methods, and an array of SequenceableLoader for the loader-aggregation methods. Only
 * onActivityResult and toString branch on kind. Every other method assumes target already has the
 * right runtime type, so calling a method that does not match the constructor used fails at the
 * cast.
 */
package app.shared.dispatch

import C.n_2

import C5.k_2

import D.H_2
import D.O_2

import M0.z_2

import Q.V_2
import Q.W_2

import android.content.Context
import android.graphics.Rect
import android.graphics.Typeface
import android.media.AudioAttributes
import android.os.Build
import android.util.Log
import android.util.SparseArray
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout

import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.R
import androidx.appcompat.app.C_2
import androidx.appcompat.widget.j1_2
import androidx.appcompat.widget.k1_2
import androidx.compose.foundation.lazy.grid.LazyGridPrefetchScope
import androidx.compose.foundation.lazy.layout.LazyLayoutAnimateScrollScope
import androidx.compose.foundation.pager.PageInfo
import androidx.compose.foundation.text.input.internal.InputEventCallback2
import androidx.compose.ui.layout.Remeasurement
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.PlatformFontLoader
import androidx.core.view.A_2
import androidx.core.view.ActionProvider
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.i0_2
import androidx.core.view.j0_2
import androidx.core.view.k0_2
import androidx.core.view.s0_2
import androidx.fragment.app.M
import androidx.profileinstaller.ProfileInstallReceiver
import androidx.profileinstaller.ProfileInstaller

import app.snapshot.e_2

import com.android.billingclient.api.ProxyBillingActivityV2
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.t_2
import com.talravia.dalvivio.features.main_app.details.domain.data_interfaces.CommentsRepository
import com.talravia.dalvivio.features.main_app.search.presentation.SearchViewModel
import com.cisco.android.common.utils.MutableListObserver
import com.google.android.exoplayer2.source.SequenceableLoader
import com.google.android.gms.internal.play_billing.l0_2
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.encoders.DataEncoder

import io.reactivex.rxjava3.functions.Consumer

import java.io.Serializable
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

import kotlinx.coroutines.suspendCancellableCoroutine

import m1.m_2

import okhttp3.internal.concurrent.TaskRunner

import s.B_2
import s.G_2
import s.x_2

import search.SearchCleared
import search.SearchRequested
import search.SearchUiState

class PolymorphicHelper : LazyGridPrefetchScope, LazyLayoutAnimateScrollScope,
    com.cisco.android.common.utils.b_2, Consumer<Any?>, InputEventCallback2, PlatformFontLoader,
    ProfileInstaller.DiagnosticsCallback, OnCompleteListener<Any?>, TaskRunner.Backend, DataEncoder,
    CommentsRepository, MutableListObserver.Observer<e_2>, OnApplyWindowInsetsListener,
    ActionProvider.VisibilityListener, ActivityResultCallback<androidx.activity.result.a_2>,
    PurchasesResponseListener, SequenceableLoader {
    /**
     * Read only by onActivityResult and toString; the other methods ignore it and depend only on
     * target's runtime type.
     */
    val kind: Int

    /**
     * The single delegate shared by all methods; each method casts it, so its type decides which
     * methods can be called on this instance.
     */
    var target: Any? = null

    /**
     * Sets only kind and leaves target null, so target must be assigned before any method that
     * casts it is called; marker only selects this overload.
     */
    constructor(kind: Int, marker: Char) {
        this.kind = kind
    }

    /**
     * General form used by the other constructors: any kind with any target, and no check that the
     * two agree.
     */
    constructor(kind: Int, target: Any?) {
        this.kind = kind
        this.target = target
    }

    /**
     * Kind 5: passes the string "mWindow" and rootView to b_2.w and requires a non-null Window,
     * which a() and d() read and write; a null result throws at the !! assertion.
     */
    constructor(rootView: View) : this(
        5, android.support.v4.media.session.b_2.w("mWindow", rootView)!! as Window
    ) {
    }

    /**
     * Kind 4 wraps E4.g(0); when locked is true it also calls c(1) on it, the call that lock()
     * makes with 0 and that toString later inspects.
     */
    constructor(locked: Boolean) : this(4, E4.g(0)) {
        if (locked) {
            (target as E4.g).c(1)
        }
    }

    /**
     * Kind 0: every registration is put under the same key, RegistrationKey::class.java, so each
     * put replaces the previous one. With three registrations only the last one iterated remains,
     * and an empty set leaves the map empty.
     */
    constructor(set: Set<Registration>) : this(0, HashMap<Any?, Any?>()) {
        for (registration in set) {
            (target as HashMap<Any?, Any?>).put(RegistrationKey::class.java, registration.value)
        }
    }

    /**
     * Kind 18: the t_2 built here, with b set to size and c set from that size, is the cache that
     * getPatternForRegex reads through field c and fills through h.
     */
    constructor(size: Int) : this(18, t_2(4, false).also {
        it.b = size
        it.c = X7.a_2(it, c5.c_2.f(size, 4, 3, 1))
    }) {
    }

    /**
     * Kind 9 keeps the application context instead of the passed one; loadBlocking and awaitLoad
     * cast target back to Context.
     */
    constructor(context: Context) : this(9, context.applicationContext) {
    }

    /**
     * Chooses target from kind: 12 gets the U8.l_2 result, 13 gets the x_2 map used by add,
     * remove, removeScope and asMap, 19 gets a SparseArray, and every other kind gets S.e_2 over a
     * 16-element array of nulls.
     */
    constructor(kind: Int, marker: Byte) {
        this.kind = kind
        when (kind) {
            12 -> {
                target = U8.l_2(T8.c_2.j, TimeUnit.MINUTES)
            }

            13 -> {
                target = x_2<Any, Any>()
            }

            19 -> {
                target = SparseArray<Any>()
            }

            else -> {
                target = S.e_2(arrayOfNulls<n_2>(16))
            }
        }
    }

    /**
     * Kind 28 holds a built AudioAttributes. Content type, flags and usage always come from fields
     * a, b and c, while fields d and e are applied only when z_2.a reaches 29 and 32 respectively.
     */
    constructor(attributes: com.google.android.exoplayer2.audio.e_2) : this(
        28, AudioAttributes.Builder().setContentType(attributes.a).setFlags(attributes.b)
            .setUsage(attributes.c).also {
                if (com.google.android.exoplayer2.util.z_2.a >= 29) {
                    com.google.android.exoplayer2.audio.b_2.a(it, attributes.d)
                }
                if (com.google.android.exoplayer2.util.z_2.a >= 32) {
                    com.google.android.exoplayer2.audio.d_2.a(it, attributes.e)
                }
            }.build()
    ) {
    }

    /**
     * Kind 14: with zero core threads, no upper bound and a SynchronousQueue, each submitted task
     * goes straight to an idle thread or to a new one, and threads idle for 60 seconds are
     * removed.
     */
    constructor(threadFactory: R8.g) : this(
        14, ThreadPoolExecutor(
            0, Int.MAX_VALUE, 60L, TimeUnit.SECONDS, SynchronousQueue<Runnable>(), threadFactory
        )
    ) {
    }

    /**
     * Turns the profile installer result code into a name, logs it, and stores the code on the
     * ProfileInstallReceiver target for every code. Codes with no case, such as 9, are logged with
     * no name attached.
     */
    override fun a(i: Int, serializable: Serializable?) {
        var str = ""
        when (i) {
            1 -> {
                str = "RESULT_INSTALL_SUCCESS"
            }

            2 -> {
                str = "RESULT_ALREADY_INSTALLED"
            }

            3 -> {
                str = "RESULT_UNSUPPORTED_ART_VERSION"
            }

            4 -> {
                str = "RESULT_NOT_WRITABLE"
            }

            5 -> {
                str = "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            }

            6 -> {
                str = "RESULT_BASELINE_PROFILE_NOT_FOUND"
            }

            7 -> {
                str = "RESULT_IO_EXCEPTION"
            }

            8 -> {
                str = "RESULT_PARSE_EXCEPTION"
            }

            10 -> {
                str = "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            }

            11 -> {
                str = "RESULT_DELETE_SKIP_FILE_SUCCESS"
            }
        }
        // Only codes 6, 7 and 8 are logged as errors, with serializable cast to Throwable. For
        // example, i = 7 logs "RESULT_IO_EXCEPTION" at error level with that throwable, while i =
        // 1 logs at debug level with no throwable.
        when (i) {
            6 -> Log.e("ProfileInstaller", str, serializable as Throwable?)
            7 -> Log.e("ProfileInstaller", str, serializable as Throwable?)
            8 -> Log.e("ProfileInstaller", str, serializable as Throwable?)
            else -> Log.d("ProfileInstaller", str)
        }
        (target as ProfileInstallReceiver).resultCode = i
    }

    /**
     * The diagnostic callback only writes a debug log line; it changes no state.
     */
    override fun g() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * taskRunner is not used; the runnable goes straight to the executor created by the kind 14
     * constructor.
     */
    fun execute(taskRunner: T8.c_2, runnable: k_2) {
        (target as ThreadPoolExecutor).execute(runnable)
    }

    /**
     * The lookup runs while holding the cache's lock, but compiling and storing through h happen
     * after the lock is released. After a miss, the next call with the same string gets the stored
     * Pattern. An invalid regex makes Pattern.compile throw, so nothing is stored.
     */
    fun getPatternForRegex(regex: String): Pattern {
        val cache = target as t_2
        val cached = synchronized(cache) {
            (cache.c as X7.a_2).get(regex)
        } as Pattern?
        if (cached != null) {
            return cached
        }
        val pattern = Pattern.compile(regex)
        (target as t_2).h(regex, pattern)
        return pattern
    }

    /**
     * Fonts that are not z_2 yield null. For a z_2 font, the strategy in font.e is matched with
     * K5.d_2.u against 0, 1 and 2. Strategy 0 must load, and a null result throws at the !!
     * assertion. Strategy 1 turns a failure into null. Strategy 2 throws
     * UnsupportedOperationException, and any other value throws IllegalArgumentException. The
     * result then goes through Y8.d_2.C together with font.d.
     */
    fun loadBlocking(font: Font): Typeface? {
        var typeface: Typeface? = null
        if (font is z_2) {
            val loadingStrategy = font.e
            val context = target as Context
            val loaded: Typeface?
            if (K5.d_2.u(loadingStrategy, 0)) {
                loaded = m_2.b(context, font.a)!!
            } else {
                if (!K5.d_2.u(loadingStrategy, 1)) {
                    if (K5.d_2.u(loadingStrategy, 2)) {
                        throw UnsupportedOperationException("Unsupported Async font load path")
                    }
                    throw IllegalArgumentException("Unknown loading type " + K5.d_2.R(loadingStrategy))
                }
                // Optional fonts fall back to null when loading fails
                loaded = runCatching { m_2.b(context, font.a)!! }.getOrNull()
            }
            typeface = Y8.d_2.C(loaded, font.d, context)
        }
        return typeface
    }

    /**
     * Wraps the billing result and purchase list into one j value and passes it to a0 on the
     * target.
     */
    fun onQueryPurchasesResponse(billingResult: com.android.billingclient.api.d_2, purchases: List<*>) {
        (target as F8.k_2<Any?>).a0(com.android.billingclient.api.j(billingResult, purchases))
    }

    /**
     * Each key holds either a single scope or a B_2 of scopes. An absent key returns false. For a
     * B_2, the key is dropped once j removed the scope and g() then returns true. A single value
     * is compared with equals here, while removeScope compares by identity.
     */
    fun remove(key: Any, scope: Any): Boolean {
        val map = target as x_2<Any, Any>
        val value = map.e(key) ?: return false
        if (value is B_2<*>) {
            val set = value as B_2<Any>
            val removed = set.j(scope)
            if (removed && set.g()) {
                map.g(key)
            }
            return removed
        }
        if (value == scope) {
            map.g(key)
            return true
        }
        return false
    }

    /**
     * Removes scope from every key in one pass over the map's slot storage, and drops any entry
     * left without scopes.
     */
    fun removeScope(scope: Any) {
        val map = target as x_2<Any, Any>
        val metadata = map.a
        val lastGroup = metadata.size - 2
        if (lastGroup >= 0) {
            var group = 0
            // Walks the occupied slots, eight metadata bytes per group
            while (true) {
                var slots = metadata[group]
                // Groups failing this mask test are skipped without visiting any of their slots.
                if (((slots.inv() shl 7) and slots and -9187201950435737472L) != -9187201950435737472L) {
                    // Evaluates to 8 for every group before lastGroup and to 7 for lastGroup
                    // itself. With lastGroup = 2, groups 0 and 1 scan eight slots and group 2
                    // scans seven, after which the slotCount check below ends the walk.
                    val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                    for (slot in 0 until slotCount) {
                        // A low byte under 128 marks an occupied slot. Its index is group * 8 +
                        // slot, so group 1, slot 3 is index 11.
                        if ((slots and 0xffL) < 128L) {
                            val index = (group shl 3) + slot
                            val value = map.c[index]
                            val emptied: Boolean
                            if (value is B_2<*>) {
                                val set = value as B_2<Any>
                                set.j(scope)
                                emptied = set.g()
                            } else {
                                // A single stored scope is removed only when it is the same
                                // instance as scope.
                                emptied = value === scope
                            }
                            if (emptied) {
                                map.h(index)
                            }
                        }
                        // Shifts the next slot's metadata byte into the low eight bits for the
                        // next iteration.
                        slots = slots shr 8
                    }
                    if (slotCount != 8) {
                        return
                    }
                }
                if (group == lastGroup) {
                    return
                }
                group++
            }
        }
    }

    /**
     * Calls c(0) on the E4.g made by the kind 4 constructor; unlock calls d() on the same object.
     */
    fun lock() {
        (target as E4.g).c(0)
    }

    fun unlock() {
        (target as E4.g).d()
    }

    /**
     * Places the action-mode view below the top inset and maintains a separate guard view that
     * covers the top inset area. It consumes the top inset when delegate.H is false and a guard
     * exists, then passes the remaining insets to the view's own platform dispatch.
     */
    override fun onApplyWindowInsets(view: View, insets: s0_2): s0_2 {
        var result = insets
        val originalTop = insets.d()
        val delegate = target as C_2
        var newTop = insets.d()
        val actionModeView = delegate.v
        val showStatusGuard: Boolean
        if (actionModeView != null && actionModeView.layoutParams is ViewGroup.MarginLayoutParams) {
            val layoutParams = delegate.v.layoutParams as ViewGroup.MarginLayoutParams
            val changed: Boolean
            if (delegate.v.isShown) {
                // The two rects are created once and reused on later calls.
                if (delegate.x0 == null) {
                    delegate.x0 = Rect()
                    delegate.y0 = Rect()
                }
                val insetsRect = delegate.x0
                val localRect = delegate.y0
                insetsRect.set(insets.b(), insets.d(), insets.c(), insets.a())
                val subDecor = delegate.A
                if (Build.VERSION.SDK_INT >= 29) {
                    j1_2.a(subDecor, insetsRect, localRect)
                } else {
                    // The flag is set before the lookup, so a failed reflective lookup is not
                    // retried. If the method is missing, the rect is simply not adjusted on these
                    // releases.
                    if (!k1_2.a) {
                        k1_2.a = true
                        try {
                            k1_2.b = View::class.java.getDeclaredMethod(
                                "computeFitSystemWindows", Rect::class.java, Rect::class.java
                            )
                            if (!k1_2.b.isAccessible) {
                                k1_2.b.isAccessible = true
                            }
                        } catch (e: NoSuchMethodException) {
                            Log.d("ViewUtils", "Could not find method computeFitSystemWindows. Oh well.")
                        }
                    }
                    val method = k1_2.b
                    if (method != null) {
                        try {
                            method.invoke(subDecor, insetsRect, localRect)
                        } catch (e: Exception) {
                            Log.d("ViewUtils", "Could not invoke computeFitSystemWindows", e)
                        }
                    }
                }
                val top = insetsRect.top
                val left = insetsRect.left
                val right = insetsRect.right
                val rootInsets: s0_2? = A_2.a(delegate.A)
                val rootLeft = if (rootInsets == null) 0 else rootInsets.b()
                val rootRight = if (rootInsets == null) 0 else rootInsets.c()
                // layoutParams is assigned back to the view only when a margin actually changed,
                // which avoids extra layout passes.
                if (layoutParams.topMargin == top && layoutParams.leftMargin == left
                    && layoutParams.rightMargin == right
                ) {
                    changed = false
                } else {
                    layoutParams.topMargin = top
                    layoutParams.leftMargin = left
                    layoutParams.rightMargin = right
                    changed = true
                }
                val context = delegate.k
                // The guard is created only when there is a top inset and none exists yet. It
                // starts with visibility 8 (GONE), is as wide as the parent and as tall as the top
                // margin, and takes its side margins from the root insets (0 when those are null).
                if (top > 0 && delegate.C == null) {
                    delegate.C = View(context)
                    delegate.C.visibility = 8
                    val guardParams = FrameLayout.LayoutParams(-1, layoutParams.topMargin, 51)
                    guardParams.leftMargin = rootLeft
                    guardParams.rightMargin = rootRight
                    delegate.A.addView(delegate.C, -1, guardParams)
                } else {
                    val existingGuard = delegate.C
                    if (existingGuard != null) {
                        val guardParams = existingGuard.layoutParams as ViewGroup.MarginLayoutParams
                        val height = guardParams.height
                        val topMargin = layoutParams.topMargin
                        if (height != topMargin || guardParams.leftMargin != rootLeft
                            || guardParams.rightMargin != rootRight
                        ) {
                            guardParams.height = topMargin
                            guardParams.leftMargin = rootLeft
                            guardParams.rightMargin = rootRight
                            delegate.C.layoutParams = guardParams
                        }
                    }
                }
                val guard = delegate.C
                showStatusGuard = guard != null
                // The background color is chosen only while the guard is not yet visible. The
                // 0x2000 bit is the light status bar flag, which selects the light guard color.
                if (showStatusGuard && guard.visibility != 0) {
                    val guardView = delegate.C
                    guardView.setBackgroundColor(
                        if ((guardView.windowSystemUiVisibility and 0x2000) != 0) androidx.core.content.b_2.a(
                            context,
                            R.color.abc_decor_view_status_guard_light
                        ) else androidx.core.content.b_2.a(
                            context,
                            R.color.abc_decor_view_status_guard
                        )
                    )
                }
                // For example, with a top inset of 63, H false and a guard present, the insets
                // returned have top 0 while left, right and bottom are kept.
                if (!delegate.H && showStatusGuard) {
                    newTop = 0
                }
            } else if (layoutParams.topMargin != 0) {
                layoutParams.topMargin = 0
                showStatusGuard = false
                changed = true
            } else {
                changed = false
                showStatusGuard = false
            }
            if (changed) {
                delegate.v.layoutParams = layoutParams
            }
        } else {
            showStatusGuard = false
        }
        val statusGuard = delegate.C
        if (statusGuard != null) {
            statusGuard.visibility = if (showStatusGuard) 0 else 8
        }
        // The insets are rebuilt through the builder for the running release only when the top
        // value changed; otherwise the incoming object is passed on.
        if (originalTop != newTop) {
            val left = insets.b()
            val right = insets.c()
            val bottom = insets.a()
            val sdkInt = Build.VERSION.SDK_INT
            val builder: k0_2 = if (sdkInt >= 30) {
                j0_2(insets)
            } else if (sdkInt >= 29) {
                i0_2(insets)
            } else {
                androidx.core.view.h0_2(insets)
            }
            builder.g(androidx.core.graphics.f.b(left, newTop, right, bottom))
            result = builder.b()
        }
        val platformInsets = result.f()
        if (platformInsets != null) {
            // A different result from the platform dispatch is wrapped back into compat insets, so
            // the view's own handling is reflected in what is returned.
            val dispatched = androidx.core.view.x_2.b(view, platformInsets)
            if (dispatched != platformInsets) {
                result = s0_2.g(view, dispatched)
            }
        }
        return result
    }

    /**
     * Finishes the waiting continuation from the task. An exception resumes it with a failure.
     * When task.d is true it calls r(null) instead of resuming with a value. Otherwise it resumes
     * with task.g().
     */
    override fun onComplete(task: com.google.android.gms.tasks.j<Any?>) {
        val exception: Exception? = task.f()
        if (exception == null) {
            if (task.d) {
                (target as F8.g<Any?>).r(null)
                return
            }
            (target as F8.g<Any?>).resumeWith(Result.success(task.g()))
            return
        }
        (target as F8.g<Any?>).resumeWith(Result.failure(exception))
    }

    /**
     * Reads the callback of the Window taken from the view in the kind 5 constructor; d() replaces
     * it.
     */
    override fun a(): Window.Callback? {
        return (target as Window).callback
    }

    /**
     * The incoming value is ignored; only the view model's current query matters. A null query
     * sends SearchCleared, and any other query, including an empty one, sends SearchRequested with
     * it.
     */
    override fun accept(t: Any?) {
        val viewModel = target as SearchViewModel
        if ((viewModel.uiState.value as SearchUiState).query == null) {
            viewModel.onEvent(SearchCleared)
        } else {
            val query = (viewModel.uiState.value as SearchUiState).query!!
            viewModel.onEvent(SearchRequested(query))
        }
    }

    override fun d(callback: Window.Callback?) {
        (target as Window).callback = callback
    }

    /**
     * Kind 24 delivers the result to the fragment that made the most recent pending request, taken
     * from the end of D. A missing request or an unknown fragment logs a warning and drops the
     * result. Any other kind handles the billing proxy activity, which is finished in every case.
     */
    override fun onActivityResult(result: androidx.activity.result.a_2) {
        when (this.kind) {
            24 -> {
                val fragmentManager = target as M
                val request = fragmentManager.D.pollLast() as androidx.fragment.app.J_2?
                if (request == null) {
                    Log.w("FragmentManager", "No Activities were started for result for $this")
                    return
                }
                val who = request.a
                val fragment = fragmentManager.c.c0(who)
                if (fragment == null) {
                    Log.w(
                        "FragmentManager",
                        "Activity result delivered for unknown Fragment $who"
                    )
                    return
                }
                fragment.w(request.b, result.a, result.b)
            }

            else -> {
                val activity = target as ProxyBillingActivityV2
                val data = result.b
                val responseCode = l0_2.b(data, "ProxyBillingActivityV2").a
                val receiver = activity.x
                if (receiver != null) {
                    receiver.send(responseCode, if (data == null) null else data.extras)
                }
                val resultCode = result.a
                // A resultCode of -1 (RESULT_OK) together with responseCode 0 is the only
                // combination that is not logged.
                if (resultCode != -1 || responseCode != 0) {
                    l0_2.e(
                        "ProxyBillingActivityV2",
                        "External offer dialog finished with resultCode: " + resultCode + " and billing's responseCode: " + responseCode
                    )
                }
                activity.finish()
            }
        }
    }

    override fun b(): Int {
        return (target as O_2).m()
    }

    override fun f(): Int {
        // Passes the list from l().f() to r0 and returns the index of the PageInfo it yields.
        return (kotlin.collections.m_2.r0((target as O_2).l().f()) as PageInfo).index
    }

    /**
     * Returns the smallest c() among loaders whose value is not Long.MIN_VALUE. For loaders
     * reporting 100, MIN_VALUE and 40 the result is 40. An empty array, or one where every loader
     * reports MIN_VALUE, returns MIN_VALUE.
     */
    override fun c(): Long {
        var min = Long.MAX_VALUE
        val array = target as Array<SequenceableLoader>
        val length = array.size
        var i = 0
        while (i < length) {
            val c = array[i].c()
            if (c != Long.MIN_VALUE) {
                min = Math.min(min, c)
            }
            i++
        }
        return if (min == Long.MAX_VALUE) Long.MIN_VALUE else min
    }

    override fun n(): Int {
        return (target as O_2).e
    }

    /**
     * Same reduction as c(), applied to each loader's t(), with the same MIN_VALUE rules.
     */
    override fun t(): Long {
        var min = Long.MAX_VALUE
        val array = target as Array<SequenceableLoader>
        val length = array.size
        var i = 0
        while (i < length) {
            val t = array[i].t()
            if (t != Long.MIN_VALUE) {
                min = Math.min(min, t)
            }
            i++
        }
        return if (min == Long.MAX_VALUE) Long.MIN_VALUE else min
    }

    override fun toString(): String {
        when (kind) {
            4 -> {
                val builder = StringBuilder("Lock(isLocked: ")
                val lock = target as E4.g
                // For kind 4 the text reports whether field a is above 0, read while holding the
                // object in b; every other kind uses the default text.
                val locked = synchronized(lock.b) {
                    lock.a > 0
                }
                return com.google.i18n.phonenumbers.f.x(builder, locked, ')')
            }

            else -> return super.toString()
        }
    }

    override fun v(): Int {
        return (target as O_2).d
    }

    /**
     * Calls j(l) on each loader whose c() equals the current overall minimum or is at most l, then
     * repeats while any call returned true, because those calls can change the loaders' positions.
     * For example, with positions 10 and 50 and l = 20, only the first loader is called. The
     * method returns whether any pass returned true, and it stops as soon as c() reports
     * MIN_VALUE.
     */
    override fun j(l: Long): Boolean {
        var z3: Boolean = false
        var z: Boolean
        do {
            val nextLoadPosition: Long = c()
            if (nextLoadPosition == Long.MIN_VALUE) {
                return z3
            }
            z = false
            val array = target as Array<SequenceableLoader>
            val length = array.size
            for (i in 0 until length) {
                val loader = array[i]
                val c: Long = loader.c()
                if (c == nextLoadPosition || (c != Long.MIN_VALUE && c <= l)) {
                    z = z or loader.j(l)
                }
            }
            z3 = z3 or z
        } while (z)
        return z3
    }

    /**
     * Returns true as soon as one loader returns true; an empty array gives false.
     */
    override fun k(): Boolean {
        for (loader in target as Array<SequenceableLoader>) {
            if (loader.k()) {
                return true
            }
        }
        return false
    }

    /**
     * Forwards the value to every loader, in array order.
     */
    override fun w(l: Long) {
        for (loader in target as Array<SequenceableLoader>) {
            loader.w(l)
        }
    }

    /**
     * Converts the offset i2 into a fraction of o(), writes the page i and that fraction into the
     * position holder, clears its e field and calls g() on the remeasurement when one is set. This
     * is float division, so an o() of 0 gives an infinite or NaN fraction instead of throwing.
     */
    override fun m(i: Int, i2: Int) {
        val state = target as O_2
        val pageOffsetFraction: Float = i2.toFloat() / state.o()
        val position = state.c
        (position.c as W_2).c(i)
        (position.f as C.C_2).e(i)
        (position.d as V_2).k(pageOffsetFraction)
        position.e = null
        val remeasurement = state.w_3.value as Remeasurement?
        if (remeasurement != null) {
            remeasurement.g()
        }
    }

    /**
     * Reuses the scene returned by s0 on recorder.p while q is true. Otherwise it appends a fresh
     * scene with an empty frame and sets q. Each added element then widens the frame's bounds in c
     * by element.d and joins the list in i.
     */
    override fun onAdded(element: e_2) {
        val recorder = target as Z4.d_2
        var scene = kotlin.collections.m_2.s0(recorder.p) as Z4.c_2?
        if (scene == null || !recorder.q) {
            val frame = c5.g(
                "", "JetpackComposeElement", Rect(), null, "JetpackComposeElement", false, null,
                1.0f, ArrayList(), null, ArrayList(), "", true, false, null
            )
            scene = Z4.c_2(null, frame)
            recorder.p.add(scene)
            recorder.q = true
        }
        val frame = scene.b
        frame.c.union(element.d)
        (frame.i as MutableList<e_2>).add(element)
    }

    /**
     * Removal is ignored, so a frame keeps the bounds and elements it has already collected.
     */
    override fun onRemoved(element: e_2) {
    }

    /**
     * A page in l().f() returns its own d(). Otherwise the value is estimated: with i = 5, j() =
     * 2, H_2.c = 10, n() = 100, k() = 0.25 and o() = 110, it gives 3 * 110 - 27.5 = 302.5.
     */
    override fun s(i: Int): Float {
        val state = target as O_2
        val pages = state.l().f()
        val size = pages.size
        var pageInfo: PageInfo? = null
        for (index in 0 until size) {
            val candidate = pages[index] as PageInfo
            if (candidate.index == i) {
                pageInfo = candidate
                break
            }
        }
        return if (pageInfo == null) {
            val pageDelta = (i - state.j()).toFloat()
            val pageSize = state.n()
            pageDelta * ((state.o.value as H_2).c + pageSize) - state.k() * state.o()
        } else pageInfo.d().toFloat()
    }

    /**
     * d(key) returns the entry's index, or a negative value when the key is absent; index.inv()
     * then gives the slot to fill. If K holds S1, adding S2 turns the value into a B_2 holding S1
     * and S2. Adding S1 again leaves the single value S1 unchanged.
     */
    fun add(key: Any, scope: Any) {
        val map = target as x_2<Any, Any>
        val index = map.d(key)
        val isNew = index < 0
        val existing: Any? = if (isNew) null else map.c[index]
        var value: Any = scope
        if (existing != null) {
            if (existing is B_2<*>) {
                (existing as B_2<Any>).a(scope)
                value = existing
            } else if (existing !== scope) {
                val set = B_2<Any>()
                set.a(existing)
                set.a(scope)
                value = set
            } else {
                value = existing
            }
        }
        if (isNew) {
            val slot = index.inv()
            map.b[slot] = key
            map.c[slot] = value
        } else {
            map.c[index] = value
        }
    }

    /**
     * Copies the map into a HashMap in which every value is a set: a stored B_2 is wrapped in G_2,
     * and a single scope becomes a one-element mutable set. An empty map gives an empty result.
     */
    fun asMap(): HashMap<Any?, Any?> {
        val result = HashMap<Any?, Any?>()
        val map = target as x_2<Any, Any>
        val keys = map.b
        val values = map.c
        val metadata = map.a
        val lastGroup = metadata.size - 2
        if (lastGroup >= 0) {
            var group = 0
            // Walks the occupied slots, eight metadata bytes per group
            while (true) {
                var slots = metadata[group]
                if (((slots.inv() shl 7) and slots and -9187201950435737472L) != -9187201950435737472L) {
                    val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                    for (slot in 0 until slotCount) {
                        if ((slots and 0xffL) < 128L) {
                            val index = (group shl 3) + slot
                            val key = keys[index]
                            val value = values[index]
                            val scopes: Any = if (value is B_2<*>) {
                                G_2(value as B_2<Any>)
                            } else {
                                mutableSetOf(value)
                            }
                            result.put(key, scopes)
                        }
                        slots = slots shr 8
                    }
                    if (slotCount != 8) {
                        return result
                    }
                }
                if (group == lastGroup) {
                    return result
                }
                group++
            }
        }
        return result
    }

    /**
     * Unlike loadBlocking, a font that is not z_2 throws here instead of returning null. The
     * coroutine stays suspended until the M0.b_2 callback resumes it. A restricted context skips
     * loading and passes -4 straight to the callback. The loaded typeface then goes through the
     * same Y8.d_2.C step as the blocking path.
     */
    suspend fun awaitLoad(font: Font): Typeface? {
        if (font !is z_2) {
            throw IllegalArgumentException("Unknown font type: $font")
        }
        val typeface = suspendCancellableCoroutine<Typeface> { continuation ->
            val callback: m1.b_2 = M0.b_2(continuation, font)
            val context = target as Context
            if (context.isRestricted) {
                callback.a(-4)
            } else {
                m_2.c(context, font.a, TypedValue(), 0, callback, false, false)
            }
        }
        return Y8.d_2.C(typeface, font.d, target as Context)
    }
}
