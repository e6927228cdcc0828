package com.talravia.dalvivio.features.main_app.more

import android.app.Activity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.AnnotatedString
import com.talravia.dalvivio.ReplacementServerTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MoreScreensTest : ReplacementServerTest() {

    @Test
    fun theMoreTabsChangePasswordOptionOpensItsScreenWhichChangesThePasswordOnTheServer() {
        val (main, id) = signInToMain("+201050000101")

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

    @Test
    fun theMoreTabsFirstOptionOpensAccountSettingsWhoseNotificationsSwitchTheServerKeeps() {
        val (main, id) = signInToMain("+201050000102")
        server.accounts[id]!!.addProperty("userNotificationStatus", true)

        // The more tab's first option is account settings; the switch shows what the server keeps.
        settleUntil { "More" in shown(main) }
        click(main, "More")
        settleUntil { "Option 1" in shown(main) }
        click(main, "Option 1")
        settleUntil { "Notifications" in shown(main) && switchOn(main) == true }
        assertEquals(true, switchOn(main))
        switch(main).config[SemanticsActions.OnClick].action!!.invoke()
        settleUntil { switchOn(main) == false }
        assertEquals(false, switchOn(main))
        assertEquals(false, server.accounts[id]!!.get("userNotificationStatus").asBoolean)
    }

    @Test
    fun theMoreTabsThirdOptionOpensEditProfileWhereANewNameIsSavedAndShown() {
        val (main, id) = signInToMain("+201050000103")
        server.accounts[id]!!.addProperty("name", "Mona")

        // The more tab's third option is edit profile; its name field holds the server's name.
        settleUntil { "More" in shown(main) }
        click(main, "More")
        settleUntil { "Option 3" in shown(main) }
        click(main, "Option 3")
        settleUntil { "Mona" in typed(main) && "Save" in shown(main) }
        assertEquals(listOf(true, true), listOf("Mona" in typed(main), "Save" in shown(main)))
        fields(main).first { typedIn(it) == "Mona" }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Salma"))
        settleUntil { "Salma" in typed(main) }
        assertTrue("Salma" in typed(main))
        click(main, "Save")
        settleUntil { "Successfully updated" in shown(main) }
        assertTrue("Successfully updated" in shown(main))
        assertEquals("Salma", server.accounts[id]!!.get("name").asString)

        // Opened again from the more tab, the screen shows the name the server kept.
        main.onBackPressedDispatcher.onBackPressed()
        settleUntil { "Option 3" in shown(main) }
        click(main, "Option 3")
        settleUntil { "Salma" in typed(main) }
        assertTrue("Salma" in typed(main))
    }

    /** The switch on screen, and whether it is on. */
    private fun switch(activity: Activity) = nodes(activity).first { it.config.contains(SemanticsProperties.ToggleableState) }

    private fun switchOn(activity: Activity) =
        nodes(activity).firstOrNull { it.config.contains(SemanticsProperties.ToggleableState) }?.let { it.config[SemanticsProperties.ToggleableState] == ToggleableState.On }

    private fun typedIn(field: SemanticsNode) = field.config.getOrNull(SemanticsProperties.EditableText)?.text
}
