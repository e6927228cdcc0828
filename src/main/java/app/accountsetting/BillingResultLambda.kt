package app.accountsetting

import com.talravia.dalvivio.features.main_app.more.data.canel_getkey.CancelGetKeyResponse
import com.talravia.dalvivio.features.main_app.more.presentation.account_setting.AccountSettingViewModel
import app.interaction.ModifierHelper
import app.crypto.CryptoHelper
import kotlin.jvm.internal.Ref

/**
 * Callbacks for the cancel flow of the account settings screen.
 *
 * Mode 0: once the cancel key was fetched, builds the encrypted key from the user's phone
 *   and the returned hash name and key, updates the state and starts the next request.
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
                    // The phone may be null when no user is stored; it is passed on unchanged.
                    val hashBuilt = ModifierHelper.buildHashName(phone, hashName, key)
                    val crypt = CryptoHelper.encrypt(hashBuilt, hashKey)
                    // Stored on the view model so secureCancel can read it as the secure key.
                    viewModelSE1.cancelKey = crypt
                    // The state is read before the reducer runs, and this earlier value is what
                    // the coroutine gets.
                    val current = viewModelSE1.state.value
                    viewModelSE1.reduceState(AccountStateLambda(current, 3))
                    viewModelSE1.launchWithJob(null, PurchaseVerifyCoroutine(viewModelSE1, current, null))
                }
                return Unit
            }
            else -> {
                // The completion handler runs whether the job finishes, fails or is cancelled.
                viewModelSE1!!.launchWithJob(null, CancelKeyCoroutine(viewModelSE1, null, cancelRefSE1!!)).invokeOnCompletion(MultiCaseLambda(0, viewModelSE1))
                return Unit
            }
        }
    }
}
