/*
 * Hosts a Conductor router in the layout's container and gives subclasses helpers to push screens
 * with animated transitions and to toggle a blocking progress dialog. onCreate must run first,
 * because it inflates the layout from getLayoutRes, attaches the router (restoring its back stack
 * from savedInstanceState) and builds the non-cancelable dialog. startScreen and the loading
 * helpers rely on all three. A back press goes to the router first and reaches the activity only
 * when the router does not handle it.
 */
package com.talravia.dalvivio.commons.base

import android.app.ProgressDialog
import android.os.Bundle
import com.talravia.dalvivio.R
import com.talravia.dalvivio.view.BaseActivity
import com.bluelinelabs.conductor.ChangeHandlerFrameLayout
import com.bluelinelabs.conductor.Conductor
import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.Router
import com.bluelinelabs.conductor.RouterTransaction
import com.bluelinelabs.conductor.changehandler.AnimatorChangeHandler
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler
import com.bluelinelabs.conductor.changehandler.VerticalChangeHandler

abstract class BaseConductorActivity : BaseActivity() {

    lateinit var router: Router
    private var dialog: ProgressDialog? = null


    private val animationDuration = 300L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutRes())

        // The layout from getLayoutRes must contain a ChangeHandlerFrameLayout with id container,
        // or the non-null assertion throws.
        router = Conductor.attachRouter(this, findViewById<ChangeHandlerFrameLayout>(R.id.container)!!, savedInstanceState)

        dialog = ProgressDialog(this).apply {
            setCancelable(false)
        }
    }

    override fun onBackPressed() {
        // router is lateinit, so it is checked before use, and default back handling runs when it
        // is absent or declines the press.
        if (::router.isInitialized && !router.handleBack()) {
            super.onBackPressed()
        } else if (!::router.isInitialized) {
            super.onBackPressed()
        }

    }

    abstract fun getRootController(): RouterTransaction?

    abstract fun getLayoutRes(): Int


    fun startScreen(
            controller: Controller,
            animationType: AnimationType = AnimationType.Horizontal
    ) {
        val handler: AnimatorChangeHandler = when (animationType) {
            AnimationType.Horizontal -> HorizontalChangeHandler(animationDuration)
            AnimationType.Vertical -> VerticalChangeHandler(animationDuration)
            AnimationType.FADE -> VerticalChangeHandler(animationDuration)
        }

        // The same handler instance animates both the push and the later pop of this screen.
        router.pushController(RouterTransaction.with(controller)
                .pushChangeHandler(handler)
                .popChangeHandler(handler))
    }

    fun showLoading() {
        dialog?.let {
            // Calling this while the dialog is visible dismisses it instead, so repeated calls
            // toggle it.
            if (it.isShowing)
                it.dismiss()
            else {
                it.setMessage(getString(R.string.loading_message))
                it.show()
            }

        }
    }

    fun hideLoading() {
        dialog?.let { it.dismiss() }
    }
}
