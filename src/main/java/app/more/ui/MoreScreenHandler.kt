/*
 * Acts as one function object with two jobs chosen by its mode. Mode 0 pushes a clicked option
 * into the view model's event stream. Other modes produce a fresh MoreState from view model data.
 * Callers such as MoreOptionsList cast it to a narrower function type, so the mode they pass must
 * match the type they cast to.
 */
package app.more.ui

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
    public override fun invoke(input: Any?): Any {
        when (mode) {
            0 -> {
                // In this branch the input must be a MenuOption; any other value makes the cast
                // throw.
                viewModel.sendEvent(OnItemClick(input as MenuOption))
                return Unit
            }

            else -> {
                // An active subscription hides the free trial entry; without one it is shown.
                val startFreeTrialVisibility = !viewModel.hasActiveSubscription
                // The ten options are the same fixed list on every call, in this order, each
                // pairing two resource ids with a menu target.
                val options = (
                    listOf(
                        MenuOption(2131231401, 2131886520, FirstMenuTarget),
                        MenuOption(2131230841, 2131886118, SecondMenuTarget),
                        MenuOption(2131230877, 2131886156, ThirdMenuTarget),
                        MenuOption(2131231467, 2131886609, FourthMenuTarget),
                        MenuOption(2131231448, 2131886200, FifthMenuTarget),
                        MenuOption(2131231482, 2131886627, SixthMenuTarget),
                        MenuOption(2131231243, 2131886155, SeventhMenuTarget),
                        MenuOption(2131230990, 2131886297, EighthMenuTarget),
                        MenuOption(2131231469, 2131886616, NinthMenuTarget),
                        MenuOption(2131231428, 2131886552, TenthMenuTarget)
                    )
                ).toMutableList()
                // A null user leaves msisdn null instead of failing.
                val user: UserModel? = viewModel.preferencesHelper.getUser()
                return MoreState(startFreeTrialVisibility = startFreeTrialVisibility, options = options, msisdn = user?.phone)
            }
        }
    }
}
