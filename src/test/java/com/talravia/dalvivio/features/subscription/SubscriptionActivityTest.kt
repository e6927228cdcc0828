/*
 * Starts SubscriptionActivity and waits until its shown texts hold the first country's operators
 * and the first operator's description.
 */
package com.talravia.dalvivio.features.subscription

import com.talravia.dalvivio.ReplacementServerTest
import com.talravia.dalvivio.features.subscription.presentation.SubscriptionActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SubscriptionActivityTest : ReplacementServerTest() {

    @Test
    fun itOpensOnThePackagesWithTheFirstCountrysOperatorsAndTheirTerms() {
        val activity = Robolectric.buildActivity(SubscriptionActivity::class.java).setup().get()
        // The countries load, the first one is picked and its operators are shown to choose from.
        val shown = listOf("Orange", "Vodafone", "Billed on your Orange line.")
        settleUntil { shown(activity).containsAll(shown) }
        // The message prints the shown texts, so a failure reports what the screen held instead.
        assertTrue(shown(activity).toString(), shown(activity).containsAll(shown))
    }
}
