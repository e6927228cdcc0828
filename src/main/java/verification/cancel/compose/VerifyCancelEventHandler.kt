/*
 * Routes side effects from the verify-cancel view model to the screen's two dialog states or to an
 * app restart. Each dialog's DialogData carries a dismiss lambda that sets the same state back to
 * null, so showing and closing both go through the state the screen observes. Effects of any other
 * type match no branch and are ignored.
 */
package verification.cancel.compose

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.compose.runtime.MutableState
import app.mvi.ErrorMessageEffect
import com.talravia.dalvivio.R
import com.talravia.dalvivio.base.ViewSideEffect
import models.DialogData

/**
 * Routes an effect of the verify-cancel view model: a sent code opens the info dialog, a failure
 * the error dialog (closing a dialog clears its state), and a done cancel restarts the app from
 * the splash screen, as the user was signed out.
 */
fun handleVerifyCancelEvent(
    context: Context,
    infoDialogState: MutableState<DialogData?>,
    errorDialogState: MutableState<DialogData?>,
    event: ViewSideEffect,
) {
    when (event) {
        is VerifyCancelEvent.CodeSent -> {
            // A new CodeSent replaces any info dialog that is already showing.
            infoDialogState.value = DialogData(
                null,
                context.getString(R.string.msg_confirmation_code_an_sms_has_been_sent),
            ) { infoDialogState.value = null }
        }

        is VerifyCancelEvent.ShowSuccess -> {
            // The launch intent opens the launcher activity, the splash screen, in a cleared task.
            context.packageManager.getLaunchIntentForPackage(context.packageName)?.let {
                // CLEAR_TASK takes effect only together with NEW_TASK, and NEW_TASK also lets a
                // non-activity context start the activity. When no launch intent is found nothing
                // starts, but finishAffinity below still runs.
                context.startActivity(it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
            }
            // finishAffinity closes every activity in this task, so the splash screen starts with
            // nothing behind it.
            (context as? Activity)?.finishAffinity()
        }

        is VerifyCancelEvent.ShowError -> {
            // The server's error message first, then its message, then a generic text.
            val message = event.response?.errorMessage ?: event.response?.message
                ?: context.getString(R.string.something_went_wrong)
            errorDialogState.value = DialogData(null, message) { errorDialogState.value = null }
        }

        is ErrorMessageEffect -> {
            // An effect with a null message shows the generic text instead.
            val message = event.message ?: context.getString(R.string.something_went_wrong)
            errorDialogState.value = DialogData(null, message) { errorDialogState.value = null }
        }
    }
}
