/*
 * Shows the tutorial pager and routes its two actions. Each page is a FrameLayout with a child
 * router that the adapter creates and then removes along with the page. openSignUpScreen must be
 * called before the view is created for its flag to act: the flag is read only in onCreateView and
 * reset to false there, so the sign-up page opens once.
 */
package com.talravia.dalvivio.view.auth.tutorial.screens

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.MutableLiveData
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.RouterTransaction
import com.talravia.dalvivio.R
import com.talravia.dalvivio.commons.base.BaseController
import com.talravia.dalvivio.view.auth.login.LoginActivity
import com.talravia.dalvivio.view.auth.tutorial.ZoomOutPageTransformer
import com.talravia.dalvivio.view.auth.tutorial.screens.signup.SignUpScreen

/**
 * The tutorial: its three pages side by side in a pager (the last one offers sign-up and log-in);
 * sign-up opens the sign-up page over it, log-in the phone sign-in screen.
 */
class TutorialScreen : BaseController() {

    private var openSignUp: MutableLiveData<Boolean>? = null

    override fun getLayout(): Int = R.layout.tutorial_screen

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        val view = super.onCreateView(inflater, container)
        // The !! fails at once if the layout has no pager with this id.
        val pager = view.findViewById<ViewPager>(R.id.tutorialPager)!!
        // Passing true reverses the order in which pages are drawn while the transformer animates
        // them.
        pager.setPageTransformer(true, ZoomOutPageTransformer())
        pager.adapter = PagesAdapter()
        if (openSignUp?.value == true) {
            // Reset before pushing, so recreating the view, for example on return from sign-up,
            // does not open it again.
            openSignUp?.value = false
            setSignUpScreenSelected()
        }
        return view
    }

    /** A true value opens the sign-up page as soon as the tutorial is shown. */
    fun openSignUpScreen(open: MutableLiveData<Boolean>) {
        openSignUp = open
    }

    fun setSignUpScreenSelected() {
        // Pushed on this controller's own router, so Back returns to the tutorial.
        router.pushController(RouterTransaction.with(SignUpScreen()))
    }

    fun onLoginFrameClicked() {
        // Without an attached activity the tap does nothing.
        activity?.let { it.startActivity(LoginActivity.newIntent(it)) }
    }

    /** Each page is a child router holding one page controller. */
    private inner class PagesAdapter : PagerAdapter() {
        /**
         * Factories rather than instances, so a controller is built only when a page's router has
         * no root yet.
         */
        private val pages = listOf<() -> Controller>({ FirstFragment() }, { SecondFragment() }, { ThirdFragment() })

        override fun getCount(): Int = pages.size

        /**
         * instantiateItem returns the page's FrameLayout itself, so the view and the object are
         * compared by identity.
         */
        override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val page = FrameLayout(container.context)
            // A fresh view id gives each page's child router its own container.
            page.id = View.generateViewId()
            container.addView(page)
            val childRouter = getChildRouter(page)
            // A router that already has a root keeps it, so the page controller is not created
            // twice.
            if (!childRouter.hasRootController()) {
                childRouter.setRoot(RouterTransaction.with(pages[position]()))
            }
            return page
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            val page = obj as FrameLayout
            // Removing the child router together with the page releases its controller when the
            // pager drops that page.
            removeChildRouter(getChildRouter(page))
            container.removeView(page)
        }
    }
}
