/*
 * Exercises the profile and its editor inside the main activity. openProfile signs a number in,
 * lets the caller change the server's stored account JSON before the activity exists, and then
 * reaches the profile through the bottom bar's more tab and the more screen's profile row. The
 * first and third tests read the profile's fields from main, and the first follows the edit link
 * into the editor. The second test adds a SettingsFragment directly, follows its edit row, and
 * checks both the server's account after confirming and the toast shown.
 */
package com.talravia.dalvivio.view.more

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonObject
import com.talravia.dalvivio.R
import com.talravia.dalvivio.view.main.MainActivity
import com.talravia.dalvivio.view.main.ViewMainTestBase
import com.talravia.dalvivio.view.more.editprofile.EditProfileFragment
import com.talravia.dalvivio.view.more.profile.ProfileFragment
import com.talravia.dalvivio.view.more.settings.SettingsFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ViewProfileTest : ViewMainTestBase() {

    /** Signs in [phone], with the server's account set up by [account], and opens the profile. */
    private fun openProfile(phone: String, account: JsonObject.() -> Unit = {}) {
        // The account is changed before mainActivity builds the screen, so the profile's first
        // load already sees the change; the !! expects signedIn to have made a server account
        // under the returned id.
        server.accounts[signedIn(phone)]!!.account()
        main = mainActivity().get()
        // The bottom bar's more tab, then the more screen's profile row.
        main.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.moreDestination
        // destination waits until the nav host's primary fragment is the more screen, so the click
        // lands on a view that exists.
        destination(MoreFragment::class.java).requireView().findViewById<View>(R.id.profileLayout).performClick()
    }

    @Test
    fun theProfileShowsTheAccountTheServerKeepsAndItsEditLinkOpensTheEditorWithIt() {
        openProfile("201000000050") { addProperty("name", "Mona") }

        // The safe calls keep the wait going while the profile's name field is not yet in the
        // activity's view tree.
        settleUntil { main.findViewById<TextView>(R.id.nameTextView)?.text?.toString() == "Mona" }
        assertEquals("201000000050", main.findViewById<TextView>(R.id.phoneNumberTextView).text.toString())
        // Its edit link opens the editor once the profile's details are in.
        settleUntil { main.findViewById<View>(R.id.editProfileLayout).performClick(); main.router.backstack.last().controller() is EditProfileFragment }
        // The editor's name field shares the id nameTextView with the profile's title, and it must
        // hold the name the profile showed.
        assertEquals("Mona", top<EditProfileFragment>(main).view!!.findViewById<EditText>(R.id.nameTextView).text.toString())
    }

    @Test
    fun anEditedNameIsKeptByTheServer() {
        val id = signedIn("201000000051")
        // This local main hides the inherited field; the test never uses home or destination, so
        // the field stays unset.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.addFragment(SettingsFragment())
        // The settings' edit row opens the editor once the account's details are in.
        settleUntil { main.findViewById<TextView>(R.id.bundleTitleTextView)?.text?.isNotEmpty() == true }
        main.findViewById<LinearLayout>(R.id.editProfile).performClick()

        var name: EditText? = null
        // The field is looked up on every pass because the editor's view exists only after the
        // click's navigation has run.
        settleUntil { name = main.findViewById(R.id.nameTextView); name != null }
        name!!.setText("Karim")
        main.findViewById<EditText>(R.id.emailTextView).setText("karim@example.com")
        main.findViewById<Button>(R.id.confirmButton).performClick()
        settleUntil { server.accounts[id]!!.get("name")?.asString == "Karim" }
        // Read only after the name has changed on the server, so the e-mail is expected to arrive
        // with that same update.
        assertEquals("karim@example.com", server.accounts[id]!!.get("email").asString)
        settleUntil { ShadowToast.getTextOfLatestToast() == "Profile updated successfully ..." }
    }

    @Test
    fun anAccountWithNoNameOrEmailIsTitledByItsPhone() {
        openProfile("201000000052")
        // Once the server's profile (no name, no e-mail) is in, the title falls back to the number.
        settleUntil { (main.router.backstack.last().controller() as? ProfileFragment)?.profileViewModel?.moreDataModel != null }
        assertEquals("201000000052", main.findViewById<TextView>(R.id.nameTextView).text.toString())
    }
}
