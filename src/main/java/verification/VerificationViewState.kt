package verification

import com.talravia.dalvivio.base.ViewState

/**
 * View state of the subscription code verification.
 */
data class VerificationViewState(
    val isLoading: Boolean,
    val error: String?,
    val verificationInfo: Any?
) : ViewState
