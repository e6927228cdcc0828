/*
 * Turns a small integer into a view-model action. Values 0 through 3 each send one fixed event to
 * the captured AccountSettingViewModel and return Unit. Any other value, negatives included, sends
 * nothing and returns a VerifyCancelKey built from the model's pendingText.
 */
package app.accountsetting

import com.talravia.dalvivio.features.main_app.more.presentation.account_setting.AccountSettingViewModel

class AccountSettingActionLambda(
    val viewModel: AccountSettingViewModel,
    val action: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (action) {
        0 -> {
            viewModel.sendEvent(FirstEvent)
            Unit
        }
        1 -> {
            viewModel.sendEvent(SecondEvent)
            Unit
        }
        2 -> {
            viewModel.sendEvent(ThirdEvent)
            Unit
        }
        3 -> {
            viewModel.sendEvent(FourthEvent)
            Unit
        }
        else -> VerifyCancelKey(viewModel.pendingText)
    }
}
