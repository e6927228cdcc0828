/*
 * Called with the finished job's Throwable, or null when the job succeeded. Only on null does it
 * cast target to AccountSettingViewModel and set showDeleteDialogStat, so target must be that view
 * model whenever the job succeeds.
 */
package app.accountsetting

import com.talravia.dalvivio.features.main_app.more.presentation.account_setting.AccountSettingViewModel

/**
 * Completion handler of the account settings' billing-result job (moved out of MultiCaseLambda,
 * where it was kind 0).
 */
class CancelKeyDoneLambda(
    val target: Any?,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // The delete dialog is only shown when the completion carries no error; a failure returns
        // Unit and changes no state.
        val p1 = p1 as Throwable?
        if (p1 == null) (target as AccountSettingViewModel).reduceState { copy(showDeleteDialogStat = true) }
        return Unit
    }
}
