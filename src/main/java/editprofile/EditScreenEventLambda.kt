/*
 * A zero-argument callback that forwards one fixed action to the view model, chosen by kind: 0
 * sends save, 1 sends back, and any other value sets the Action effect.
 */
package editprofile

import com.talravia.dalvivio.features.main_app.more.presentation.edit_profile.presentation.EditScreenViewModel

internal class EditScreenEventLambda(
    private val viewModel: EditScreenViewModel,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> viewModel.sendEvent(EditProfileEvent.SaveClick)
            1 -> viewModel.sendEvent(EditProfileEvent.BackClick)
            else -> viewModel.setEffect(EditProfileEffect.Action)
        }
    }
}
