package app.accountsetting

import com.talravia.dalvivio.features.main_app.more.data.MoreApiService
import com.talravia.dalvivio.features.main_app.more.presentation.account_setting.AccountSettingViewModel

suspend fun purchaseVerifyCoroutine(
        viewModel: AccountSettingViewModel,
        state: AccountSettingState
    ) {
        // With no stored user the profile is still requested, using id 0.
        val userId = viewModel.preferencesHelper.getUser()?.id?:0
        val response = (viewModel.dispatcher.b as MoreApiService).profileDetails(userId)

        // A missing response or payment details leaves type null, which counts as neither verified
        // nor editing.
        val type = response?.paymentDetails?.paymentType
        // payment types 2 and 3 both count as verified; only type 2 enables editing
        val linkFromWeb = type == 2 || type == 3
        viewModel.isEditing = type != null && type == 2

        // The state as it is now: the one read before the cancel key step still had loading on and
        // the dialog open.
        viewModel.reduceState {
            copy(
                isVerified = linkFromWeb
            )
        }
    }
