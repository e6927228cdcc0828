/*
 * Reads its launch extras once, hands them to the PaymentScreen composable, and turns the screen's
 * result into an activity result before leaving.
 */
package com.peldalio.sdk.android.payment

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import com.peldalio.sdk.android.di.PeldaLioSdkKoinComponent
import com.peldalio.sdk.android.model.IntentDetails
import com.peldalio.sdk.android.model.embed.EmbedStyle
import com.peldalio.sdk.android.utils.extensions.getParcelableExtraOrNull

/**
 * Hosts the payment screen for the extras IntentContract puts in its intent, and returns the
 * intent's details to the caller under "RESULT" with RESULT_OK.
 */
class PaymentActivity : AppCompatActivity(), PeldaLioSdkKoinComponent {

    private fun setResult(result: IntentDetails) {
        setResult(RESULT_OK, Intent().putExtra("RESULT", result))
        // Leaving through the back dispatcher rather than finish lets any registered back
        // callbacks run first; with none, the activity finishes with the result just set.
        onBackPressedDispatcher.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intentId = intent.extras?.getString("INTENT_ID")
        val url = intent.extras?.getString("URL")
        // Null when the intent has no extras at all, and false when only this key is missing.
        val isUrlRendering = intent.extras?.getBoolean("IS_URL_RENDERING", false)
        val embedStyle = intent.getParcelableExtraOrNull<EmbedStyle>("EMBED_STYLE")
        setContent {
            PaymentScreen(intentId, url, isUrlRendering, embedStyle, onResult = ::setResult)
        }
    }
}
