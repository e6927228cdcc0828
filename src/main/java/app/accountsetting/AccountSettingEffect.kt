package app.accountsetting

import com.talravia.dalvivio.base.ViewSideEffect

/**
 * Side effects of the account settings screen other than messages and the verify-cancel step.
 */
sealed class AccountSettingEffect : ViewSideEffect {

    /** The stored user was cleared. */
    object Logout : AccountSettingEffect()

    /** A cancel was asked for after the subscription was already cancelled. */
    object Cancelled : AccountSettingEffect()

    /** The subscription was cancelled right away. */
    object CancelDone : AccountSettingEffect()
}
