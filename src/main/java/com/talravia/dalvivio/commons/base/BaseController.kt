/*
 * Base for Conductor controllers backed by a view model, giving subclasses a layout-driven view,
 * lifecycle hooks and context helpers. onCreateView inflates getLayout without attaching it to the
 * container. It calls onCreate only on the first inflation, because the created flag outlives view
 * recreation. onDestroyView calls onPause each time the view is torn down, and detaching hides any
 * open soft keyboard.
 */
package com.talravia.dalvivio.commons.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import com.talravia.dalvivio.commons.NetworkUtils
import work.beltran.conductorviewmodel.ViewModelController

abstract class BaseController : ViewModelController {

    protected constructor(args: Bundle?) : super(args)

    constructor() : super(null)

    private var created = false

    val context: Context?
        get() = applicationContext

    protected abstract fun getLayout(): Int

 
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        val view = LayoutInflater.from(container.context).inflate(getLayout(), container, false)
        if (!created) {
            onCreate()
            created = true
        }
        return view
    }


    override fun onDestroyView(view: View) {
        super.onDestroyView(view)
        onPause()
    }


    protected open fun onCreate() {
    }

    protected open fun onPause() {
    }


    private var parentActivity: AppCompatActivity? = null


    fun getString(stringId: Int, vararg args: Any): String {
        // Unlike the single-argument overload, this throws when no application context is
        // available instead of returning an empty string.
        return applicationContext!!.getString(stringId, *args)
    }

    fun getString(stringId: Int): String {
        return applicationContext?.getString(stringId) ?: ""
     }


    fun <T : AppCompatActivity> getParentActivity(): T {
        return if (parentActivity == null) activity as T else parentActivity as T
    }

    fun isNetworkConnected(): Boolean {
        return NetworkUtils.isNetworkConnected(applicationContext)
    }

    override fun onDetach(view: View) {
        super.onDetach(view)

        val activity = activity

        if (activity != null) {
            val imm = activity.getSystemService(
                    Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // The keyboard is hidden only when the input method is active and some view holds
            // focus, using that view's window token.
            if (imm != null && imm.isActive && activity.currentFocus != null)
                imm.hideSoftInputFromWindow(activity.currentFocus?.windowToken, 0)
        }


    }
}
