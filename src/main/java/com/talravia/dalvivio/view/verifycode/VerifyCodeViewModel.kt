/*
 * Runs the subscription-cancellation, PIN-verification and account-deletion requests and reports
 * each outcome to the navigator. Each public call shows loading, subscribes on the io scheduler
 * and observes on the main thread, then hides loading in both the success and error consumers. A
 * verified cancellation clears the cached bundle preferences, then refetches the user's bundle to
 * fill them again. Every request stores its Disposable in the single subscription field, replacing
 * the previous one.
 */
package com.talravia.dalvivio.view.verifycode

import androidx.lifecycle.MutableLiveData
import com.talravia.dalvivio.commons.BaseViewModel
import com.talravia.dalvivio.data.api.BasicResponse
import com.talravia.dalvivio.data.api.DalvivioAPI
import com.talravia.dalvivio.data.api.DalvivioPaymentAPI
import com.talravia.dalvivio.data.api.entities.bundles.BundlesPackage
import com.talravia.dalvivio.data.api.entities.bundles.SubscribeResponse
import com.talravia.dalvivio.data.api.entities.bundles.VerifyPinCancellationRequest
import com.talravia.dalvivio.data.local.pref.PreferencesHelper
import com.talravia.dalvivio.view.more.settings.SettingsDataHolder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class VerifyCodeViewModel @Inject constructor(private val paymentApi: DalvivioPaymentAPI,
                                              private val api: DalvivioAPI,
                                              pref: PreferencesHelper) : BaseViewModel<VerifyCodeNavigator?>(pref) {

    /**
     * Holds only the Disposable of the most recent request, because each call overwrites it.
     */
    private var subscription: Disposable?= null
    /**
     * Receives dataHolder after cancelSubscribe succeeds, carrying the returned
     * subscriptionContractId.
     */
    private var liveData: MutableLiveData<SettingsDataHolder?> = MutableLiveData<SettingsDataHolder?>()
    private val dataHolder: SettingsDataHolder = SettingsDataHolder()

    /**
     * Chooses which navigator callback follows a verified PIN; DELETE_AFTER_UNSUBSCRIBE is reached
     * through the else branch.
     */
    enum class CancelSubscribePurpose{
        CANCEL, CHANGE_PLAN, DELETE_AFTER_UNSUBSCRIBE
    }

    fun verifyCancelSubscription(pinCode: String, purpose: CancelSubscribePurpose) {
        showLoading()
        val request: VerifyPinCancellationRequest = VerifyPinCancellationRequest(pref.subscriberId, pinCode)
        val observable = paymentApi.verifyCancelSubscription(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate {}
        subscription = observable.subscribe(Consumer { info: SubscribeResponse? ->
            hideLoading()
            // A status code of "0" counts as success; any other code reports the server message,
            // or a fixed text when that message is null.
            if (info!!.operationStatusCode.equals("0")) {
                // Resets the bundle to id "0" with empty names, so the app reads as having no
                // bundle until getUserBundle's response arrives.
                pref.bundleId = "0"
                pref.userBundle = ""
                pref.userBundleAr = ""
                setUserHasPayment(false)
                getUserBundle()
                // Navigation happens at once, before the asynchronous bundle refetch has returned.
                when(purpose){
                    CancelSubscribePurpose.CHANGE_PLAN -> {navigator?.changePaymentPlan()}
                    CancelSubscribePurpose.CANCEL -> {navigator?.onSubscriptionCancelled()}
                    else -> {navigator?.deleteAfterUnsubscribe()}
                }
            } else {
                navigator?.onError(info.message?:"error in verification code")
            }
        }, Consumer { throwable: Throwable? ->
            hideLoading()
            navigator?.onError(throwable?.message?:"") }
        )
    }

    fun cancelSubscribe() {
        showLoading()
        val observable = paymentApi.cancelSubscription(pref.subscriberId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate {}
        subscription = observable.subscribe(Consumer { info: SubscribeResponse? ->
            hideLoading()
            // A non-empty errorMessage means failure; a null or empty one is taken as success.
            if (!info!!.errorMessage.isNullOrEmpty()) {
                navigator?.onError(info.errorMessage?:"")

            } else {
                // Writes into the shared holder, then publishes it so observers receive the new
                // contract id.
                dataHolder!!.subscriptionContractId = info.subscriptionContractId
                updateLiveData()
            }
        }, Consumer { throwable: Throwable? ->
            hideLoading()
            navigator?.onError(throwable?.message?:"") }
        )
    }

    fun deleteAccount() {
        showLoading()
        val observable = api.deleteAccount(pref.subscriberId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate {}
        subscription = observable.subscribe(Consumer { info: BasicResponse? ->
            hideLoading()
            // Only the exact result "success" logs the user out and opens login; an empty message
            // falls back to the fixed text that network errors also use.
            if (info!!.result.equals("success")) {
                pref.setUserLogout()
                navigator?.openLogin()
            } else {
                if (info.message.isNullOrEmpty()) {
                    navigator?.onError("Error deleting account ")
                } else {
                    navigator?.onError(info.message?:"")
                }
            }
        }, Consumer { throwable: Throwable? ->
            hideLoading()
            navigator?.onError("Error deleting account ")
        }
        )
    }

    /**
     * Setting LiveData.value must happen on the main thread, which the observeOn(mainThread) in
     * cancelSubscribe ensures.
     */
    private fun updateLiveData() {
        liveData?.value = dataHolder
    }

    /**
     * Clears the bundle preferences in the same way as the overload above, but always ends with
     * onVerifyCancelSuccess instead of choosing a callback by purpose.
     */
    fun verifyCancelSubscription(pinCode: String) {
        showLoading()
        val request: VerifyPinCancellationRequest = VerifyPinCancellationRequest(pref.subscriberId, pinCode)
        val observable = paymentApi.verifyCancelSubscription(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate {}
        subscription = observable.subscribe(Consumer { info: SubscribeResponse? ->
            hideLoading()
            if (info!!.operationStatusCode.equals("0")) {
                setUserHasPayment(false)
                pref.bundleId = "0"
                pref.userBundle = ""
                pref.userBundleAr = ""
                getUserBundle()
                navigator?.onVerifyCancelSuccess()
            } else {
                navigator?.onError(info.message?:"verification code error make sure you entered a correct number")
            }
        }, Consumer { throwable: Throwable? ->
            hideLoading()
            navigator?.onError("verification code error make sure you entered a correct number")
        })
    }

    /**
     * Refetches the bundle after a cancellation. For example, id "5" copies the id and both names,
     * while id "0" keeps the cleared names. A null response gives a null id, which is not "0", so
     * all three preferences become "". Errors are ignored, leaving the cleared values in place.
     */
    private fun getUserBundle() {
        val observable= paymentApi.getUserBundles(pref.subscriberId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate {}
        subscription = observable.subscribe(Consumer { bundleResponse: BundlesPackage? ->
            if (bundleResponse?.id != "0") {
                pref.bundleId = bundleResponse?.id?:""
                pref.userBundle = bundleResponse?.name_en?:""
                pref.userBundleAr = bundleResponse?.name_ar?:""
            } else {
                pref.bundleId = "0"
            }
        }, Consumer { throwable: Throwable? -> })
    }

}
