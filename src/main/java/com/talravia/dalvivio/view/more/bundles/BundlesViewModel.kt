/*
 * Drives the mobile-bundle purchase. getTPayApi asks the carrier lookup for the number and
 * operator; getOperators then loads the country's operators and preselects one;
 * getBundlesByOperator loads that operator's bundles for the navigator. subscribeToMobileBundle
 * starts a subscription and stores the returned contract id, which verifyPinCode and resendPinCode
 * send back, and cancelSubscribe starts a plan change in the same way. The shared dataHolder
 * carries operator, bundle and contract id between these calls, and liveData republishes it. Every
 * request runs on the IO scheduler, answers on the main thread, and replaces the disposable held
 * in subscription.
 */
package com.talravia.dalvivio.view.more.bundles

import android.os.Parcelable

import androidx.lifecycle.MutableLiveData

import com.talravia.dalvivio.commons.BaseViewModel
import com.talravia.dalvivio.commons.Hashing
import com.talravia.dalvivio.data.api.DalvivioPaymentAPI
import com.talravia.dalvivio.data.api.TpayApi
import com.talravia.dalvivio.data.api.entities.bundles.BundlesPackage
import com.talravia.dalvivio.data.api.entities.bundles.OperatorItem
import com.talravia.dalvivio.data.api.entities.bundles.SubscribeRequest
import com.talravia.dalvivio.data.api.entities.bundles.VerifyPinRequest
import com.talravia.dalvivio.data.api.entities.categories.BlurredDialogViewEntity
import com.talravia.dalvivio.data.api.entities.payment.Idxml
import com.talravia.dalvivio.data.local.pref.PreferencesHelper

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import kotlinx.parcelize.Parcelize

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import javax.inject.Inject

/**
 * Mobile-operator bundles: the operators of the user's country, the bundles of the chosen
 * operator, and the subscription by phone with its PIN. The chosen operator, bundle and
 * subscription contract travel between screens in a DataHolder.
 */
class BundlesViewModel @Inject constructor(
    private val tpayApi: TpayApi,
    private val paymentApi: DalvivioPaymentAPI,
    pref: PreferencesHelper
) : BaseViewModel<BundlesNavigator>(pref) {

    /**
     * What one screen of the subscription flow hands to the next: the operator and bundle chosen,
     * the payment token, and the contract id the subscribe call returned for the PIN step.
     */
    @Parcelize
    data class DataHolder(
        var operatorId: String? = null,
        var paymentToken: String? = null,
        var selectedBundle: BundleItemViewEntity? = null,
        var subscriptionContractId: String? = null
    ) : Parcelable

    /**
     * liveData is handed this same object, not a copy, so fields changed in place are visible to
     * anyone holding the value even before liveData is set again.
     */
    var dataHolder = DataHolder()
    /**
     * It is set through value, so it is only written from the main thread, where all the request
     * callbacks run.
     */
    val liveData = MutableLiveData<DataHolder>()

    /** The number and operator the carrier lookup found for this connection. */
    val idxmlLiveData = MutableLiveData<Idxml>()

    var selectedOperator: BlurredDialogViewEntity? = null
    /**
     * Only read when handing bundles to startMobileBundlesScreen; nothing inside this class
     * assigns it.
     */
    var selectedBundleToChange: BundleItemViewEntity? = null

    /** The chosen operator's disclaimer in the user's language; null when it has none. */
    var disclaimer: String? = null

    /**
     * The raw operator list from the last getOperators answer. getBundlesByOperator uses it to
     * look up the disclaimer and to rebuild the operator entities, so it stays empty until that
     * answer arrives.
     */
    private var operators: List<OperatorItem> = emptyList()
    private var subscription: Disposable? = null

    fun updateDataHolder(holder: DataHolder) {
        dataHolder = holder
        liveData.value = dataHolder
    }

    fun updateSelectedBundle(bundle: BundleItemViewEntity) {
        // The bundle is changed in place, so later subscribe and PIN requests send it as
        // packageId, and subscribe also sends its free period.
        dataHolder.selectedBundle = bundle
        liveData.value = dataHolder
    }

    /**
     * Asks the carrier lookup for the number of this connection (it answers only over mobile data).
     * A found operator becomes the chosen one. When a screen is attached, the operators of the
     * user's country are then loaded, whether or not the lookup answered.
     */
    fun getTPayApi() {
        subscription = tpayApi.lookupMsisdn()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ idxml ->
                if (!idxml.operatorCode.isNullOrEmpty()) dataHolder.operatorId = idxml.operatorCode
                // This is published even when operatorCode was empty, and in that case the stored
                // operatorId stays as it was.
                idxmlLiveData.value = idxml
                // Without an attached navigator, neither branch loads operators; the lookup result
                // is still kept in dataHolder and idxmlLiveData.
                if (getNavigator() != null) getOperators()
            }, {
                // A failed lookup ends up like an empty answer: operators are loaded, and the
                // first one is preselected unless an operator id was already stored.
                if (getNavigator() != null) getOperators()
            })
    }

    private fun getOperators() {
        // showLoading pairs with hideLoading in both callbacks, so every path clears the loading
        // state.
        showLoading()
        subscription = paymentApi.getOperators(pref.countryName)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ list ->
                hideLoading()
                operators = list
                val entities = list.map { BlurredDialogViewEntity(it.id, it.name_en, it.name_ar, it.img_url, it.code) }
                // The stored operator is preselected; without one the first operator is.
                val operator = entities.firstOrNull { it.code == dataHolder.operatorId } ?: entities.firstOrNull()
                // An empty list reports an error and stops, so no bundle request goes out.
                if (operator == null) {
                    getNavigator()?.onError("No operators are available")
                    return@subscribe
                }
                getNavigator()?.onOperatorListLoaded(operator, entities)
                getBundlesByOperator(operator)
            }, {
                hideLoading()
                getNavigator()?.onError(it.message ?: "")
            })
    }

    fun getBundlesByOperator(operator: BlurredDialogViewEntity) {
        // The choice is written to selectedOperator and dataHolder before the request, so a failed
        // bundle load still leaves this operator chosen.
        selectedOperator = operator
        dataHolder.operatorId = operator.code
        liveData.value = dataHolder
        val operatorItem = operators.firstOrNull { it.code == operator.code }
        // Only "en" picks the English disclaimer and any other language gets the Arabic one; an
        // operator missing from operators gives null.
        disclaimer = if (getUserLanguage() == "en") operatorItem?.discEn else operatorItem?.discAr
        showLoading()
        // A null operator code sends an empty string instead of skipping the request.
        subscription = paymentApi.getBundlesByOperator(operator.code ?: "")
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ packages ->
                hideLoading()
                val operatorsList = operators.map { BlurredDialogViewEntity(it.id, it.name_en, it.name_ar, it.img_url, it.code) }
                getNavigator()?.startMobileBundlesScreen(operator, packages.map { it.toViewEntity() }, operatorsList, selectedBundleToChange)
            }, {
                hideLoading()
                getNavigator()?.onError(it.message ?: "")
            })
    }

    /**
     * Subscribes the number to the chosen bundle of the chosen operator; the operator then sends
     * a PIN, which verifyPinCode confirms. A non-empty errorMessage in the answer is a failure.
     */
    fun subscribeToMobileBundle(msisdn: String, promoCode: String = "") {
        showLoading()
        // freePeriod falls back to 0 when no bundle is chosen or the bundle has none; packageId
        // and operatorCode are then sent as null.
        val request = SubscribeRequest(
            packageId = dataHolder.selectedBundle?.bundleId,
            msisdn = msisdn,
            operatorCode = dataHolder.operatorId,
            language = getUserLanguage(),
            freePeriod = dataHolder.selectedBundle?.freePeriod ?: 0,
            promoCode = promoCode
        )
        subscription = paymentApi.subscribeToMobileBundles(request)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                hideLoading()
                // Both this errorMessage branch and the error callback end in onSubscribeFailure,
                // so the screen sees a single failure path.
                if (!it.errorMessage.isNullOrEmpty()) {
                    getNavigator()?.onSubscribeFailure(it.errorMessage ?: "")
                } else {
                    // The phone is stored only on success, so a failed attempt leaves the
                    // previously saved number in place.
                    pref.setPhone(msisdn)
                    // This contract id is what pinRequest later sends for verifyPinCode and
                    // resendPinCode.
                    dataHolder.subscriptionContractId = it.subscriptionContractId
                    liveData.value = dataHolder
                    getNavigator()?.onSubscribeSuccess()
                }
            }, {
                hideLoading()
                // A throwable without a message is reported as an empty string.
                getNavigator()?.onSubscribeFailure(it.message ?: "")
            })
    }

    /**
     * Confirms the subscription with the PIN the operator sent. Only a verified subscription
     * stores the paid-until date the server returns.
     */
    fun verifyPinCode(msisdn: String, pinCode: String, ipAddress: String) {
        showLoading()
        subscription = paymentApi.verifyPinCode(VERIFY_PIN_URL, pinRequest(msisdn, pinCode, ipAddress))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                hideLoading()
                if (!it.errorMessage.isNullOrEmpty()) {
                    getNavigator()?.onVerifyFailure(it.errorMessage ?: "")
                } else {
                    // A success without paymentExpiration is still reported as a success, but
                    // nothing is stored.
                    it.paymentExpiration?.let { expiration -> pref.setBundle(expiration) }
                    getNavigator()?.onVerifySuccess()
                }
            }, {
                hideLoading()
                getNavigator()?.onVerifyFailure(it.message ?: "")
            })
    }

    fun resendPinCode(msisdn: String) {
        showLoading()
        // Resending builds the same request as verifying, minus the PIN and IP address, so it
        // carries the contract id stored by the last subscribe or cancel.
        subscription = paymentApi.resendPinCode(pinRequest(msisdn, null, null))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                hideLoading()
                if (!it.errorMessage.isNullOrEmpty()) getNavigator()?.onResendFailure(it.errorMessage ?: "")
                else getNavigator()?.onResendSuccess()
            }, {
                hideLoading()
                getNavigator()?.onResendFailure(it.message ?: "")
            })
    }

    /**
     * Changing plan first cancels the current subscription; the operator then sends a PIN that
     * confirms the cancellation, and the screen is told which bundle the user changes to.
     */
    fun cancelSubscribe(bundle: BundleItemViewEntity) {
        showLoading()
        // The cancellation is keyed by the stored subscriber id, not by msisdn or operator.
        subscription = paymentApi.cancelSubscription(pref.subscriberId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                hideLoading()
                if (!it.errorMessage.isNullOrEmpty()) {
                    getNavigator()?.onError(it.errorMessage ?: "")
                } else {
                    // The contract id returned for the cancellation overwrites the stored one, so
                    // the next PIN request refers to it.
                    dataHolder.subscriptionContractId = it.subscriptionContractId
                    // The bundle passed in is only handed back to the screen; no subscription to
                    // it is made here.
                    getNavigator()?.onChangePlanCodeSent(bundle)
                }
            }, {
                hideLoading()
                getNavigator()?.onError(it.message ?: "")
            })
    }

    /**
     * Bundle, operator and contract id are read from dataHolder at call time, and the subscriber
     * id from preferences, so the request reflects whatever the user chose and subscribe or cancel
     * stored last.
     */
    private fun pinRequest(msisdn: String, pinCode: String?, ipAddress: String?) = VerifyPinRequest(
        packageId = dataHolder.selectedBundle?.bundleId,
        msisdn = msisdn,
        operatorCode = dataHolder.operatorId,
        pinCode = pinCode,
        subscriptionContractId = dataHolder.subscriptionContractId,
        subscriberId = pref.subscriberId,
        ipAddress = ipAddress,
        language = getUserLanguage()
    )

    /**
     * The arguments are positional and must follow BundleItemViewEntity's parameter order: Arabic
     * before English for name and price, but English first for description.
     */
    private fun BundlesPackage.toViewEntity() =
        BundleItemViewEntity(id, name_ar, name_en, price_ar, price_en, descriptionEn, descriptionAr)

    override fun onCleared() {
        subscription?.dispose()
        super.onCleared()
    }

    companion object {
        /** The PIN check of the mobile payment service, beside its resendPin. */
        const val VERIFY_PIN_URL = "/payment/api/mobile/verifyPin"
    }
}

/**
 * The carrier lookup of this connection's number. It is signed with the HMAC-SHA256 of the
 * request time under the lookup key, which is not in the sources.
 */
internal fun TpayApi.lookupMsisdn(): Observable<Idxml> {
    // Locale.ENGLISH keeps the digits Western on devices whose locale uses other numerals, and the
    // fixed UTC zone makes the literal Z suffix true.
    val date = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH)
        .apply { timeZone = TimeZone.getTimeZone("UTC") }
        .format(Date())
    // The same timestamp string is both sent and signed, so both must come from this one value;
    // formatting it twice could give values a second apart.
    return getMsisdn(date, Hashing().generateHashWithHmac256(date, "<TPAY_LOOKUP_KEY>"))
}
