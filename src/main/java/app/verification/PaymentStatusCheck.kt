/*
 * Asks the view model whether the user's payment is active, using the stored expiration and
 * status, and then sends one of two side effects: paymentActive or paymentInactive.
 */
package app.verification

import com.talravia.dalvivio.domain.UserModel
import com.talravia.dalvivio.features.authentication.presentation.verification.VerificationViewModel

suspend fun paymentStatusCheck(
    viewModel: VerificationViewModel,
    userResponse: UserModel
) {
    val status = viewModel.checkPaymentStatus(
            expirationString = userResponse.paymentExpiration,
            status = userResponse.paymentStatus
        )
    if (status) {
        viewModel.sendSideEffect(VerificationScreenFactory.paymentActive)
    } else {
        viewModel.sendSideEffect(VerificationScreenFactory.paymentInactive)
    }
}
