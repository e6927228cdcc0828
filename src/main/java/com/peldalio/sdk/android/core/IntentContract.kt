/*
 * Activity result contract that launches the payment or payout screen for an intent and reads its
 * outcome back. createIntent picks the activity class from the intent type and packs the creation
 * parameters into extras. parseResult unpacks an IntentDetails parcel stored under RESULT, and
 * only a RESULT_OK code with a present parcel yields a value.
 */
package com.peldalio.sdk.android.core

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.activity.result.contract.ActivityResultContract
import com.peldalio.sdk.android.common.IntentType
import com.peldalio.sdk.android.model.IntentDetails
import com.peldalio.sdk.android.payment.PaymentActivity
import com.peldalio.sdk.android.payout.PayoutActivity
import com.peldalio.shared.util.DefaultLogManager

internal class IntentContract : ActivityResultContract<IntentCreationParams, IntentDetails?>() {
    /**
     * The when covers every IntentType, so each type maps to exactly one activity class.
     */
    private fun getActivityClass(intentType: IntentType): Class<out Activity> {
        return when (intentType) {
            IntentType.Payment -> {
                DefaultLogManager.info("IntentType is Payment, using PaymentActivity")
                PaymentActivity::class.java
            }

            IntentType.Payout -> {
                DefaultLogManager.info("IntentType is Payout, using PayoutActivity")
                PayoutActivity::class.java
            }
        }
    }

    override fun createIntent(context: Context, input: IntentCreationParams): Intent {
        DefaultLogManager.info("Creating android intent for intentId: ${input.intentId} with type: ${input.intentType}")
        val activityClass = getActivityClass(input.intentType)
        // These extra keys are what the launched activity receives, and the embed style is added
        // only when non-null, so it is then absent rather than null.
        val intent = Intent(context, activityClass).apply {
            putExtra("URL", input.url)
            putExtra("IS_URL_RENDERING", input.isUrlRendering)
            putExtra("INTENT_ID", input.intentId)
            input.embedStyle?.let {
                putExtra("EMBED_STYLE", it)
            }
        }
        DefaultLogManager.info("Successfully created android intent for class: ${activityClass.simpleName}")
        return intent
    }

    override fun parseResult(resultCode: Int, intent: Intent?): IntentDetails? {
        DefaultLogManager.info("Parsing result with resultCode: $resultCode")
        val result = intent?.extras?.let {
            // API 33 added the typed getParcelable overload, and older versions use the deprecated
            // untyped one.
            if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelable("RESULT", IntentDetails::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<IntentDetails>("RESULT")
            }
        }
        // A non-OK code and a missing parcel both give null, so callers cannot tell them apart.
        return if (resultCode == Activity.RESULT_OK && result != null) {
            DefaultLogManager.info("Result parsed successfully")
            result
        } else {
            DefaultLogManager.warning("Failed to parse result or result not OK")
            null
        }
    }
}
