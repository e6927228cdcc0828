package app.verification

import com.talravia.dalvivio.base.ViewSideEffect

/**
 * Snackbar effects of the verification screen for a code refused before any call was made.
 */
sealed class VerificationSnack : ViewSideEffect {
    /** The one-time code is blank or not four characters. */
    object InvalidOtpSnack : VerificationSnack()

    /** The credit-card user's PIN is blank or not four characters. */
    object VerifyPinErrorSnack : VerificationSnack()
}
