/*
 * A one-argument callback chosen by kind. Kind 0 sends the value as a username change, and the
 * cast throws if the value is not a String. Other kinds return altered copies of the current
 * state.
 */
package editprofile

import com.talravia.dalvivio.features.main_app.more.presentation.edit_profile.presentation.EditScreenViewModel

internal class EditScreenStateLambda(
    private val viewModel: EditScreenViewModel,
    private val kind: Int
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                viewModel.sendEvent(OnChangeUserName(value as String))
            }

            1 -> {
                viewModel.state.value.copy(
                    loading = true,
                )
            }

            else -> {
                // msisdn becomes null when getUser returns null.
                viewModel.state.value.copy(
                    msisdn = viewModel.preferences.getUser()?.phone
                )
            }
        }
    }
}
