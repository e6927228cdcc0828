/*
 * Walks a registered number from the splash through the Compose sign-in screens. It takes the
 * intent the splash starts, builds AuthenticationActivity from it, types the number and reaches
 * the password screen. Helpers find semantics nodes across the window, type into the first text
 * field and click the deepest clickable that shows a label. The test then checks that submitting
 * with no password shows the please-write-again toast, that a wrong password shows "Login failed"
 * and starts nothing, and that the right password opens NewSubscriptionActivity for the unpaid
 * user.
 */
package com.talravia.dalvivio.features.authentication

import com.talravia.dalvivio.ReplacementServerTest
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.talravia.dalvivio.features.authentication.presentation.AuthenticationActivity
import com.talravia.dalvivio.features.splash.presentation.SplashActivity
import com.talravia.dalvivio.features.subscription.presentation.NewSubscriptionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SignInScreensTest : ReplacementServerTest() {

    /**
     * A Compose root continues from its unmerged root semantics node, and a group recurses into
     * its children in order. Any other view contributes nothing.
     */
    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is RootForTest -> nodes(view.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Descendants' texts are included, so a clickable node matches the label of a text child.
     */
    private fun texts(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) + node.children.flatMap { texts(it) }

    /**
     * Only a node's own Text entries count, each compared by exact string equality.
     */
    private fun View.shows(text: String) = nodes(this).any { text in (it.config.getOrNull(SemanticsProperties.Text)?.map { t -> t.text } ?: emptyList()) }

    /** Types into the first text field on the screen. */
    private fun View.type(text: String) {
        // first throws NoSuchElementException while the screen has no editable field.
        nodes(this).first { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        applyTyping()
    }

    /** Clicks the innermost clickable that shows this text. */
    private fun View.click(text: String) {
        // last picks the latest match in traversal order, so an inner clickable wins over a
        // clickable container that holds it.
        nodes(this).last { it.config.getOrNull(SemanticsActions.OnClick) != null && text in texts(it) }
            .config[SemanticsActions.OnClick].action!!.invoke()
    }

    @Test
    fun aRegisteredNumberGoesToThePasswordScreenAndOnlyItsPasswordSignsIn() {
        server.register("+201066666666", "screen-pass")
        // From the launcher: the splash stores its token and opens sign-in.
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        var next: Intent? = null
        // nextStartedActivity removes the intent it returns, so the loop stores it in next and
        // stops once one appears.
        settleUntil { next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity; next != null }
        // The activity is built with the splash's own intent, so it starts with whatever extras
        // the splash passed.
        val activity = Robolectric.buildActivity(AuthenticationActivity::class.java, next).setup().get()
        val root = activity.window.decorView
        // Waits for the dial code, which shows the screen is ready before the number is typed.
        settleUntil { root.shows("+20") }

        // The number with Egypt's dial code is registered with a password: the password screen opens.
        root.type("1066666666")
        root.click(activity.getString(com.talravia.dalvivio.R.string.login))
        settleUntil { root.shows(activity.getString(com.talravia.dalvivio.R.string.write_password)) }
        assertEquals(true, root.shows(activity.getString(com.talravia.dalvivio.R.string.go_in)))

        // No password is asked for again; a wrong one is refused, and the user stays.
        root.click(activity.getString(com.talravia.dalvivio.R.string.go_in))
        // Clicking with the field still empty must give the please_write_password_again toast.
        settleUntil { ShadowToast.getTextOfLatestToast() == activity.getString(com.talravia.dalvivio.R.string.please_write_password_again) }
        root.type("wrong-pass")
        root.click(activity.getString(com.talravia.dalvivio.R.string.go_in))
        settleUntil { ShadowToast.getTextOfLatestToast() == "Login failed" }
        applyTyping()
        // peekNextStartedActivity leaves the queue untouched, so the refused password must have
        // started no activity at all.
        assertNull(shadowOf(activity).peekNextStartedActivity())

        // Its password signs in; an unpaid user leaves for the subscription screen.
        root.type("screen-pass")
        root.click(activity.getString(com.talravia.dalvivio.R.string.go_in))
        settleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        // The unpaid user must land on the subscription screen.
        assertEquals(NewSubscriptionActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
    }
}
