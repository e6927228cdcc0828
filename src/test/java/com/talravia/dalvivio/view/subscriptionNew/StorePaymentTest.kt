/*
 * Robolectric tests that walk the subscription screens against the test server and check that
 * neither way of buying records a purchase. The first test opens SubscriptionActivity directly and
 * waits for the first two package titles. It then taps subscribe and restore and waits for the
 * noPackages toast. The second test reaches the same activity from the more tab and switches to
 * its second tab. It follows the subscribe tap into CreditCardForm, fills in and confirms the
 * card, and waits for the gateway's error toast.
 */
package com.talravia.dalvivio.view.subscriptionNew

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.talravia.dalvivio.R
import com.talravia.dalvivio.view.main.ViewMainTestBase
import com.talravia.dalvivio.view.more.MoreFragment
import com.talravia.dalvivio.view.subscriptionNew.creditCard.crediCardForm.CreditCardForm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StorePaymentTest : ViewMainTestBase() {

    @Test
    fun googlePlayListsTheServersPackagesAndAPurchaseEndsUnpaidAndRestoresNothing() {
        signedIn("201000000070")
        // setup() takes the activity through create, start and resume before any wait begins.
        val subscription = Robolectric.buildActivity(SubscriptionActivity::class.java).setup().get()
        // The store packages come from the server, with Play's details for each, one at a time (the
        // next is a swipe away); Play sells nothing here, so a purchase ends unpaid.
        settleUntil { "Weekly" in texts(subscription.window.decorView, R.id.titleTV) }
        subscription.findViewById<RecyclerView>(R.id.bundlesRecyclerView).scrollToPosition(1)
        settleUntil { "Monthly" in texts(subscription.window.decorView, R.id.titleTV) }
        // Visibility is asserted separately because performClick calls the click listener even on
        // a hidden button.
        assertEquals(View.VISIBLE, subscription.findViewById<Button>(R.id.subscribeBtn).visibility)
        subscription.findViewById<Button>(R.id.subscribeBtn).performClick()
        subscription.findViewById<View>(R.id.restorePackages).performClick()
        // Restore is tapped straight after subscribe, so this one wait covers both taps; it ends
        // once toastShown() gives the noPackages string.
        settleUntil { toastShown() == subscription.getString(R.string.noPackages) }
        assertTrue(server.payment.storePurchases.isEmpty())
    }

    @Test
    fun aCardPaymentIsRefusedByTheGatewayAndNothingIsSaved() {
        signedIn("201000000071")
        // The more tab's bundles row opens the subscriptions; their second tab is the card page.
        main = mainActivity().get()
        main.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.moreDestination
        destination(MoreFragment::class.java).requireView().findViewById<View>(R.id.bundlesLayout).performClick()
        val subscription = Robolectric.buildActivity(SubscriptionActivity::class.java, nextScreen(main)).setup().get()
        subscription.findViewById<TabLayout>(R.id.tabs).getTabAt(1)!!.view.performClick()
        // The card packages load with the second one chosen; subscribing opens the card form for it.
        var packages: RecyclerView? = null
        // The lookup is repeated on every poll because it may give null before the card tab's page
        // is in the view tree; the wait ends at exactly two children.
        settleUntil { packages = subscription.findViewById(R.id.bundlesRecycler); packages?.childCount == 2 }
        subscription.findViewById<Button>(R.id.subscribeBtn).performClick()
        // nextStartedActivity gives the intent the subscription activity started. The form is then
        // built from that same intent, so it receives whatever the subscription screen put in it.
        val next: Intent = shadowOf(subscription).nextStartedActivity
        assertEquals(CreditCardForm::class.java.name, next.component?.className)

        val form = Robolectric.buildActivity(CreditCardForm::class.java, next).setup().get()
        assertEquals("Monthly", form.findViewById<TextView>(R.id.bundleName).text.toString())
        form.findViewById<EditText>(R.id.cardNumber).setText("4242424242424242")
        form.findViewById<EditText>(R.id.cardHolder).setText("Mona Ali")
        // expirationDate is a TextView rather than an edit field, so its text is assigned
        // directly.
        form.findViewById<TextView>(R.id.expirationDate).text = "6 / 2030"
        form.findViewById<EditText>(R.id.cvv).setText("123")
        form.findViewById<Button>(R.id.confirmButton).performClick()

        settleUntil { toastShown() == "error in authentication to credit card gate way" }
        assertTrue(server.payment.storePurchases.isEmpty())
    }
}
