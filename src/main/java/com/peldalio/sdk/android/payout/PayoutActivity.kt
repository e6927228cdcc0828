/*
 * Hosts the payout flow in an activity by reading the intent id, URL, URL-rendering flag and embed
 * style from the launching intent's extras and passing them to the Compose PayoutScreen. When the
 * screen reports payout data, setResult stores it under "RESULT" with RESULT_OK and then
 * dispatches back navigation.
 */
package com.peldalio.sdk.android.payout

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import com.peldalio.sdk.android.di.PeldaLioSdkKoinComponent
import com.peldalio.sdk.android.model.embed.EmbedStyle
import com.peldalio.sdk.android.model.toIntentDetails
import com.peldalio.shared.datasource.network.model.payout.PayoutData

class PayoutActivity : AppCompatActivity(), PeldaLioSdkKoinComponent {

    private fun setResult(peldaLioPayoutData: PayoutData) {
        val returnIntent = Intent().apply {
            putExtra("RESULT", peldaLioPayoutData.toIntentDetails())
        }
        setResult(RESULT_OK, returnIntent)
        // The result is set before going back, so it is already attached when control leaves this
        // screen.
        onBackPressedDispatcher.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val intentId = intent.extras?.getString("INTENT_ID")
        val url = intent.extras?.getString("URL")
        // This is null, not false, when the intent has no extras at all.
        val isUrlRendering = intent.extras?.getBoolean("IS_URL_RENDERING", false)
        // The typed getParcelable needs API 33; older versions use the untyped call, and the as?
        // cast gives null when the extra is missing or is not an EmbedStyle.
        val embedStyleExtra = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.extras?.getParcelable("EMBED_STYLE", EmbedStyle::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.extras?.getParcelable<Parcelable>("EMBED_STYLE")
        } as? EmbedStyle
        setContent {
            PayoutScreen(
                intentId = intentId,
                url = url,
                isUrlRendering,
                embedStyleExtra,
                onResult = ::setResult
            )
        }
    }
}
