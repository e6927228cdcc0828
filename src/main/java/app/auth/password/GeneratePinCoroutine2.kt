/*
 * Builds a pin input from the view model's context, the identifier and secret, a saved string and
 * the fixed value "3", then calls generatePin.
 */
package app.auth.password

import com.talravia.dalvivio.features.authentication.domain.inputs.GeneratePinInput
import com.talravia.dalvivio.features.authentication.presentation.password.PasswordViewModel
import kotlin.jvm.internal.Ref

class GeneratePinCoroutine2(
    val resultRef: Ref.ObjectRef<Any?>,
    val viewModel: PasswordViewModel,
    val identifier: String,
    val secret: String
) {
    suspend operator fun invoke() {
        val context = viewModel.context
        val pinInput = GeneratePinInput.createPinInput(
            context,
            identifier,
            secret,
            viewModel.preferencesHelper.getSavedString(),
            "3"
        )
        val result = viewModel.authRepository.generatePin(pinInput)
        // The result reaches the caller only through resultRef, and only when generatePin returns
        // without throwing.
        resultRef.element = result
    }
}
