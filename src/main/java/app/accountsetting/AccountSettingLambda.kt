/*
 * Turns the results of two account-settings requests into screen state and side effects, with the
 * behaviour fixed by the mode it is built with. The profile path runs in two steps: mode 1 calls
 * reduceState, and inside that reducer a new mode-0 instance builds the next AccountSettingState
 * from the ProfileDetailsResponse in the shared reference. Every other mode reads a
 * SubscribeResponse from the same reference and branches on its status code to clear the user,
 * show toasts, send effects or end loading. The reference must hold its response before invoke
 * runs, because each path reads it at call time.
 */
package app.accountsetting

import android.widget.Toast
import app.mvi.ErrorMessageEffect
import payment.PaymentNameInfo
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.talravia.dalvivio.R
import com.talravia.dalvivio.features.main_app.more.data.profile_details.ProfileDetailsResponse
import com.talravia.dalvivio.features.main_app.more.presentation.account_setting.AccountSettingViewModel
import com.talravia.dalvivio.features.main_app.more.presentation.verification_cancel.data.cancel_subscription.SubscribeResponse
import com.talravia.dalvivio.utils.extensions.dynamicFormatDate
import kotlin.jvm.internal.Ref

/**
 * Callbacks of the account settings screen.
 *
 * Mode 0: builds the new state from the profile details held in the response reference.
 * Mode 1: applies mode 0 to the screen state once the profile request has finished.
 * Mode 2: handles the subscription cancel response held in the response reference.
 */
class AccountSettingLambda private constructor(
    private val modeInt: Int,
    private val viewModelSE1: AccountSettingViewModel?,
    private val stateSE1: AccountSettingState?,
    private val responseRefSE1: Ref.ObjectRef<Any?>?
) : Function1<Any?, Any> {

    /**
     * Fixes the mode at 1, so this is the entry point once the profile request has finished.
     */
    constructor(viewModel: AccountSettingViewModel, state: AccountSettingState, responseRef: Ref.ObjectRef<Any?>) : this(
        modeInt = 1,
        viewModelSE1 = viewModel, stateSE1 = state, responseRefSE1 = responseRef
    )

    /**
     * Takes the mode as given; the mode-1 reducer passes 0, and any value other than 0 or 1 takes
     * the cancel-response path.
     */
    constructor(state: AccountSettingState, responseRef: Ref.ObjectRef<Any?>, viewModel: AccountSettingViewModel, mode: Int) : this(
        modeInt = mode,
        viewModelSE1 = viewModel, stateSE1 = state, responseRefSE1 = responseRef
    )

    /**
     * The argument is not read in any mode; all inputs come from the fields set at construction.
     */
    override fun invoke(thr1: Any?): Any {
        when (modeInt) {
            0 -> {
                // If the element is missing or of another type, the cast gives null, so the state
                // gets no package, both flags false and an empty payment method.
                val response = responseRefSE1!!.element as? ProfileDetailsResponse
                val paymentDetails = response?.paymentDetails
                val subscribedPackage = if (paymentDetails != null) {
                    // The app language picks the name language; only "ar" and "en" match, and
                    // anything else gives an empty name.
                    val lang = viewModelSE1!!.preferencesHelper.languageCode
                    val nameEn = when (lang) {
                        "ar" -> paymentDetails.nameAr ?: ""
                        "en" -> paymentDetails.nameEn ?: ""
                        else -> ""
                    }
                    PaymentNameInfo(nameEn)
                } else null
                // Comparing with true turns a null response or null flag into false.
                val hasPassword = response?.userpwdStatus == true
                val isSubscribed = response?.userNotificationStatus == true
                val expirationDate = dynamicFormatDate(viewModelSE1!!.preferencesHelper, response?.paymentDetails?.paymentExpiration)
                val paymentType = response?.paymentDetails?.paymentType
                // Only the codes 1 to 4 map to a label; a null or unknown payment type gives an
                // empty string.
                val paymentMethod = when (paymentType) {
                    1 -> viewModelSE1.application.getString(R.string.account_setting_payment_app_stores)
                    2 -> viewModelSE1.application.getString(R.string.input_number)
                    3 -> viewModelSE1.application.getString(R.string.account_setting_img_voucehr)
                    4 -> viewModelSE1.application.getString(R.string.adrechargeaccount)
                    else -> ""
                }
                return stateSE1!!.copy(
                    loading = false,
                    accountSettingData = response,
                    subscribedPackage = subscribedPackage,
                    passwordTitleState = hasPassword,
                    notificationBtn = isSubscribed,
                    paymentExpirationDate = expirationDate,
                    paymentMethode = paymentMethod)
            }
            1 -> {
                // The mode-0 instance ignores the reducer's current state passed as this and
                // copies the state captured at construction instead.
                viewModelSE1!!.reduceState { AccountSettingLambda(stateSE1!!, responseRefSE1!!, viewModelSE1, 0)(this) as AccountSettingState }
                return Unit
            }
            else -> {
                // This copy is never passed on; each branch below ends loading on the current
                // state.
                val stateToUse = stateSE1!!.copy(
                    loading = false)
                val subscribeResponse = responseRefSE1?.element as? SubscribeResponse
                val statusCode = subscribeResponse?.operationStatusCode
                when {
                    // The nullable equals gives false for a null code, so a missing or uncastable
                    // response falls through to the error branch.
                    statusCode.equals("0") -> {
                        val subscribeResponse = responseRefSE1?.element as? SubscribeResponse
                        if (subscribeResponse != null && subscribeResponse.directCancel == true) {
                            // Subscription was cancelled right away
                            viewModelSE1!!.preferencesHelper.setUser(null)
                            // The Adjust event is tracked only on a direct cancel, after the
                            // stored user is set to null and before the toast and the CancelDone
                            // effect.
                            Adjust.trackEvent(AdjustEvent("ADJUST_EVENT_TOKEN"))
                            Toast.makeText(viewModelSE1.application, viewModelSE1.application.getString(R.string.canceled_success), Toast.LENGTH_LONG).show()
                            viewModelSE1.sendSideEffect { AccountSettingEffect.CancelDone }
                        } else {
                            // Cancellation still needs verification: the code is sent, so loading
                            // ends.
                            viewModelSE1!!.reduceState { copy(loading = false) }
                            // The key sent here is the HMAC value that BillingResultLambda stored
                            // in cancelKey.
                            viewModelSE1.sendSideEffect { VerifyCancelKey(viewModelSE1.cancelKey) }
                        }
                    }
                    statusCode.equals("99") -> {
                        // Clears loading and the dialog; it does not set an error flag.
                        viewModelSE1!!.reduceState { copy(loading = false, showDialogStat = false) }
                        val subscribeResponse = responseRefSE1?.element as? SubscribeResponse
                        val msg = subscribeResponse?.message ?: ""
                        Toast.makeText(viewModelSE1.application, msg, Toast.LENGTH_LONG).show()
                    }
                    else -> {
                        // The message may be null when the element is not a SubscribeResponse; the
                        // error effect goes out before loading and the dialog are cleared.
                        viewModelSE1!!.sendSideEffect { ErrorMessageEffect((responseRefSE1!!.element as? SubscribeResponse)?.message) }
                        viewModelSE1.reduceState { copy(loading = false, showDialogStat = false) }
                    }
                }
                return Unit
            }
        }
    }
}
