/*
 * Wraps a payment model's error message in an ErrorMessageEffect. Every branch builds the same
 * effect, and a null model gives a null message.
 */
package app.auth

import app.mvi.ErrorMessageEffect
import com.talravia.dalvivio.features.subscription.data.responses.PaymentUiModel

class PaymentErrorLambda(
    private val paymentModel: PaymentUiModel?,
    private val branch: Int,
) : Function0<Any?> {
    override fun invoke(): Any? = when (branch) {
        0 -> ErrorMessageEffect(paymentModel?.errorMessage)
        1 -> ErrorMessageEffect(paymentModel?.errorMessage)
        2 -> ErrorMessageEffect(paymentModel?.errorMessage)
        else -> ErrorMessageEffect(paymentModel?.errorMessage)
    }
}
