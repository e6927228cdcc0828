package app.accountsetting

import app.reels.ui.HomeEvent

/**
 * Carries the pending text as hKey; it is created by AccountSettingActionLambda's default branch.
 */
data class VerifyCancelKey(val hKey: String) : HomeEvent() {
    /**
     * The printed name differs from the class name, so logs show ToVerifyCancel.
     */
    override fun toString(): String = "ToVerifyCancel(hKey=$hKey)"
}
