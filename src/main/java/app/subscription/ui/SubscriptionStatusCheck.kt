/*
 * Checks a phone number's payment status and then either sends the user to payment or registers
 * the device and stores the user. A status whose paymentStatus is false sends NavigateToPayment
 * and stops; a null result or any other status continues. The device is registered with the
 * subscriber id, device id, country and user type, and a returned token is saved as the auth
 * token. Two Adjust events are tracked and a SHA-256 hex of the saved user's phone is computed.
 * Finally, a user model built from the status and the request is saved and OpenDeeplink is sent.
 */
package app.subscription.ui

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.talravia.dalvivio.domain.UserModel
import com.talravia.dalvivio.features.subscription.data.body.CheckUserSubscriptionStatusRequest
import com.talravia.dalvivio.features.subscription.data.body.GetPaymentStatusRequest
import com.talravia.dalvivio.features.subscription.presentation.dcpui.DcpViewModel
import java.security.MessageDigest

class SubscriptionStatusCheck(
    private val model: DcpViewModel,
    private val request: CheckUserSubscriptionStatusRequest
) {
    suspend operator fun invoke() {
        model.state.value.loading = true

        val statusRequest = GetPaymentStatusRequest(msisdn = request.msisdn)

        val statusResult = model.purchaseUseCase.api.getPaymentDetails(statusRequest)

        // Only an explicit false goes to payment; a null result or a null paymentStatus goes on to
        // registration with empty ids.
        if (statusResult?.paymentStatus == false) {
            model.sendSideEffect { SubscriptionSideEffect.NavigateToPayment(request) }
            return
        }

        val userId = statusResult?.subscriberId?.toString() ?: ""
        val scope = model.scope.getDeviceId()
        val userType = statusResult?.userType ?: ""

        val token = model.registerDevice(userId, scope, request.country ?: "", userType)
        token?.let { model.preferencesHelper.setAuthToken(it) }

        val phone = model.preferencesHelper.getUser()?.phone ?: ""
        val digest = MessageDigest.getInstance("SHA-256")
        var hashedPhone = ""
        // Each digest byte becomes two lowercase hex digits, so the 32-byte SHA-256 result gives a
        // 64-character string.
        for (b in digest.digest(phone.toByteArray())) {
            hashedPhone += "%02x".format(b)
        }
        val adjustEvent1 = AdjustEvent("aqktca")
        Adjust.trackEvent(AdjustEvent("aqktca"))
        adjustEvent1.addPartnerParameter("hashed_phone_number", hashedPhone)

        // Revenue is the part of priceEn before the first space, read as a number, so "2.5 units"
        // gives 2.5.
        val revenueValue = statusResult?.priceEn?.substringBefore(" ")?.toDouble()
        val adjustEvent2 = AdjustEvent("h38l8x")
        Adjust.trackEvent(adjustEvent2)
        revenueValue?.let {
            adjustEvent2.setRevenue(it, null)
        }

        // Missing status values fall back to a subscriber id of -1, false flags, and an empty
        // userType and country.
        val userModel = UserModel(
            statusResult?.subscriberId ?: -1,
            request.msisdn,
            request.country ?: "",
            request.opCode,
            statusResult?.paymentExpiration,
            statusResult?.paymentStatus ?: false,
            userType,
            statusResult?.isDalvivioPlus ?: false,
            statusResult?.isCompleteProfile ?: false,
            statusResult?.isCreditCard ?: false,
        )
        model.preferencesHelper.setUser(userModel)

        model.sendSideEffect { SubscriptionSideEffect.OpenDeeplink }
    }
}
