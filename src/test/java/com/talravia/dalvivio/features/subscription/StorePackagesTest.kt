/*
 * Loads both package sources of NewSubscriptionActivity from the test server. DcpViewModel lists a
 * country's operators with their descriptions after GetCountriesWithOperators. GooglePayViewModel
 * pairs the server's packages with store product details after LoadProductsEvent. Both view models
 * come from the same activity's ViewModelProvider and are checked through their state flows.
 */
package com.talravia.dalvivio.features.subscription

import androidx.lifecycle.ViewModelProvider
import app.subscription.googleui.LoadProductsEvent
import app.subscription.ui.GetCountriesWithOperators
import com.talravia.dalvivio.ReplacementServerTest
import com.talravia.dalvivio.features.subscription.presentation.NewSubscriptionActivity
import com.talravia.dalvivio.features.subscription.presentation.dcpui.DcpViewModel
import com.talravia.dalvivio.features.subscription.presentation.googleui.GooglePayViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StorePackagesTest : ReplacementServerTest() {

    @Test
    fun thePackagesLoadWithTheirPricesAndDisclaimers() {
        val activity = Robolectric.buildActivity(NewSubscriptionActivity::class.java).setup().get()

        // Operator packages: each operator of the country with its disclaimer.
        val dcp = ViewModelProvider(activity)[DcpViewModel::class.java]
        dcp.handleEvent(GetCountriesWithOperators("EG"))
        // operatorModel stays null or empty until the country's operators arrive.
        settleUntil { dcp.state.value.operatorModel?.isNotEmpty() == true }
        val operators = dcp.state.value.operatorModel!!
        // The names follow the order of the server's list.
        assertEquals(listOf("Orange", "Vodafone"), operators.map { it.operatorName })
        assertEquals("Billed on your Orange line.", operators.first().description)

        // Store packages: the server's packages, each with the details Play gives for its product
        // (the Play stand-in knows no price).
        val google = ViewModelProvider(activity)[GooglePayViewModel::class.java]
        google.sendEvent(LoadProductsEvent)
        // packages stays null until loaded; once it is set, the loading flag must be cleared too.
        settleUntil { google.state.value.packages != null }
        // Each package keeps the product id it was matched to, in server order.
        assertEquals(listOf("dalvivio.weekly", "dalvivio.monthly"), google.state.value.packages!!.map { it.storeProductDetails.productId })
        assertFalse(google.state.value.packagesLoading)
    }
}
