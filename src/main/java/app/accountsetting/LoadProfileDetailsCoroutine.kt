/*
 * Runs inside the view model's coroutine. The stored user's id picks the profile, and the response
 * is written into the caller's holder, so the caller can read it once the suspension ends.
 */
package app.accountsetting

import com.talravia.dalvivio.features.main_app.more.data.MoreApiService
import com.talravia.dalvivio.features.main_app.more.presentation.account_setting.AccountSettingViewModel
import kotlin.jvm.internal.Ref

/**
 * Requests the stored user's profile details, using id 0 when no user is stored, and stores the
 * response in [responseRef].
 */
suspend fun AccountSettingViewModel.loadProfileDetails(responseRef: Ref.ObjectRef<Any?>) {
    val userId = preferencesHelper.getUser()?.id ?: 0
    responseRef.element = (dispatcher.b as MoreApiService).profileDetails(userId)
}
