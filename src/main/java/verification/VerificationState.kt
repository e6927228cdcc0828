package verification

import com.talravia.dalvivio.base.ViewState

/**
 * States of the subscription code verification besides its view state.
 */
sealed class VerificationState : ViewState {
    /** The typed code was refused before it was sent (blank or longer than 6). */
    object Invalid : VerificationState()
}
