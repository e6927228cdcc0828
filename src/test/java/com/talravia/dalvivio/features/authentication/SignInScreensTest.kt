package com.talravia.dalvivio.features.authentication

import com.talravia.dalvivio.ReplacementServerTest
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.talravia.dalvivio.features.authentication.presentation.AuthenticationActivity
import com.talravia.dalvivio.features.subscription.presentation.NewSubscriptionActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SignInScreensTest : ReplacementServerTest() {

    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is RootForTest -> nodes(view.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun texts(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) + node.children.flatMap { texts(it) }

    private fun View.shows(text: String) = nodes(this).any { text in (it.config.getOrNull(SemanticsProperties.Text)?.map { t -> t.text } ?: emptyList()) }

    /** Types into the first text field on the screen. */
    private fun View.type(text: String) {
        nodes(this).first { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        applyTyping()
    }

    /** Clicks the innermost clickable that shows this text. */
    private fun View.click(text: String) {
        nodes(this).last { it.config.getOrNull(SemanticsActions.OnClick) != null && text in texts(it) }
            .config[SemanticsActions.OnClick].action!!.invoke()
    }

    @Test
    fun aRegisteredNumberGoesToThePasswordScreenAndSigningInLeavesForTheNextScreen() {
        server.register("+201066666666", "screen-pass")
        val activity = Robolectric.buildActivity(AuthenticationActivity::class.java).setup().get()
        val root = activity.window.decorView
        settleUntil { root.shows("+20") }

        // The number with Egypt's dial code is registered with a password: the password screen opens.
        root.type("1066666666")
        root.click(activity.getString(com.talravia.dalvivio.R.string.login))
        settleUntil { root.shows(activity.getString(com.talravia.dalvivio.R.string.write_password)) }
        assertEquals(true, root.shows(activity.getString(com.talravia.dalvivio.R.string.go_in)))

        // Its password signs in; an unpaid user leaves for the subscription screen.
        root.type("screen-pass")
        root.click(activity.getString(com.talravia.dalvivio.R.string.go_in))
        settleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(NewSubscriptionActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
    }
}
