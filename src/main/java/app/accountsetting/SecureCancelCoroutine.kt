package app.accountsetting

import com.talravia.dalvivio.features.main_app.more.data.MoreApiService
import com.talravia.dalvivio.features.main_app.more.data.canel_getkey.SecureCancelRequest
import com.talravia.dalvivio.features.main_app.more.presentation.account_setting.AccountSettingViewModel
import kotlin.jvm.internal.Ref

/**
 * Sends the secure cancel request built from the stored user and the encrypted key,
 * stores the response in [responseRef] and returns the request.
 */
suspend fun AccountSettingViewModel.secureCancel(responseRef: Ref.ObjectRef<Any?>): SecureCancelRequest {
    // A missing user or phone is sent as an empty string.
    val phone = preferencesHelper.getUser()?.phone ?: ""
    // Holds whatever the cancel key step last stored; if that step has not run, this is the view
    // model's current value.
    val secureKey = cancelKey
    val lang = preferencesHelper.languageCode
    // "null" when no user is stored
    val userId = (preferencesHelper.getUser()?.id).toString()
    // The fourth request field is always sent as null.
    val request = SecureCancelRequest(secureKey, lang, phone, null, userId)
    // The response is stored before the request is returned, so callers can read both.
    responseRef.element = (dispatcher.b as MoreApiService).secureCancel(request)
    return request
}
