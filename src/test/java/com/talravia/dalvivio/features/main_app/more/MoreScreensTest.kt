/*
 * Drives the more tab of a signed-in paid account through its drawn screens: the rows and log out,
 * change password, account settings with the notifications switch and cancelling by PIN, and edit
 * profile. moreTab signs in from the launcher, lets a test change fields of the server's account
 * record, and opens the tab. Each step then taps nodes by their text and waits on what the screen,
 * a dialog or the server shows. Dialogs are read from their own Compose root and typed text is
 * read back from the fields, which is why the helpers below reach into semantics nodes.
 */
package com.talravia.dalvivio.features.main_app.more

import android.app.Activity
import android.view.View
import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.AnnotatedString
import app.prefs.PreferencesHelperImp
import com.google.gson.JsonObject
import com.talravia.dalvivio.ReplacementServerTest
import com.talravia.dalvivio.features.authentication.presentation.AuthenticationActivity
import com.talravia.dalvivio.features.splash.presentation.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MoreScreensTest : ReplacementServerTest() {

    @Test
    fun theMoreTabShowsTheUserAndRowsNamingWhatTheyOpenAndLogOutLeadsToSignIn() {
        val (main, _) = moreTab("+201050000100")
        settleUntil { "+201050000100" in shown(main) }
        assertTrue(shown(main).containsAll(listOf("Account settings", "Change password", "Edit profile", "Watch history", "Smart TV",
            "Support", "Contact us", "Terms and conditions", "FAQ", "Privacy policy")))

        // The log-out button is below the rows: the list is scrolled to it, as the user would.
        nodes(main).first { it.config.contains(SemanticsActions.ScrollToIndex) && nodes(it).any { n -> text(n) == "+201050000100" } }
            .config[SemanticsActions.ScrollToIndex].action!!.invoke(6)
        settleUntil { "Log out" in shown(main) }
        click(main, "Log out")
        // Log out starts the splash first. opened() is called again below for the activity that
        // the splash then starts.
        assertEquals(SplashActivity::class.java, opened().javaClass)
        // A fresh preferences helper on the main activity reads the stored user, which log out
        // removed.
        assertNull(PreferencesHelperImp(main).getUser())
        // The splash, with no user, leads to sign-in.
        assertEquals(AuthenticationActivity::class.java, opened().javaClass)
    }

    @Test
    fun theMoreTabsChangePasswordOptionOpensItsScreenWhichChangesThePasswordOnTheServer() {
        val (main, id) = moreTab("+201050000101")

        // The account has a password, so the change password screen asks for the old one.
        settleUntil { "Change password" in shown(main) }
        click(main, "Change password")
        // The three fields may come one frame at a time: each is typed in again until all hold their
        // text, which they show masked.
        settleUntil {
            // zip stops at the shorter list, so while fewer than three fields exist, only those
            // fields are typed in.
            listOf("pw-1", "pw-2", "pw-2").zip(fields(main)).forEach { (value, field) ->
                field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
            }
            // Each value has four characters, so each field shows four mask characters once it
            // holds its text.
            typed(main) == List(3) { "\u2022".repeat(4) }
        }
        // The screen's button has the same label as the row that opened it.
        click(main, "Change password")
        // The server's record of the account must now hold the new password.
        settleUntil { server.accounts[id]!!.get("password").asString == "pw-2" }
        assertEquals("pw-2", server.accounts[id]!!.get("password").asString)
        // Once the success has shown, the screen goes back to the more tab.
        settleUntil { "Edit profile" in shown(main) && "Old password" !in shown(main) }
        assertEquals(listOf(true, false), listOf("Edit profile" in shown(main), "Old password" in shown(main)))
    }

    @Test
    fun theMoreTabsFirstOptionOpensAccountSettingsWhoseNotificationsSwitchTheServerKeeps() {
        // The block turns the server's notification flag on before the tab is opened.
        val (main, id) = moreTab("+201050000102") { addProperty("userNotificationStatus", true) }

        // The switch shows what the server keeps.
        settleUntil { "Account settings" in shown(main) }
        click(main, "Account settings")
        settleUntil { "Notifications" in shown(main) && switchOn(main) == true }
        assertEquals(true, switchOn(main))
        // Invoking the switch's click action toggles it, after which the server must keep false.
        switch(main).config[SemanticsActions.OnClick].action!!.invoke()
        settleUntil { switchOn(main) == false }
        assertEquals(false, switchOn(main))
        assertEquals(false, server.accounts[id]!!.get("userNotificationStatus").asBoolean)
    }

    @Test
    fun theMoreTabsThirdOptionOpensEditProfileWhereANewNameIsSavedAndShown() {
        val (main, id) = moreTab("+201050000103") { addProperty("name", "Mona") }

        // Its name field holds the server's name.
        settleUntil { "Edit profile" in shown(main) }
        click(main, "Edit profile")
        settleUntil { "Mona" in typed(main) && "Save" in shown(main) }
        assertEquals(listOf(true, true), listOf("Mona" in typed(main), "Save" in shown(main)))
        // The field holding the server's name is found by its text and given the new name.
        fields(main).first { typedIn(it) == "Mona" }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Salma"))
        settleUntil { "Salma" in typed(main) }
        assertTrue("Salma" in typed(main))
        click(main, "Save")
        settleUntil { "Successfully updated" in shown(main) }
        assertTrue("Successfully updated" in shown(main))
        assertEquals("Salma", server.accounts[id]!!.get("name").asString)

        // Opened again from the more tab, the screen shows the name the server kept.
        (main as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        settleUntil { "Change password" in shown(main) }
        click(main, "Edit profile")
        settleUntil { "Salma" in typed(main) }
        assertTrue("Salma" in typed(main))
    }

    @Test
    fun cancellingInAccountSettingsSendsAPinAndAfterAWrongOneTheRightOneCancels() {
        val (main, id) = moreTab("+201050000104")
        settleUntil { "Account settings" in shown(main) }
        click(main, "Account settings")
        settleUntil { "Cancel subscription" in shown(main) }
        click(main, "Cancel subscription")
        settleUntil { "Confirm" in inDialog() }
        tapInDialog("Confirm")

        // The server sends a PIN and the PIN screen opens; account settings ends its loading, with
        // the dialog closed.
        val pinScreen = opened()
        settleUntil { "Cancel subscription" in shown(main) }
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        // The PIN the server made for this account is keyed by the account id as a string.
        val pin = server.more.cancelPins[id.toString()]!!

        // A wrong PIN is refused, and Submit comes back for the right one.
        typeCode(pinScreen, if (pin == "0000") "1111" else "0000")
        click(pinScreen, "Submit")
        settleUntil { "wrong code" in inDialog() }
        tapInDialog("OK")
        settleUntil { "Submit" in shown(pinScreen) }
        typeCode(pinScreen, pin)
        click(pinScreen, "Submit")
        // The server clears the account's payment flag once it accepts the right PIN.
        settleUntil { !server.accounts[id]!!.get("paymentStatus").asBoolean }
        // Signed out, the app starts again from its launcher.
        settleUntil { shadowOf(pinScreen).nextStartedActivity?.component?.className == SplashActivity::class.java.name }
        // The stored user is gone, as read through a fresh preferences helper.
        assertNull(PreferencesHelperImp(main).getUser())
    }

    /** A paid account (its fields on the server set by [account]) from the launcher to the more tab. */
    private fun moreTab(phone: String, account: JsonObject.() -> Unit = {}): Pair<Activity, Int> {
        val (main, id) = launchSignedIn(phone, paid = true)
        // The block edits the server's record for this account after sign-in and before the tab
        // loads it.
        server.accounts[id]!!.account()
        settleUntil { "More" in shown(main) }
        click(main, "More")
        return main to id
    }

    /** What the dialog on top shows. */
    private fun inDialog() =
        ShadowDialog.getLatestDialog()?.window?.decorView?.let { root(it) }?.let { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }.orEmpty().mapNotNull { text(it) }

    /**
     * Taps the last clickable node in the top dialog whose subtree shows the label. A dialog with
     * a Compose root must be showing, because its window and root are unwrapped with !!.
     */
    private fun tapInDialog(label: String) =
        nodes(root(ShadowDialog.getLatestDialog().window!!.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
            .last { it.config.contains(SemanticsActions.OnClick) && nodes(it).any { n -> text(n) == label } }.config[SemanticsActions.OnClick].action!!.invoke()

    /**
     * Types the code in the screen's field. Compose lays a changed text out again when drawing,
     * which Robolectric doesn't do, so the screen is laid out as a frame would.
     */
    private fun typeCode(activity: Activity, code: String) {
        // The screen must have exactly one text field, or single() fails.
        fields(activity).single().config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(code))
        (root(activity.window.decorView) as View).requestLayout()
        // The wait ends only when the typed text is exactly this code and nothing else.
        settleUntil { typed(activity) == listOf(code) }
    }

    /** The switch on screen, and whether it is on. */
    private fun switch(activity: Activity) = nodes(activity).first { it.config.contains(SemanticsProperties.ToggleableState) }

    /**
     * Returns null when no toggleable node is shown. Any state other than On, including
     * indeterminate, counts as off.
     */
    private fun switchOn(activity: Activity) =
        nodes(activity).firstOrNull { it.config.contains(SemanticsProperties.ToggleableState) }?.let { it.config[SemanticsProperties.ToggleableState] == ToggleableState.On }

    /**
     * Returns the field's editable text, or null for a node without one.
     */
    private fun typedIn(field: SemanticsNode) = field.config.getOrNull(SemanticsProperties.EditableText)?.text
}
