package com.talravia.dalvivio.view

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bluelinelabs.conductor.Controller
import com.facebook.FacebookSdk
import com.talravia.dalvivio.ReplacementServerTest
import com.talravia.dalvivio.data.local.pref.AppPreferencesHelper
import com.talravia.dalvivio.view.main.MainActivity
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController

/** View screen tests: the Facebook SDK started, the view MainActivity as the screens' host, a signed-in subscriber. */
abstract class ViewScreenTest : ReplacementServerTest() {
    val pref get() = AppPreferencesHelper(RuntimeEnvironment.getApplication())

    /** The Facebook SDK is started by its own provider with the host app's id; here as that provider would. */
    @Before
    fun startFacebook() {
        FacebookSdk.setApplicationId("0")
        FacebookSdk.setClientToken("0")
        FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication())
    }

    /** A test's own account, kept as the view sign-in keeps it (its subscriber id); returns the id. */
    fun signIn(phone: String): Int = server.register(phone, "pw-$phone").also { pref.setSubscriberId("$it") }

    fun mainActivity(): ActivityController<MainActivity> = Robolectric.buildActivity(MainActivity::class.java).setup()

    /** The controller on top of the main screen's router. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Controller> top(main: MainActivity): T = main.router.backstack.last().controller() as T

    /** The texts of the views with this id under [view], in order. */
    fun texts(view: View, id: Int): List<String> =
        (if (view.id == id && view is TextView) listOf(view.text.toString()) else emptyList()) +
            ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { texts(group.getChildAt(it), id) } } ?: emptyList())
}
