/*
 * Wires the intro screen's three callbacks to activity actions: the first clears the session and
 * opens the subscription flow, the second opens an email chooser addressed to support, and the
 * third clears the session and opens authentication.
 */
package app.intro.ui

import android.content.Intent
import androidx.compose.runtime.Composable
import com.talravia.dalvivio.features.intro.domain.IntroScreenUiModel
import com.talravia.dalvivio.features.intro.presentation.IntroActivity
import com.talravia.dalvivio.utils.extensions.openEmailChooser
import com.talravia.dalvivio.features.authentication.presentation.AuthenticationActivity
import com.talravia.dalvivio.features.subscription.presentation.NewSubscriptionActivity
import intro.ClearSessionEvent

@Composable
fun IntroActivityAction(activity: IntroActivity, model: IntroScreenUiModel) {
    // The callbacks are passed by position, so their order must match the parameter order of
    // IntroScreen.
    IntroScreen(model,
        {
            // The same clear-session event is sent before either navigation call.
            activity.viewModel.sendEvent(ClearSessionEvent)
            // opens the subscription screen
            activity.startActivity(Intent(activity, NewSubscriptionActivity::class.java))
        },
        {
            activity.openEmailChooser("", "", arrayOf("support@mail.example"))
        },
        {
            activity.viewModel.sendEvent(ClearSessionEvent)
            // opens the authentication screen
            activity.startActivity(Intent(activity, AuthenticationActivity::class.java))
        })
}
