/*
 * Drives the authentication screens through their Compose semantics tree to register a new number.
 * The helpers walk the window's views to every semantics node. Typing invokes a text field's
 * SetText action, and clicking invokes the OnClick of the last clickable node whose subtree shows
 * a label. The test types a number unknown to the server, sets a password twice, reaches the code
 * screen and sends a wrong code, then the server's code. It checks that the unpaid user goes to
 * NewSubscriptionActivity and that the new password logs in.
 */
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
import androidx.lifecycle.ViewModelProvider
import com.talravia.dalvivio.R
import com.talravia.dalvivio.features.authentication.presentation.AuthenticationActivity
import com.talravia.dalvivio.features.authentication.presentation.password.PasswordViewModel
import com.talravia.dalvivio.features.subscription.presentation.NewSubscriptionActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CodeScreenTest : ReplacementServerTest() {

    /**
     * For a Compose root, this continues from its unmerged root semantics node. A group recurses
     * into each child in order, and any other view yields an empty list.
     */
    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is RootForTest -> nodes(view.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Collects this node's Text values and then those of its descendants, depth first, so a
     * clickable container matches a label shown by a child.
     */
    private fun texts(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) + node.children.flatMap { texts(it) }

    /**
     * Only a node's own Text entries count, each compared by exact string equality.
     */
    private fun View.shows(text: String) = nodes(this).any { text in (it.config.getOrNull(SemanticsProperties.Text)?.map { t -> t.text } ?: emptyList()) }

    /** Types into the [index]th text field on the screen. */
    private fun View.type(text: String, index: Int = 0) {
        // The index counts editable nodes in traversal order, so 0 is the first field and 1 the
        // second, as with the password and its confirmation below. The !! fails the test if the
        // action has no handler.
        nodes(this).filter { it.config.getOrNull(SemanticsActions.SetText) != null }[index]
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        applyTyping()
    }

    private fun View.click(text: String) {
        // last takes the latest match in traversal order, which is the deepest clickable when
        // clickables nest. It throws NoSuchElementException if no clickable shows the label.
        nodes(this).last { it.config.getOrNull(SemanticsActions.OnClick) != null && text in texts(it) }
            .config[SemanticsActions.OnClick].action!!.invoke()
    }

    @Test
    fun aNewNumberTypesItsCodeOnTheCodeScreenAndLeavesSignedInWithItsNewPassword() {
        val phone = "+201077777777"
        val activity = Robolectric.buildActivity(AuthenticationActivity::class.java).setup().get()
        val root = activity.window.decorView
        // Waits for the dial code so the screen is ready before the number is typed.
        settleUntil { root.shows("+20") }

        // An unknown number gets the new-password form; the password twice asks for a code.
        root.type("1077777777")
        root.click(activity.getString(R.string.login))
        settleUntil { root.shows(activity.getString(R.string.create_new_password)) }
        root.type("code-pass", 0)
        root.type("code-pass", 1)
        root.click(activity.getString(R.string.credidsi_qadamlari))
        settleUntil { root.shows(activity.getString(R.string.verification)) }
        // This is the code the server issued for the number; !! fails the test if none was issued.
        val code = server.codes[phone]!!

        // A wrong code shows the server's message and stays on the code screen.
        root.type(if (code == "0000") "1111" else "0000")
        settleUntil { root.shows("wrong code") }

        // The right code registers the number and sets its password; the unpaid user leaves for
        // the subscription screen.
        root.type(code)
        settleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(NewSubscriptionActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
        // ViewModelProvider on the same activity returns the activity's existing
        // PasswordViewModel, so the login below uses that model's repository.
        val model = ViewModelProvider(activity)[PasswordViewModel::class.java]
        runBlocking { assertEquals("success", model.authRepository.login(phone, "code-pass", "")?.result) }
    }
}
