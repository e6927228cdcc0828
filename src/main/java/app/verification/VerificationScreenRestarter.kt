/*
 * Captures every argument of a VerificationScreen call plus three sets of changed flags, so that
 * invoking it with a composer calls VerificationScreen again with the same values in the same
 * order.
 */
package app.verification

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.home.ui.LoadingIndicator
import com.talravia.dalvivio.features.authentication.presentation.password.PasswordViewModel
import com.talravia.dalvivio.features.authentication.presentation.verification.VerificationViewModel
import runtime.ComposerUpdater

class VerificationScreenRestarter(
    val passwordViewModel: PasswordViewModel,
    val verificationViewModel: VerificationViewModel,
    val modifier: Modifier,
    val index: Int,
    val length: Int,
    val onAction: () -> Unit,
    val email: String,
    val phone: String,
    val code: String,
    val token: String,
    val isResendEnabled: Boolean?,
    val isVerified: Boolean?,
    val isLoading: Boolean?,
    val resendState: LoadingIndicator,
    val changedFlags: Int,
    val changedFlags2: Int,
    val changedFlags3: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // Only the first flag set has its lowest bit forced on before updating; the second is
        // updated as it is, and the third is passed on untouched.
        val flags = ComposerUpdater.updateChangedFlags(changedFlags or 1)
        val flags2 = ComposerUpdater.updateChangedFlags(changedFlags2)
        VerificationScreen(
            passwordViewModel,
            verificationViewModel,
            modifier,
            index,
            length,
            onAction,
            email,
            phone,
            code,
            token,
            isResendEnabled,
            isVerified,
            isLoading,
            resendState,
            composer,
            flags,
            flags2,
            changedFlags3
        )
    }
}
