package app.more.ui

import com.talravia.dalvivio.R
import com.talravia.dalvivio.domain.UserModel
import com.talravia.dalvivio.features.main_app.more.presentation.MoreViewModel
import menu.EighthMenuTarget
import menu.FifthMenuTarget
import menu.FirstMenuTarget
import menu.FourthMenuTarget
import menu.MenuOption
import menu.NinthMenuTarget
import menu.SecondMenuTarget
import menu.SeventhMenuTarget
import menu.SixthMenuTarget
import menu.TenthMenuTarget
import menu.ThirdMenuTarget

/**
 * Mode 0 forwards a clicked [MenuOption] as an [OnItemClick] event; any other mode
 * builds the menu state.
 */
class MoreScreenHandler(
    val viewModel: MoreViewModel,
    val mode: Int
) : (Any?) -> Any {
    /**
     * Mode 0 casts its input to MenuOption and throws ClassCastException for anything else.
     */
    public override fun invoke(input: Any?): Any {
        when (mode) {
            0 -> {
                viewModel.sendEvent(OnItemClick(input as MenuOption))
                return Unit
            }

            else -> {
                // Which resource each row's icon and title was is not known from the code: each
                // row has a placeholder icon and title.
                // The free-trial entry is shown only when there is no active subscription.
                val startFreeTrialVisibility = !viewModel.hasActiveSubscription
                val options = (
                    listOf(
                        MenuOption(R.drawable.more_option_1, R.string.more_option_1, FirstMenuTarget),
                        MenuOption(R.drawable.more_option_2, R.string.more_option_2, SecondMenuTarget),
                        MenuOption(R.drawable.more_option_3, R.string.more_option_3, ThirdMenuTarget),
                        MenuOption(R.drawable.more_option_4, R.string.more_option_4, FourthMenuTarget),
                        MenuOption(R.drawable.more_option_5, R.string.more_option_5, FifthMenuTarget),
                        MenuOption(R.drawable.more_option_6, R.string.more_option_6, SixthMenuTarget),
                        MenuOption(R.drawable.more_option_7, R.string.more_option_7, SeventhMenuTarget),
                        MenuOption(R.drawable.more_option_8, R.string.more_option_8, EighthMenuTarget),
                        MenuOption(R.drawable.more_option_9, R.string.more_option_9, NinthMenuTarget),
                        MenuOption(R.drawable.more_option_10, R.string.more_option_10, TenthMenuTarget)
                    )
                ).toMutableList()
                // msisdn falls back to null when no user is stored; the other fields keep their
                // defaults, with loading false and supportLink null.
                val user: UserModel? = viewModel.preferencesHelper.getUser()
                return MoreState(startFreeTrialVisibility = startFreeTrialVisibility, options = options, msisdn = user?.phone)
            }
        }
    }
}
