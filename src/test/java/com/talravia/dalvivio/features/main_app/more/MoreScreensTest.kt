package com.talravia.dalvivio.features.main_app.more

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.ViewModelProvider
import authcallbacks.AuthActivityCallback
import com.talravia.dalvivio.ReplacementServerTest
import com.talravia.dalvivio.features.authentication.presentation.AuthenticationActivity
import com.talravia.dalvivio.features.authentication.presentation.password.PasswordViewModel
import com.talravia.dalvivio.features.main_app.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import passwordflow.SubmitPasswordEvent

@RunWith(RobolectricTestRunner::class)
class MoreScreensTest : ReplacementServerTest() {

    @Test
    fun theMoreTabsChangePasswordOptionOpensItsScreenWhichChangesThePasswordOnTheServer() {
        val phone = "+201050000101"
        val id = server.register(phone, "pw-1")
        server.setPaid(id)
        val auth = Robolectric.buildActivity(AuthenticationActivity::class.java).setup().get()
        val model = ViewModelProvider(auth)[PasswordViewModel::class.java]
        model.preferencesHelper.setPhoneNumber(phone)
        model.sendEvent(SubmitPasswordEvent("pw-1"))
        settleUntil { model.preferencesHelper.getUser()?.id == id && !model.state.value.loading }
        AuthActivityCallback(auth, 1).invoke()
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(auth).nextStartedActivity).setup().get()

        // The more tab's second option is change password; the account has a password, so the
        // screen asks for the old one.
        settleUntil { "More" in shown(main) }
        click(main, "More")
        settleUntil { "Option 2" in shown(main) }
        click(main, "Option 2")
        settleUntil { "Old password" in shown(main) }
        listOf("pw-1", "pw-2", "pw-2").zip(fields(main)).forEach { (value, field) ->
            field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        }
        settleUntil { typed(main) == listOf("pw-1", "pw-2", "pw-2") }
        click(main, "Change password")
        settleUntil { server.accounts[id]!!.get("password").asString == "pw-2" }
        assertEquals("pw-2", server.accounts[id]!!.get("password").asString)
        // Once the success has shown, the screen goes back to the more tab.
        settleUntil { "Option 2" in shown(main) && "Old password" !in shown(main) }
        assertEquals(listOf(true, false), listOf("Option 2" in shown(main), "Old password" in shown(main)))
    }

    private fun root(view: View): RootForTest? = when (view) {
        is RootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { root(view.getChildAt(it)) }
        else -> null
    }

    private fun nodes(activity: Activity): List<SemanticsNode> =
        root(activity.window.decorView)?.let { nodes(it.semanticsOwner.unmergedRootSemanticsNode) } ?: emptyList()

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    private fun text(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text }

    private fun shown(activity: Activity): List<String> = nodes(activity).mapNotNull { text(it) }

    /** The text fields on screen, in order. */
    private fun fields(activity: Activity) = nodes(activity).filter { it.config.contains(SemanticsActions.SetText) }

    /** What the text fields hold, in order. */
    private fun typed(activity: Activity) = fields(activity).map { it.config.getOrNull(SemanticsProperties.EditableText)?.text }

    /** Taps the last control showing this text. */
    private fun click(activity: Activity, label: String) =
        nodes(activity).last { it.config.contains(SemanticsActions.OnClick) && nodes(it).any { n -> text(n) == label } }
            .config[SemanticsActions.OnClick].action!!.invoke()
}
