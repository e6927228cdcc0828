/*
 * Turns a payment model and the caller's phone, location and country code into a
 * ToLoginByPasswordState.
 */
package app.auth

import com.talravia.dalvivio.features.subscription.data.responses.PaymentUiModel

// Builds the effect that leads to the password login.
class PaymentStateLambda(
    private val paymentModel: PaymentUiModel,
    private val phoneNumber: String,
    private val geoLocation: String,
    private val countryCode: String,
    private val branch: Int,
) : Function0<Any?> {
    /**
     * Branches differ only in the default used for a null havePassword. subscriberId goes through
     * toString, so a null id becomes the text null.
     */
    override fun invoke(): Any? = when (branch) {
        0 -> ToLoginByPasswordState(phoneNumber = phoneNumber,geoLocation, countryCode, havePassword = paymentModel.havePassword ?: true, subscriberId = paymentModel.subscriberId.toString())
        else -> ToLoginByPasswordState(phoneNumber = phoneNumber, geoLocation, countryCode, havePassword = paymentModel.havePassword ?: false, subscriberId = paymentModel.subscriberId.toString())
    }
}
