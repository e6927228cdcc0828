/*
 * Walks the view-based screens by dispatching touch events from the root view, so a control
 * covered by another view cannot be reached by accident. After each screen opens, after each tab
 * and on the details screen, checkControls visits every shown view that is clickable or an
 * EditText. For each one, check() asserts that it has a size and, outside scrolling containers,
 * lies within its window's root. The walk goes from splash to phone login, through the country
 * picker dialog and the code screen, whose result is handed back to the phone screen by hand, then
 * on to the main screen's tabs and a details screen.
 */
package com.talravia.dalvivio.view

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.HorizontalScrollView
import android.widget.ScrollView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.talravia.dalvivio.R
import com.talravia.dalvivio.view.auth.loginNewPhone.LoginNewPhoneActivity
import com.talravia.dalvivio.view.auth.verifyCode.VerifyCodeActivity
import com.talravia.dalvivio.view.details.DetailsFragment
import com.talravia.dalvivio.view.favourite.FavouriteFragment
import com.talravia.dalvivio.view.home.HomeFragment
import com.talravia.dalvivio.view.main.MainActivity
import com.talravia.dalvivio.view.more.MoreFragment
import com.talravia.dalvivio.view.reels.ReelsFragment
import com.talravia.dalvivio.view.search.SearchFragment
import com.talravia.dalvivio.view.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * The view screens on a phone of 360 by 740 dp, drawn natively, walked by touch from their start:
 * each control a screen shows has a size, lies on the screen, and a touch at its centre reaches it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScreenWalkTest : ViewScreenTest() {

    @Test
    fun aSubscriberSignsInByPhoneAndReachesEachTabAndADetailsScreenByTouch() {
        // This is a paid account on the server; its number, without a plus sign, is the key under
        // which the server keeps the sign-in code.
        server.setPaid(server.register("201001239999", "pw-1"))
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val phone = open<LoginNewPhoneActivity>(nextScreen(splash))
        touch(phone.findViewById(R.id.alreadyHaveAccount))
        assertEquals(phone.getString(R.string.login_txt), phone.dataBinding.titleTV.text.toString())
        // The country is picked in the picker's dialog, found by its name.
        touch(phone.findViewById(R.id.countryCodePicker))
        // Touching the picker shows a dialog, and the latest dialog is taken as the picker.
        val picker = ShadowDialog.getLatestDialog()
        type(picker.findViewById(com.hbb20.R.id.editText_search), "Egypt")
        val countries = picker.findViewById<RecyclerView>(com.hbb20.R.id.recycler_countryDialog)
        // Typing the name filters the list; a single remaining row means the filter has applied.
        settleUntil { countries.childCount == 1 }
        touch(countries.getChildAt(0))
        type(phone.findViewById(R.id.phone), "1001239999")
        touch(phone.findViewById(R.id.login))
        val toCode = nextScreen(phone)
        val code = open<VerifyCodeActivity>(toCode)
        type(code.findViewById(R.id.pinCodeE), server.codes.getValue("201001239999"))
        touch(code.findViewById(R.id.verify))
        // The code screen's result reaches the phone screen by hand, through the request intent it
        // was started with and the intent that handedBack gives.
        shadowOf(phone).receiveResult(toCode, Activity.RESULT_OK, handedBack(code))
        val main = open<MainActivity>(nextScreen(phone))
        // The home's ad comes in a popup over the screen; its close button takes it away.
        var ad: Dialog? = null
        // The ad is the last shown dialog that has the close button; the lambda keeps it in ad.
        settleUntil { ad = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(R.id.closeIV) != null }; ad != null }
        touch(ad!!.findViewById(R.id.closeIV))
        settleUntil { !ad!!.isShowing }
        // Home comes last, so the loop ends on the home tab whose category rows are used below.
        val tabs = listOf(
            R.id.searchDestination to SearchFragment::class.java, R.id.reelsDestination to ReelsFragment::class.java,
            R.id.favDestination to FavouriteFragment::class.java, R.id.moreDestination to MoreFragment::class.java,
            R.id.homeDestination to HomeFragment::class.java,
        )
        for ((tab, screen) in tabs) {
            touch(main.findViewById(tab))
            // A tab counts as reached only when its fragment is the nav host's primary one.
            settleUntil { screen.isInstance(main.navHostFragment.childFragmentManager.primaryNavigationFragment) }
            checkControls(main.window.decorView)
        }
        // A content of the home's first category row opens its details.
        val rows = main.navHostFragment.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<RecyclerView>(R.id.categoriesRv)
        // Waits until the first category row lays out at least one item; a missing row or list
        // reads as zero.
        settleUntil { (rows.getChildAt(0)?.findViewById<RecyclerView>(R.id.rv_child)?.childCount ?: 0) > 0 }
        touch(rows.getChildAt(0).findViewById<RecyclerView>(R.id.rv_child).getChildAt(0))
        // The details screen is found as the top controller of the main activity's router
        // backstack.
        settleUntil { main.router.backstack.last().controller() is DetailsFragment }
        checkControls(main.window.decorView)
    }

    /**
     * The intent must target T before anything is built, so a wrong route fails here; each screen
     * is checked once its decor view has a width.
     */
    private inline fun <reified T : Activity> open(intent: Intent): T {
        assertEquals(T::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(T::class.java, intent).setup().get().also {
            settleUntil { it.window.decorView.width > 0 }
            checkControls(it.window.decorView)
        }
    }

    /** Touches a field and types into it; the touch must give it the focus. */
    private fun type(field: EditText, text: String) {
        touch(field)
        // Focus shows that the touch landed on the field and not on a view lying over it.
        assertTrue("a touch reaches ${name(field)}", field.hasFocus())
        field.setText(text)
    }

    /** Touches the centre of [view] through its window, as a finger would: a view over it takes the touch. */
    private fun touch(view: View) {
        // The view must pass check() first, so a touch is never aimed at a hidden, sizeless or
        // off-screen view.
        check(view)
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        // These are window coordinates of the centre: a view at 40,100 that is 200 x 60 px is
        // touched at 140,130.
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val time = SystemClock.uptimeMillis()
        // A down and then an up at the same point, sharing one down time, make a tap; each event
        // is recycled after dispatch.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val event = MotionEvent.obtain(time, SystemClock.uptimeMillis(), action, x, y, 0)
            // Dispatching from the root means the touch reaches whichever view is on top at that
            // point, which may not be this one.
            view.rootView.dispatchTouchEvent(event)
            event.recycle()
        }
        settleUntil { true }
    }

    /** Checks every control that [root] shows: each view that takes a touch or text. */
    private fun checkControls(root: View) {
        fun walk(view: View) {
            // A view that is not shown hides its whole subtree, so its children are skipped.
            if (!view.isShown) return
            // Only controls are checked, but the walk still descends into every shown group.
            if (view.isClickable || view is EditText) check(view)
            (view as? ViewGroup)?.let { group -> (0 until group.childCount).forEach { walk(group.getChildAt(it)) } }
        }
        walk(root)
    }

    /** A control has a size and, unless a scrolling parent can bring it in, lies on its window's screen. */
    private fun check(view: View) {
        assertTrue("${name(view)} is shown", view.isShown)
        // Sizes are in pixels, and a zero in either dimension fails.
        assertTrue("${name(view)} is ${view.width} x ${view.height} px", view.width > 0 && view.height > 0)
        var parent = view.parent
        while (parent is View) {
            // Inside a scrolling container a control may sit off screen until it is scrolled, so
            // the position check is skipped.
            if (parent is RecyclerView || parent is ScrollView || parent is NestedScrollView || parent is HorizontalScrollView || parent is ViewPager) return
            parent = parent.parent
        }
        // The view must fit inside the root: at 1000,0 with a width of 100 on a 1080 px root, 1000
        // + 100 > 1080 fails.
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val root = view.rootView
        assertTrue(
            "${name(view)} at ${at[0]},${at[1]} ${view.width} x ${view.height} lies on the ${root.width} x ${root.height} screen",
            at[0] >= 0 && at[1] >= 0 && at[0] + view.width <= root.width && at[1] + view.height <= root.height,
        )
    }

    /**
     * The name is the id's resource entry name when the id is positive and the class's simple name
     * otherwise; it is used in failure messages.
     */
    private fun name(view: View): String =
        if (view.id > 0) view.resources.getResourceEntryName(view.id) else view.javaClass.simpleName
}
