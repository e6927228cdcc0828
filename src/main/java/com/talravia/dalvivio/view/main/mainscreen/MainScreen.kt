/*
 * Conductor controller that links the bottom navigation bar to the activity's navigation host.
 * When its view is created, it finds the NavHostFragment in the parent MainActivity and stores it
 * on that activity. It then binds the bottom bar to that host's NavController and passes the same
 * controller to the activity through setNav. The view is kept across detach, and back presses are
 * not handled here.
 */
package com.talravia.dalvivio.view.main.mainscreen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import com.talravia.dalvivio.R
import com.talravia.dalvivio.base.getMainActivity
import com.talravia.dalvivio.commons.base.BaseController
import com.talravia.dalvivio.view.main.MainActivity
import com.bluelinelabs.conductor.Controller
import com.google.android.material.bottomnavigation.BottomNavigationView

class MainScreen(bundle: Bundle? = null) : BaseController(bundle) {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        val view = super.onCreateView(inflater, container)
        initUi(view)
        return view
    }

    override fun onCreate() {
        super.onCreate()
        // RETAIN_DETACH keeps the view when the controller detaches, so onCreateView and the
        // wiring in initUi do not run again on each reattach.
        retainViewMode = Controller.RetainViewMode.RETAIN_DETACH
    }

    private fun initUi(view: View) {
        val navigationView: BottomNavigationView = view.findViewById(R.id.bottom_nav)

        // The cast throws if R.id.nav_host_fragment is absent from the activity's layout or is not
        // a NavHostFragment.
        activity?.getMainActivity()?.navHostFragment =
                getParentActivity<MainActivity>().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

        // This reads the host back from the activity, so it must run after the assignment above.
        NavigationUI.setupWithNavController(navigationView, activity?.getMainActivity()?.navHostFragment!!.navController)

        activity?.getMainActivity()?.setNav(activity?.getMainActivity()?.navHostFragment!!.navController)
    }

    override fun getLayout(): Int {
        return R.layout.main_screen_test
    }

    /**
     * Returning false leaves the back press unhandled, so it passes on to the router or activity.
     */
    override fun handleBack(): Boolean {
        return false
    }
}
