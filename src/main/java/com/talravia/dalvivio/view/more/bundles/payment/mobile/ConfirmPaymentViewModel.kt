/*
 * Runs the two-step phone-number check behind the confirm-payment screens and publishes the result
 * through one LiveData. getTPayApi starts the carrier lookup on the io scheduler. On the main
 * thread, a non-empty number is stored in the shared holder, posted, and passed to
 * checkMsisdnHasBundle. That method asks the payment service and posts the same holder again with
 * its answer. Observers therefore see the holder first with only phoneNumber set, and later with
 * hasPayment as well.
 */
package com.talravia.dalvivio.view.more.bundles.payment.mobile

import androidx.lifecycle.MutableLiveData

import com.talravia.dalvivio.commons.BaseViewModel
import com.talravia.dalvivio.data.api.DalvivioAPI
import com.talravia.dalvivio.data.api.DalvivioPaymentAPI
import com.talravia.dalvivio.data.api.TpayApi
import com.talravia.dalvivio.data.api.entities.bundles.CheckMsisdnRequest
import com.talravia.dalvivio.data.local.pref.PreferencesHelper
import com.talravia.dalvivio.view.more.bundles.BundlesNavigator
import com.talravia.dalvivio.view.more.bundles.lookupMsisdn

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * Fills the confirm-payment screens with the number the carrier lookup found for this
 * connection, and tells them when that number already has a bundle.
 */
class ConfirmPaymentViewModel(
    private val tpayApi: TpayApi,
    private val paymentApi: DalvivioPaymentAPI,
    private val api: DalvivioAPI,
    pref: PreferencesHelper
) : BaseViewModel<BundlesNavigator>(pref) {

    /**
     * A single holder is reused for every post, so observers always receive the same instance with
     * its fields changed in place.
     */
    private val dataHolder = MobilePaymentDataHolder()
    val liveData = MutableLiveData<MobilePaymentDataHolder>()
    /**
     * Each request stores its subscription here, and onCleared disposes the one held at that
     * moment.
     */
    private var subscription: Disposable? = null

    /**
     * The lookup answers only over mobile data; a found number is shown, then asked about at the
     * payment service, whose answer says whether it already has a bundle.
     */
    fun getTPayApi() {
        showLoading()
        subscription = tpayApi.lookupMsisdn()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ idxml ->
                hideLoading()
                val msisdn = idxml.msisdn
                // A null or empty number ends the flow here: the holder is left as it was, nothing
                // is posted and the bundle check is skipped.
                if (msisdn.isNullOrEmpty()) return@subscribe
                dataHolder.phoneNumber = msisdn
                liveData.value = dataHolder
                // The bundle check starts only after the number has been posted, so its result
                // always reaches observers second.
                checkMsisdnHasBundle(msisdn)
            }, {
                // A failed lookup only hides the loader: nothing is posted and the holder keeps
                // its earlier values.
                hideLoading()
            })
    }

    private fun checkMsisdnHasBundle(msisdn: String) {
        // The subscriber id is read from the preferences at call time and sent together with the
        // looked-up number.
        subscription = paymentApi.checkIfMsisdnHasBundle(CheckMsisdnRequest(pref.subscriberId, msisdn))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ hasBundle ->
                dataHolder.hasPayment = hasBundle
                liveData.value = dataHolder
            }, {
                // A failed bundle check posts nothing, so hasPayment stays null unless an earlier
                // check set it.
                it.printStackTrace()
            })
    }

    override fun onCleared() {
        subscription?.dispose()
        super.onCleared()
    }
}
