/*
 * Shows the operator code sheet for a subscription and submits the code to the verification view
 * model. The entered code and the error banner live in remembered state here. Each submit sends
 * the code together with the contract id and number from the intent, and the view model answers
 * through its side-effect flow.
 */
package com.talravia.dalvivio.features.subscription.presentation.verification_subscipe

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.otp.OtpBottomSheet
import com.talravia.dalvivio.R
import com.talravia.dalvivio.ui.theme.DalvivioAppTheme
import components.CollectEvents
import components.MessageUiModel
import verification.VerificationEffect
import verification.VerificationEvent

/**
 * The operator's code entry for a subscription: the number and the subscription contract id come
 * with the intent ("msisdn", "subscriptionContractId", as sendPin answered them); a confirmed code
 * ends the activity with RESULT_OK.
 */
@Composable
fun VerificationSubscriptionsContent(activity: VerificationSubscriptionsActivity) {
    val viewModel: VerifiySUbscViewMOdel = hiltViewModel()
    // A missing extra becomes an empty string, which is still sent along with the code.
    val msisdn = activity.intent.getStringExtra("msisdn").orEmpty()
    val contractId = activity.intent.getStringExtra("subscriptionContractId").orEmpty()
    val code = remember { mutableStateOf("") }
    val banner = remember { mutableStateOf<MessageUiModel?>(null) }
    // Resolved during composition because the effect handler below runs outside it and cannot call
    // stringResource.
    val invalidCode = stringResource(R.string.invalid_code)
    CollectEvents(viewModel.sideEffectFlow) { effect ->
        when (effect) {
            // Sets the banner; nothing in this screen clears it afterwards.
            VerificationEffect.InvalidCode -> banner.value = MessageUiModel(invalidCode, true)
            is VerificationEffect.Verified -> {
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }
        }
    }
    DalvivioAppTheme {
        OtpBottomSheet(
            code,
            stringResource(R.string.verification),
            stringResource(R.string.msg_confirmation_code_an_sms_has_been_sent),
            msisdn,
            { activity.finish() },
            { viewModel.sendEvent(VerificationEvent(code.value, contractId, msisdn)) },
            banner.value
        )
    }
}
