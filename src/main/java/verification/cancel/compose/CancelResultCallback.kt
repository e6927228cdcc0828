/*
 * Finishes a cancel-subscription request as a completion callback: it reads the response that a
 * request coroutine left in the shared Ref, turns loading off through the view model and emits one
 * side effect. In mode 0 any non-null response emits CodeSent. In other modes a status code of
 * exactly "0" clears the stored user, tracks an Adjust event, shows a long toast and emits
 * ShowSuccess, while anything else emits ShowError.
 */
package verification.cancel.compose

import android.widget.Toast
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.talravia.dalvivio.R
import com.talravia.dalvivio.features.main_app.more.presentation.verification_cancel.data.cancel_subscription.SubscribeResponse
import com.talravia.dalvivio.features.main_app.more.presentation.verification_cancel.presentation.VerifyCancelViewModel
import kotlin.jvm.internal.Ref

class CancelResultCallback(
    val state: VerifyCancelState,
    val result: Ref.ObjectRef<SubscribeResponse?>,
    val viewModel: VerifyCancelViewModel,
    val mode: Int,
) : (Throwable?) -> Unit {

    // mode 0 only reports that a response arrived; other modes check the status code
    override fun invoke(cause: Throwable?) {
        when (mode) {
            0 -> {
                // Loading ends on the view model's state, as a copy with loading off.
                viewModel.reduceState { state.withLoading(false) }
                if (result.element != null) {
                    viewModel.sendSideEffect { VerifyCancelEvent.CodeSent }
                }
            }
            else -> {
                viewModel.reduceState { state.withLoading(false) }
                val element = result.element
                // The null-safe equals gives false for a null response or a null code, so "0"
                // succeeds but "00", "" or a missing response goes to ShowError.
                val succeeded = (element?.operationStatusCode).equals("0", ignoreCase = false)
                if (succeeded) {
                    viewModel.preferencesHelper.setUser(null)
                    Adjust.trackEvent(AdjustEvent("ADJUST_EVENT_TOKEN"))
                    val context = viewModel.application
                    Toast.makeText(context, context.getString(R.string.msg_you_have_successfully_unsubscribed), Toast.LENGTH_LONG).show()
                    viewModel.sendSideEffect { VerifyCancelEvent.ShowSuccess }
                } else {
                    viewModel.sendSideEffect { VerifyCancelEvent.ShowError(result.element) }
                }
            }
        }
    }
}
