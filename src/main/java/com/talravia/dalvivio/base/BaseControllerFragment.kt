/*
 * Base fragment that inflates the layout a subclass returns from getLayout and runs the subclass
 * onCreate hook once, on the first view creation, not again when the view is recreated. It also
 * offers string lookups, a typed cast of the host activity and a network check through
 * NetworkUtils.
 */
package com.talravia.dalvivio.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.talravia.dalvivio.commons.NetworkUtils

abstract class BaseControllerFragment : Fragment() {

    private var parentActivity: AppCompatActivity? = null

    private var created: Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // attachToRoot is false because the fragment manager attaches the returned view itself.
        val view = LayoutInflater.from(container?.context).inflate(getLayout(), container, false)

        if (!this.created) {
            this.onCreate()
            this.created = true
        }

        return view
    }

    protected open fun onCreate() { /* default nop */
    }

    fun getStringA(stringId: Int, vararg args: Any): String {
        return getString(stringId, *args)
    }

    fun getStringA(stringId: Int): String {
        return getString(stringId) ?: ""
    }

    protected abstract fun getLayout(): Int

    /**
     * The cast is unchecked; if T does not match the real host activity, a ClassCastException
     * occurs where the result is used.
     */
    fun <T : AppCompatActivity> getParentActivity(): T {
        val parentActivity = this.parentActivity ?: return activity as T
        return parentActivity as T
    }

    protected fun isNetworkConnected(): Boolean {
        return NetworkUtils.isNetworkConnected(activity)
    }
}
