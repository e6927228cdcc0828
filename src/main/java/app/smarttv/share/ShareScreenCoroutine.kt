/*
 * ShareScreenCoroutine is a suspend block that takes a scope it does not use.
 * ShareScreenStateUpdater takes a completion cause it ignores and sets loading to false on the
 * current state object. Both read and write through the ShareScreenViewModel they hold.
 */
package app.smarttv.share

import app.mvi.ErrorMessageEffect
import com.talravia.dalvivio.domain.PreferencesHelper
import com.talravia.dalvivio.features.main_app.more.data.MoreApiService
import com.talravia.dalvivio.features.main_app.smartTV.data.share_screen.ShareScreenRequest
import com.talravia.dalvivio.features.main_app.smartTV.data.share_screen.ShareScreenResponse
import com.talravia.dalvivio.features.main_app.smartTV.presentaion.ShareScreenViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * Posts the pairing PIN with the signed-in subscriber's id, stores the response in [response] and
 * sends the success effect when the TV accepted the PIN, or the response message as an error.
 */
class ShareScreenCoroutine(
    val response: Ref.ObjectRef<ShareScreenResponse?>,
    val viewModel: ShareScreenViewModel,
    val pinCode: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // If crashReporter is null, !! throws, and the job ends with no request and no effect.
        val repository = viewModel.crashReporter!!
        val helper = repository.c as PreferencesHelper
        // With no stored user the request carries subscriber id 0.
        val subscriberId = helper.getUser()?.id ?: 0
        // The response is kept in the shared ref before it is checked, so whoever holds the ref
        // can read it after the job.
        response.element = (repository.b as MoreApiService).shareScreen(ShareScreenRequest(pinCode, subscriberId))
        val result = response.element
        // A null response, or a check that is false or null, takes the error branch, whose message
        // may itself be null.
        if (result?.check == true) {
            viewModel.sendSideEffect { ShareScreenSuccessEvent(result.message) }
        } else {
            viewModel.sendSideEffect { ErrorMessageEffect(result?.message) }
        }
    }
}

/**
 * Completion handler of the pairing job: clears loading however the job ended.
 */
class ShareScreenStateUpdater(val viewModel: ShareScreenViewModel) : (Throwable?) -> Unit {
    /**
     * Casts the current state to ShareScreenState and changes loading on that object in place
     * rather than setting a new state.
     */
    override fun invoke(cause: Throwable?) {
        (viewModel.state.value as ShareScreenState).loading = false
    }
}
