/*
 * Sends a cancel request that carries the entered confirmation code, as a suspend block run in a
 * coroutine scope. The request joins the key and code with the stored language code and the stored
 * user's phone and id. The secureCancel response goes into the shared Ref for
 * CancelResultCallback, and the request is returned.
 */
package verification.cancel.compose

import com.talravia.dalvivio.features.main_app.more.data.canel_getkey.SecureCancelRequest
import com.talravia.dalvivio.features.main_app.more.presentation.verification_cancel.data.VerifiyCancelApiService
import com.talravia.dalvivio.features.main_app.more.presentation.verification_cancel.data.cancel_subscription.SubscribeResponse
import com.talravia.dalvivio.features.main_app.more.presentation.verification_cancel.presentation.VerifyCancelViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class SecureCancelWithCodeCoroutine(
    val viewModel: VerifyCancelViewModel,
    val key: String,
    val code: String,
    val result: Ref.ObjectRef<SubscribeResponse?>,
) : suspend (CoroutineScope) -> SecureCancelRequest {

    override suspend fun invoke(scope: CoroutineScope): SecureCancelRequest {
        val user = viewModel.preferencesHelper.getUser()
        val phone = user?.phone ?: ""
        val preferencesHelper = viewModel.preferencesHelper
        val lang = preferencesHelper.languageCode
        val user2 = preferencesHelper.getUser()
        // A missing user or id is sent as the text "null", because toString is called on the
        // nullable id.
        val userId = (user2?.id).toString()
        val secureCancelRequest = SecureCancelRequest(key, lang, phone, code, userId)
        // the response is handed back through result
        result.element = (viewModel.messenger.service as VerifiyCancelApiService).secureCancel(secureCancelRequest)
        return secureCancelRequest
    }
}
