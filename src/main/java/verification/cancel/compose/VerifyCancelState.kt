package verification.cancel.compose

import androidx.compose.ui.graphics.Color
import com.talravia.dalvivio.base.ViewState
import com.talravia.dalvivio.features.main_app.more.presentation.verification_cancel.data.cancel_subscription.SubscribeResponse
import com.talravia.dalvivio.features.subscription.data.responses.SubscriptionResponse

/**
 * State class for the verify cancel subscription screen
 */
data class VerifyCancelState(
    val isLoading: Boolean,
    val keyboardVisibility: Boolean,
    val verifyBtnEnable: Boolean,
    val loginBtnColorEnabled: Color,
    val loginBtnColorDisabled: Color,
    val verifyCancelSubOtp: SubscribeResponse?,
    val resend: SubscriptionResponse?,
) : ViewState {
    /**
     * Returns a copy with isLoading set; this state itself is unchanged.
     */
    fun withLoading(isLoading: Boolean) = copy(isLoading = isLoading)
}
