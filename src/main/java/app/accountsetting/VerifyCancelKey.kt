package app.accountsetting

import com.talravia.dalvivio.base.ViewSideEffect

/**
 * Carries the cancel key as hKey to the verify-cancel step.
 */
data class VerifyCancelKey(val hKey: String) : ViewSideEffect {
    /**
     * The printed name differs from the class name, so logs show ToVerifyCancel.
     */
    override fun toString(): String = "ToVerifyCancel(hKey=$hKey)"
}
