package app.accountsetting

import com.talravia.dalvivio.features.main_app.more.data.MoreApiService
import com.talravia.dalvivio.features.main_app.more.presentation.account_setting.AccountSettingViewModel
import kotlin.jvm.internal.Ref

/**
 * Requests the cancel key and stores the response in [responseRef].
 */
suspend fun AccountSettingViewModel.fetchCancelKey(responseRef: Ref.ObjectRef<Any?>) {
    // Fails with a ClassCastException if the dispatcher's service is not a MoreApiService;
    // failures propagate to the caller's job.
    responseRef.element = (dispatcher.b as MoreApiService).cancelGetKey()
}
