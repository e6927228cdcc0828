/*
 * Inserts the registered WindowCallbackManager callbacks into the Window.Callback chain of a
 * window's decor view, and removes them again. installCallback picks a host by the view's exact
 * runtime class, matched against platform decor view classes looked up by name. Popup decor views
 * get a CallbackFrameLayout instead of a host. insertCallbacks, restoreView and removeCallback
 * flatten the existing chain into callbackStack and compare it with the (manager, callback) pairs
 * kept in the view's tag, then splice callbacks in or out. callbackStack is one shared scratch
 * list, cleared at the end of each operation, so these calls must not overlap or nest.
 */
package app.window.callback

import android.app.Activity
import android.app.AlertDialog
import android.support.v4.media.session.D
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.view.WindowCallbackWrapper
import app.shared.dispatch.PolymorphicHelper
import app.window.decor.WindowCallbackWrapperForDecorView
import app.window.utils.collectWrappedCallbacks
import app.window.utils.findCallbackField
import com.cisco.android.common.utils.b_2
import com.cisco.android.common.utils.window.WindowCallbackManager
import kotlin.math.min

object WindowCallbackInstaller {
    @JvmField
    var initialized = false

    /**
     * Each lookup is null when the class does not exist on the running platform, and then the
     * class comparisons in installCallback and uninstallCallback never match it.
     */
    @JvmField
    val legacyDecorViewClass: Class<*>? = safeClassForName("com.android.internal.policy.impl.PhoneWindow\$DecorView")
    @JvmField
    val policyDecorViewClass: Class<*>? = safeClassForName("com.android.internal.policy.PhoneWindow\$DecorView")
    @JvmField
    val decorViewClass: Class<*>? = safeClassForName("com.android.internal.policy.DecorView")
    @JvmField
    val popupDecorViewClass: Class<*>? = safeClassForName("android.widget.PopupWindow\$PopupDecorView")

    // appcompat is optional, so its wrapper type is only added when it can be loaded
    @JvmField
    val callbackWrapperTypes: List<Class<*>> = listOfNotNull(
        Activity::class.java,
        AlertDialog::class.java,
        try {
            // Referencing a missing library class throws NoClassDefFoundError rather than
            // ClassNotFoundException, hence this catch.
            WindowCallbackWrapper::class.java
        } catch (e: NoClassDefFoundError) {
            null
        }
    )
    /**
     * Choreographer.getInstance throws on a thread without a Looper, so this object must first be
     * initialized on a looper thread.
     */
    @JvmField
    val choreographer: Choreographer = Choreographer.getInstance()

    /**
     * Scratch list holding the flattened callback chain of the view being processed; it is filled
     * and cleared within a single call.
     */
    @JvmField
    val callbackStack = ArrayList<Window.Callback>()
    @JvmField
    val pendingInstalls = ArrayList<View>()
    /**
     * Managers to insert into each processed window, in list order; every view records in its tag
     * which of them it already holds.
     */
    @JvmField
    val callbackManagers = ArrayList<WindowCallbackManager.Callback>()

    @JvmField
    val rootViewListener = DecorViewListener()
    @JvmField
    val activityListener = ActivityListener(0)

    /**
     * Any Exception from the lookup yields null, not only ClassNotFoundException.
     */
    private fun safeClassForName(name: String): Class<*>? =
        try {
            Class.forName(name)
        } catch (e: Exception) {
            null
        }

    @JvmStatic
    fun tagRootCallback(instance: Activity, window: WindowCallbackHolder) {
        // peekDecorView does not create a decor view, so nothing is tagged until the activity's
        // window has one.
        val rootView = instance.window?.peekDecorView()
        rootView?.setTag(R.id.boundWindowCallback, window)
    }

    /**
     * @return `true` if installation was successful
     */
    @Suppress("ExceptionRaisedInUnexpectedLocation")
    @JvmStatic
    fun installCallback(view: View): Boolean {
        // Matching uses the exact runtime class, so subclasses of these decor views fall through
        // to false.
        val clazz = view.javaClass

        if (clazz == legacyDecorViewClass || clazz == policyDecorViewClass) {
            val windowCallbackHost: b_2
            // Constructing the host can throw for a view it cannot adapt; that is reported as a
            // failed install instead of propagating.
            try {
                windowCallbackHost = WindowCallbackWrapperForDecorView(view)
            } catch (iae: Exception) {
                iae.printStackTrace()
                return false
            }
            insertCallbacks(view, windowCallbackHost)
            return true
        } else if (clazz == decorViewClass) {
            val decorViewImpl: PolymorphicHelper
            try {
                decorViewImpl = PolymorphicHelper(view)
            } catch (iae: Exception) {
                iae.printStackTrace()
                return false
            }
            insertCallbacks(view, decorViewImpl)
            return true
        } else if (clazz == popupDecorViewClass) {
            // Popup decor views receive their callbacks through a wrapping frame layout rather
            // than a host.
            return restoreView(view)
        }
        return false
    }

    @JvmStatic
    fun uninstallCallback(view: View) {
        val clazz = view.javaClass

        // Uses the same class dispatch as installCallback, so decor views installed through a host
        // can be undone here; popup views stay wrapped.
        if (clazz == legacyDecorViewClass || clazz == policyDecorViewClass) {
            val windowCallbackHost: b_2
            try {
                windowCallbackHost = WindowCallbackWrapperForDecorView(view)
            } catch (iae: Exception) {
                iae.printStackTrace()
                return
            }
            removeCallback(view, windowCallbackHost)
        } else if (clazz == decorViewClass) {
            val decorViewImpl: PolymorphicHelper
            try {
                decorViewImpl = PolymorphicHelper(view)
            } catch (iae: Exception) {
                iae.printStackTrace()
                return
            }
            removeCallback(view, decorViewImpl)
        } else if (clazz == popupDecorViewClass) {
            // popup windows are not unwrapped here
        }
    }

    /**
     * Wraps every manager not yet recorded on decorView around the chain, and re-wraps recorded
     * callbacks that are no longer in it. The host or the inner callback field is only written
     * when something changed.
     */
    @JvmStatic
    fun insertCallbacks(decorView: View, windowCallbackHost: b_2) {
        // The pair list lives in the view's tag so it persists between calls; it is created and
        // stored on first use.
        @Suppress("UNCHECKED_CAST")
        val managers = decorView.getTag(R.id.boundWindowCallbackManagers) as? MutableList<Pair<WindowCallbackManager.Callback, Window.Callback>>
            ?: ArrayList<Pair<WindowCallbackManager.Callback, Window.Callback>>().also {
                decorView.setTag(R.id.boundWindowCallbackManagers, it)
            }
        val windowCallback = windowCallbackHost.a()
        if (windowCallback != null) {
            windowCallback.collectWrappedCallbacks(callbackStack)
        }
        // The first callback decides the insertion point. If it is absent, or an instance of one
        // of callbackWrapperTypes, new callbacks wrap it directly; otherwise they wrap the second
        // entry, or the first when there is no second.
        val windowCallbackFromTag: Window.Callback? = callbackStack.getOrNull(0)
        val callbackIsWrapper = windowCallbackFromTag == null || callbackWrapperTypes.any { it.isAssignableFrom(windowCallbackFromTag.javaClass) }
        var newCallback = if (callbackIsWrapper) windowCallbackFromTag else callbackStack.getOrNull(1) ?: windowCallbackFromTag
        var dirty = false

        // For example, with an Activity A first and managers M1 and M2 new, M1 wraps A giving C1,
        // then M2 wraps C1 giving C2, and C2 is handed to the host.
        for (instance in callbackManagers) {
            if (managers.none { it.first === instance }) {
                newCallback = instance.b(decorView, newCallback)
                // Inserted at index 1 (0 on an empty stack), so the membership check in the next
                // loop finds it and does not wrap it a second time.
                callbackStack.add(min(callbackStack.size, 1), newCallback)
                managers.add(Pair(instance, newCallback))
                dirty = true
            }
        }

        for ((manager, callback) in managers) {
            // A recorded callback missing from the collected chain is wrapped again by its
            // manager, and the last such result becomes newCallback.
            if (callback !in callbackStack) {
                newCallback = manager.b(decorView, callback)
                dirty = true
            }
        }

        if (dirty) {
            // a missing first callback or one of the known types is replaced directly on the host
            if (callbackIsWrapper || windowCallbackFromTag == null) {
                windowCallbackHost.d(newCallback)
            } else {
                // otherwise, find the inner callback field and replace it with newCallback,
                // falling back to the host when there is no such field
                val innerField = windowCallbackFromTag.findCallbackField()
                if (innerField != null) {
                    windowCallbackFromTag.D(innerField, newCallback)
                } else {
                    windowCallbackHost.d(newCallback)
                }
            }
        }

        // Clears the scratch list so the next operation starts empty.
        callbackStack.clear()
    }

    /**
     * @return `true` if installation was successful
     */
    private fun restoreView(view: View): Boolean {
        // Only a ViewGroup can hold the wrapping frame layout, so any other view fails the
        // install.
        if (view !is ViewGroup) return false

        // The wrapper is made once: a CallbackFrameLayout already at child 0 is reused. Otherwise
        // every existing child moves into a new one, which then becomes the view's only child.
        val frameLayout = view.getChildAt(0) as? CallbackFrameLayout ?: run {
            val frameLayout = CallbackFrameLayout(view.context)
            frameLayout.callback = WindowCallbackWrapper2(frameLayout)

            for (i in 0 until view.childCount) {
                // Always index 0, because each removal shifts the remaining children down; the
                // loop count is fixed at the starting child count.
                val child = view.getChildAt(0)
                view.removeViewAt(0)
                frameLayout.addView(child)
            }
            view.addView(frameLayout)
            frameLayout
        }

        val windowCallback = frameLayout.callback
        windowCallback.collectWrappedCallbacks(callbackStack)

        @Suppress("UNCHECKED_CAST")
        val managers = view.getTag(R.id.boundWindowCallbackManagers) as? MutableList<Pair<WindowCallbackManager.Callback, Window.Callback>>
            ?: ArrayList<Pair<WindowCallbackManager.Callback, Window.Callback>>().also {
                view.setTag(R.id.boundWindowCallbackManagers, it)
            }
        // New callbacks wrap outward from the frame layout's current callback, and the outermost
        // one built ends up as its callback.
        var newCallback = frameLayout.callback

        for (instance in callbackManagers) {
            if (managers.none { it.first == instance }) {
                newCallback = instance.b(view, newCallback)
                managers.add(Pair(instance, newCallback))
                callbackStack.add(newCallback)
            }
        }

        for ((manager, callback) in managers) {
            if (callback in callbackStack) continue
            // A recorded callback absent from the chain is rebuilt around the current outermost
            // callback.
            newCallback = manager.b(view, newCallback)
        }

        frameLayout.callback = newCallback
        callbackStack.clear()

        return true
    }

    @JvmStatic
    fun removeCallback(view: View, oldCallback: b_2) {
        @Suppress("UNCHECKED_CAST")
        val managers = view.getTag(R.id.boundWindowCallbackManagers) as? MutableList<Pair<WindowCallbackManager.Callback, Window.Callback>>
            ?: return
        val currentCallback = oldCallback.a() ?: return
        currentCallback.collectWrappedCallbacks(callbackStack)

        var callbackCount = callbackStack.size - 1

        while (callbackCount >= 0) {
            val callback = callbackStack[callbackCount]
            for (index in 0 until managers.size) {
                if (managers[index].second !== callback) continue
                if (callbackCount == 0) {
                    // For a chain [A, C1] with C1 recorded, a WindowCallbackWrapper2 A gets a null
                    // delegate, since index 2 does not exist.
                    oldCallback.d(callbackStack.getOrNull(1))
                } else {
                    val oldWindowCallback = callbackStack[callbackCount - 1]
                    val nextCallback = callbackStack.getOrNull(callbackCount + 1)
                    if (oldWindowCallback is WindowCallbackWrapper2) {
                        // this is the WindowCallbackWrapper constructed by us
                        oldWindowCallback.delegate = nextCallback
                    } else {
                        val field = oldWindowCallback.findCallbackField() ?: continue
                        oldWindowCallback.D(field, nextCallback)
                    }
                }
                // Breaking right after removeAt keeps the index loop from running past the
                // shortened list.
                managers.removeAt(index)
                break
            }
            callbackCount--
        }

        callbackStack.clear()
    }
}
