/*
 * Sends a cancel request without a confirmation code, as a suspend block run in a coroutine scope.
 * It builds a SecureCancelRequest from the given key, the stored language code and the stored
 * user's phone and id, then calls secureCancel on the view model's service. The response goes into
 * the shared Ref for CancelResultCallback to read, and the request itself is returned.
 */
package verification.cancel.compose

import com.talravia.dalvivio.features.main_app.more.data.canel_getkey.SecureCancelRequest
import com.talravia.dalvivio.features.main_app.more.presentation.verification_cancel.data.VerifiyCancelApiService
import com.talravia.dalvivio.features.main_app.more.presentation.verification_cancel.data.cancel_subscription.SubscribeResponse
import com.talravia.dalvivio.features.main_app.more.presentation.verification_cancel.presentation.VerifyCancelViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class SecureCancelCoroutine(
    val viewModel: VerifyCancelViewModel,
    val key: String,
    val result: Ref.ObjectRef<SubscribeResponse?>,
) : suspend (CoroutineScope) -> SecureCancelRequest {

    override suspend fun invoke(scope: CoroutineScope): SecureCancelRequest {
        val user = viewModel.preferencesHelper.getUser()
        val phone = user?.phone ?: ""
        val preferencesHelper = viewModel.preferencesHelper
        val lang = preferencesHelper.languageCode
        val user2 = preferencesHelper.getUser()
        // A missing user or id becomes the text "null" here, because toString is called on the
        // nullable id.
        val userId = (user2?.id).toString()
        val secureCancelRequest = SecureCancelRequest(key, lang, phone, null, userId)
        // the response is handed back through result
        result.element = (viewModel.messenger.service as VerifiyCancelApiService).secureCancel(secureCancelRequest)
        return secureCancelRequest
    }
}
