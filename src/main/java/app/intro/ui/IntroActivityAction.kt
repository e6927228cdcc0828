package app.intro.ui

import android.support.v4.media.session.b_2
import androidx.compose.runtime.Composable
import com.talravia.dalvivio.features.intro.domain.IntroScreenUiModel
import com.talravia.dalvivio.features.intro.presentation.IntroActivity
import com.talravia.dalvivio.utils.extensions.openEmailChooser
import com.google.common.util.concurrent.a_2

@Composable
fun IntroActivityAction(activity: IntroActivity, model: IntroScreenUiModel) {
    // The three lambdas are passed by position, so swapping their order rewires which button does
    // what.
    IntroScreen(model,
        {
            // The same next-button event is sent before either navigation call.
            activity.viewModel.sendEvent(IntroContract.Event.onNextBtnClicked)
            // opens the subscription screen
            b_2.E(activity)
        },
        {
            // Empty subject and body; only the recipient list is filled in.
            activity.openEmailChooser("", "", arrayOf("support@mail.example"))
        },
        {
            activity.viewModel.sendEvent(IntroContract.Event.onNextBtnClicked)
            // opens the authentication screen
            a_2.T(activity)
        })
}
