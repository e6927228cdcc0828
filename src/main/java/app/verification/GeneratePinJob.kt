/*
 * Requests a verification PIN. It prepares the view model's token provider, fetches a token, and
 * builds a request asking for a 6-character PIN from the view model's email plus the given phone
 * number and country code. It then sends that request through the repository.
 */
package app.verification

import com.talravia.dalvivio.features.authentication.domain.inputs.GeneratePinInput
import com.talravia.dalvivio.features.authentication.presentation.verification.VerificationViewModel

class GeneratePinJob(
    private val viewModel: VerificationViewModel,
    private val phoneNumber: String,
    private val countryCode: String
) {
    suspend operator fun invoke() {
        viewModel.tokenProvider.prepare()
        val token = viewModel.tokenProvider.getToken()
        val input = GeneratePinInput.createPinInput(
            email = viewModel.email,
            mobile = phoneNumber,
            countryCode = countryCode,
            token = token,
            pinLength = "6"
        )

        // When generatePin returns null, no effect is emitted; any non-null result posts the
        // PIN_GENERATED key.
        viewModel.authRepository.generatePin(input)?.let {
            viewModel.setEffect(VerificationScreenFactory.PIN_GENERATED)
        }
    }
}
