/*
 * Checks two static-content screens. The terms activity must show the server's English terms text
 * once it has loaded. The privacy activity's WebView must have JavaScript turned on and must have
 * been asked to load the policy address. The language is set before either activity is built, so
 * the terms screen picks the English entry.
 */
package com.talravia.dalvivio.view.more

import android.webkit.WebView
import android.widget.TextView
import com.talravia.dalvivio.R
import com.talravia.dalvivio.view.ViewScreenTest
import com.talravia.dalvivio.view.more.privacy.PrivacyActivity
import com.talravia.dalvivio.view.policies.PoliciesActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TermsAndPrivacyTest : ViewScreenTest() {

    @Test
    fun theTermsPageShowsTheServersTermsAndThePrivacyPageLoadsThePolicy() {
        // Set before the activity is built; the expected text below is the server's "text_en"
        // entry, so the screen must read the language as it starts.
        pref.userLanguage = "en"
        val terms = Robolectric.buildActivity(PoliciesActivity::class.java).setup().get()
        val text = terms.findViewById<TextView>(R.id.termsTextView)
        // The text view starts empty and is filled once the server answers, so the comparison
        // waits for any text at all.
        settleUntil { text.text.isNotEmpty() }
        assertEquals(server.viewMore.terms["text_en"], text.text.toString())

        val web = Robolectric.buildActivity(PrivacyActivity::class.java).setup().get().findViewById<WebView>(R.id.webView)
        assertTrue(web.settings.javaScriptEnabled)
        // Robolectric's WebView shadow records the requested URL and fetches nothing, so only the
        // address the screen asked for is checked.
        assertEquals("https://content.vendor.example/#/privacy#top", shadowOf(web).lastLoadedUrl)
    }
}
