package app.accountsetting

import com.talravia.dalvivio.features.main_app.more.data.canel_getkey.CancelGetKeyResponse
import com.talravia.dalvivio.features.main_app.more.presentation.account_setting.AccountSettingViewModel
import com.talravia.dalvivio.commons.Hashing
import kotlin.jvm.internal.Ref

/**
 * Callbacks for the cancel flow of the account settings screen.
 *
 * Mode 0: once the cancel key was fetched, builds the secure key (HMAC-SHA256 of the user's phone
 *   and the returned hash name, under the returned hash key), updates the state and starts the
 *   next request.
 * Mode 1: on a billing result, fetches the cancel key and continues when that job completes.
 */
class BillingResultLambda private constructor(
    private val modeInt: Int,
    private val viewModelSE1: AccountSettingViewModel?,
    private val cancelRefSE1: Ref.ObjectRef<Any?>?
) : Function1<Any?, Any?> {

    constructor(viewModel: AccountSettingViewModel, cancelRef: Ref.ObjectRef<Any?>) : this(
        modeInt = 1,
        viewModelSE1 = viewModel, cancelRefSE1 = cancelRef
    )

    constructor(cancelRef: Ref.ObjectRef<Any?>, viewModel: AccountSettingViewModel) : this(
        modeInt = 0,
        viewModelSE1 = viewModel, cancelRefSE1 = cancelRef
    )

    override fun invoke(thr1: Any?): Any? {
        when (modeInt) {
            0 -> {
                // Nothing happens unless the reference holds a cancel key response; a null or
                // other value returns Unit with no request.
                val cancelKeyResp = cancelRefSE1?.element as? CancelGetKeyResponse
                if (cancelKeyResp != null) {
                    val user = viewModelSE1!!.preferencesHelper.getUser()
                    val phone = user?.phone
                    val hashName = cancelKeyResp.hashName
                    val hashKey = cancelKeyResp.hashKey
                    val key = "HASH_SECRET_PLACEHOLDER"
                    // The phone may be null when no user is stored; it is then joined as "null".
                    val hashBuilt = phone + hashName + key
                    val crypt = Hashing().generateHashWithHmac256(hashBuilt, hashKey ?: "")
                    // Stored on the view model so secureCancel can read it as the secure key.
                    viewModelSE1.cancelKey = crypt
                    // The state is read before the reducer runs; the coroutine gets this earlier
                    // value but reduces from the current one.
                    val current = viewModelSE1.state.value
                    viewModelSE1.reduceState { current.copy(loading = false, showDialogStat = false) }
                    viewModelSE1.launchWithJob(null) { purchaseVerifyCoroutine(viewModelSE1, current) }
                }
                return Unit
            }
            else -> {
                // The completion handler runs whether the job finishes, fails or is cancelled.
                viewModelSE1!!.launchWithJob(null) { cancelKeyCoroutine(viewModelSE1, cancelRefSE1!!) }.invokeOnCompletion { CancelKeyDoneLambda(viewModelSE1)(it) }
                return Unit
            }
        }
    }
}
