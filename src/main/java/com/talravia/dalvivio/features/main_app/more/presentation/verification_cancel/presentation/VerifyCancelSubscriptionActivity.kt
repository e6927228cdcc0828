package com.talravia.dalvivio.features.main_app.more.presentation.verification_cancel.presentation

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import dagger.hilt.android.AndroidEntryPoint
import display.CryptoHelper
import ui.ContentHost
import verifycancel.VerifyCancelContent

@AndroidEntryPoint
class VerifyCancelSubscriptionActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets the content draw behind the system bars, so the content has to handle insets
        // itself.
        CryptoHelper.setFitsSystemWindows(window, false)

        // The screen's whole UI comes from VerifyCancelContent.content.
        ContentHost.setContent(this, VerifyCancelContent.content)
    }

    companion object {
        var logTag: String? = null
    }

}
