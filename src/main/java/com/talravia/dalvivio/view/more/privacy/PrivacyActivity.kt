/*
 * Shows the privacy policy in a WebView with JavaScript enabled, loads a fixed remote page on
 * create, and closes through the back row.
 */
package com.talravia.dalvivio.view.more.privacy

import android.os.Bundle
import android.webkit.WebView
import android.widget.LinearLayout

import com.talravia.dalvivio.R
import com.talravia.dalvivio.base.BaseActivity
import com.talravia.dalvivio.databinding.ActivityPrivacyBinding

class PrivacyActivity : com.talravia.dalvivio.base.BaseActivity<ActivityPrivacyBinding>() {


    override fun resourceId(): Int {
        return R.layout.activity_privacy
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The !! lookups require the webView and backLayout ids to be present in the content view.
        findViewById<WebView>(R.id.webView)!!.settings.javaScriptEnabled = true
        findViewById<WebView>(R.id.webView)!!.loadUrl("https://content.vendor.example/#/privacy#top")


        findViewById<LinearLayout>(R.id.backLayout)!!.setOnClickListener { onBackPressed() }
    }

}
