/*
 * Collects card details for a chosen subscription package, turns the card into a token through the
 * payment SDK client, then charges it and saves the subscription on the backend. onCreate reads
 * the package from the launching intent and fills the bundle labels in English or Arabic, then
 * wires the click handlers and LiveData observers. A promo lookup through the view model can swap
 * storePackagesDataModelItem for the package it returns, and removing the promo restores the
 * intent's package. The confirm button checks the fields and asks for a token. On success,
 * sendPaymentRequest posts the charge and then saveCardRequest stores the subscription, records
 * the bundle date, tracks an event and relaunches MainActivity.
 */
package com.talravia.dalvivio.view.subscriptionNew.creditCard.crediCardForm

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.android.volley.VolleyError
import com.talravia.dalvivio.R
import com.talravia.dalvivio.DalvivioApp
import com.talravia.dalvivio.base.loadingDialog
import com.talravia.dalvivio.base.myToast
import com.talravia.dalvivio.data.api.DalvivioAPI
import com.talravia.dalvivio.data.api.entities.CheckoutPaymentData
import com.talravia.dalvivio.data.api.entities.Secure3D
import com.talravia.dalvivio.data.api.entities.Source
import com.talravia.dalvivio.data.api.entities.StorePackagesDataModelItem
import com.talravia.dalvivio.data.api.entities.SubscriptionData
import com.talravia.dalvivio.data.local.pref.AppPreferencesHelper
import com.talravia.dalvivio.view.auth.registerNew.RegisterNewViewModelImp
import com.talravia.dalvivio.view.main.MainActivity
import com.talravia.dalvivio.view.policies.PoliciesActivity
import com.garvatro.android_sdk.CheckoutAPIClient
import com.garvatro.android_sdk.Request.CardTokenisationRequest
import com.garvatro.android_sdk.Response.CardTokenisationFail
import com.garvatro.android_sdk.Response.CardTokenisationResponse
import com.garvatro.android_sdk.Utils.Environment
import com.google.gson.JsonObject
import com.whiteelephant.monthpicker.MonthPickerDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_credit_card_form.*
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

class CreditCardForm : AppCompatActivity() {
    @Inject
    lateinit var api: DalvivioAPI
    /**
     * A new client is built and assigned on every confirm tap.
     */
    lateinit var checkoutAPIClient: CheckoutAPIClient
    /**
     * Set from the intent extra in onCreate, from a promo result, or again from the extra when the
     * promo is removed. It stays uninitialised if none of these ran, which is why saveCardRequest
     * checks isInitialized.
     */
    lateinit var storePackagesDataModelItem: StorePackagesDataModelItem

    @Inject
    lateinit var viewModel: RegisterNewViewModelImp
    /**
     * Only onCreate writes this, from the intent package's English price text. sendPaymentRequest
     * splits it into amount and currency. It keeps "0.0" when no package extra was passed.
     */
    var bundlePriceField:String = "0.0"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_credit_card_form)
        // Injection must come before observe(), because viewModel is lateinit and reading it
        // earlier throws UninitializedPropertyAccessException.
        DalvivioApp.appComponent.inject(this)
        // With no "package" extra, the labels keep their layout defaults.
        intent?.extras?.getParcelable<StorePackagesDataModelItem>("package")?.let {
            storePackagesDataModelItem = it
            bundlePriceField = it.priceTextEn
            // Only the exact value "en" picks the English fields. Any other stored language shows
            // the Arabic texts.
            if (AppPreferencesHelper(this).userLanguage == "en") {
                findViewById<TextView>(R.id.bundleName).text = it.nameEn
                findViewById<TextView>(R.id.bundlePrice).text = it.priceTextEn
                findViewById<TextView>(R.id.bundleHint).text = it.descriptionEn
                findViewById<TextView>(R.id.bundlePeriod).text = "${it.duration} days"
            } else {
                findViewById<TextView>(R.id.bundleName).text = it.nameAr
                findViewById<TextView>(R.id.bundlePrice).text = it.priceTextAr
                findViewById<TextView>(R.id.bundleHint).text = it.descriptionAr
                findViewById<TextView>(R.id.bundlePeriod).text = "${it.duration} يوم "
            }
        }
        clicks()
        observe()
    }

    private fun observe() {

        viewModel.progressStatus.observe(this as LifecycleOwner, Observer {
            loadingDialog(it)
        })
        viewModel.showAlert.observe(this as LifecycleOwner, Observer {
            myToast(it)
        })
        // The promo button flips to the remove label even when no package comes back, so the next
        // tap runs the branch that restores the intent's package.
        viewModel.promoCodeLive.observe(this as LifecycleOwner, Observer {
            findViewById<TextView>(R.id.add_remove_promo).text = getString(R.string.remove)
            if (it.paymentPackageDTO == null) {
                myToast(getString(R.string.invaildPromo))
                return@Observer
            }
            // From here on, the promo package is the one whose id saveCardRequest sends.
            storePackagesDataModelItem = it.paymentPackageDTO!!
            findViewById<TextView>(R.id.congratulations).visibility = View.VISIBLE
            if (AppPreferencesHelper(this).userLanguage == "en") {
                findViewById<TextView>(R.id.bundleName).text = it.paymentPackageDTO?.nameEn
                findViewById<TextView>(R.id.bundlePrice).text = it.paymentPackageDTO?.priceTextEn
                findViewById<TextView>(R.id.bundleHint).text = it.paymentPackageDTO?.descriptionEn
                findViewById<TextView>(R.id.bundlePeriod).text = "${it.paymentPackageDTO?.duration} days"
            } else {
                findViewById<TextView>(R.id.bundleName).text = it.paymentPackageDTO?.nameAr
                findViewById<TextView>(R.id.bundlePrice).text = it.paymentPackageDTO?.priceTextAr
                findViewById<TextView>(R.id.bundleHint).text = it.paymentPackageDTO?.descriptionAr
                findViewById<TextView>(R.id.bundlePeriod).text = "${it.paymentPackageDTO?.duration} يوم "
            }
        })
    }

    private fun clicks() {
        addRemovePromo.setOnClickListener {
            // The button's visible label, compared with the localised string, is the only record
            // of whether a promo is applied.
            if (addRemovePromo.text.toString() == getString(R.string.remove)) {
                addRemovePromo.text = getString(R.string.add)
                findViewById<TextView>(R.id.congratulations).visibility = View.GONE
                // Reads the intent extra again instead of a cached copy, bringing back the package
                // that was shown before the promo.
                intent?.extras?.getParcelable<StorePackagesDataModelItem>("package")?.let {
                    storePackagesDataModelItem = it
                    if (AppPreferencesHelper(this).userLanguage == "en") {
                        findViewById<TextView>(R.id.bundleName).text = it.nameEn
                        findViewById<TextView>(R.id.bundlePrice).text = it.priceTextEn
                        findViewById<TextView>(R.id.bundleHint).text = it.descriptionEn
                        findViewById<TextView>(R.id.bundlePeriod).text = "${it.duration} days"
                    } else {
                        findViewById<TextView>(R.id.bundleName).text = it.nameAr
                        findViewById<TextView>(R.id.bundlePrice).text = it.priceTextAr
                        findViewById<TextView>(R.id.bundleHint).text = it.descriptionAr
                        findViewById<TextView>(R.id.bundlePeriod).text = "${it.duration} يوم "
                    }
                }
            } else {
                // An empty code is rejected here without any request being sent.
                if (TextUtils.isEmpty(promoCode.text.toString())) {
                    myToast(getString(R.string.enterPromoCode))
                    return@setOnClickListener
                }
                val jsonObject = JsonObject().apply {
                    addProperty("subscriberId", AppPreferencesHelper(this@CreditCardForm).subscriberId)
                    addProperty("keyword", promoCode.text.toString())
                    addProperty("paymentType", 4)
                    addProperty("geoName", AppPreferencesHelper(this@CreditCardForm).countryName)
                }
                // The answer arrives through promoCodeLive, with progress and alerts on the
                // observers set up in observe().
                viewModel.checkPromoCode(false, jsonObject)
            }
        }
        backLayout.setOnClickListener {
            onBackPressed()
        }
        terms.setOnClickListener {
            startActivity(Intent(this, PoliciesActivity::class.java))
            overridePendingTransition(R.anim.slide_up, R.anim.no_change)
        }
        // The picker opens on the current year and month, with years limited to 2015 to 2030. The
        // listener adds one to the month because Calendar.MONTH, which seeds the picker, is
        // zero-based, so March 2027 is written as "3 / 2027".
        expirationDate.setOnClickListener {
            val currentDate = Calendar.getInstance()
            MonthPickerDialog.Builder(
                this, MonthPickerDialog.OnDateSetListener() { _month: Int, _year: Int ->
                    findViewById<TextView>(R.id.expirationDate).text = "${_month + 1} / $_year"

                },
                currentDate.get(Calendar.YEAR), currentDate.get(Calendar.MONTH)
            )
                .setActivatedMonth(6)
                .setMinYear(2015)
                .setActivatedYear(currentDate.get(Calendar.YEAR))
                .setMaxYear(2030)
                .setMinMonth(1)
                .setTitle("Select expiration date")
                .build().show()
        }
        // Checks run in the order number, holder, expiry, CVV, and the first empty field shows a
        // toast and stops the tap. Only emptiness is checked, not format.
        findViewById<Button>(R.id.confirmButton).setOnClickListener {
            if (cardNumber.text.isEmpty()) {
                myToast(getString(R.string.enter_card_number))
                return@setOnClickListener
            }
            if (cardHolder.text.isEmpty()) {
                myToast(getString(R.string.enter_holder_name))
                return@setOnClickListener
            }
            if (expirationDate.text.isEmpty()) {
                myToast(getString(R.string.selectExpireDate))
                return@setOnClickListener
            }
            if (cvv.text.isEmpty()) {
                myToast(getString(R.string.selectCvv))
                return@setOnClickListener
            }
            // The dialog shown here is hidden on every path. onError and onNetworkError hide it
            // directly, and a generated token hides it through sendPaymentRequest's subscribers.
            loadingDialog(true)
            val tokenListener = object : CheckoutAPIClient.OnTokenGenerated {
                override fun onTokenGenerated(token: CardTokenisationResponse) {
                    sendPaymentRequest(token)
                }

                override fun onError(error: CardTokenisationFail) {
                    this@CreditCardForm.loadingDialog(false)
                    // The error type and each error code are logged under "testCc", while the user
                    // sees one generic message.
                    Log.v("testCc", "${error.errorType} ")
                    error.errorCodes.forEach {
                        Log.v("testCc", "$it ")
                    }
                    this@CreditCardForm.myToast("error in authentication to credit card gate way")
                }

                override fun onNetworkError(error: VolleyError) {
                    this@CreditCardForm.loadingDialog(false)
                    Log.v("testCc", "network ${error.networkResponse}")
                    this@CreditCardForm.myToast("error in authentication to credit card gate way")
                }

            }
            checkoutAPIClient = CheckoutAPIClient(
                this, "pk_YOUR_PUBLIC_KEY", Environment.LIVE
            )
            // The listener is attached before generateToken so that the callback has a receiver.
            checkoutAPIClient.setTokenListener(tokenListener)
            // The expiry text "3 / 2027", split on "/" and trimmed, gives month "3" and year
            // "2027".
            checkoutAPIClient.generateToken(
                CardTokenisationRequest(
                    cardNumber.text.toString(),
                    cardHolder.text.toString(),
                    "${expirationDate.text.toString().split("/")[0].trim()}",
                    "${expirationDate.text.toString().split("/")[1].trim()}",
                    cvv.text.toString()
                )
            )
        }
    }

    /**
     * Charges the package price using the card token. Saving the subscription happens only after
     * this call succeeds.
     */
    internal fun sendPaymentRequest(token: com.garvatro.android_sdk.Response.CardTokenisationResponse) {
        // bundlePriceField holds "<amount> <currency>"
        val price = bundlePriceField.split(" ")[0]
        // Splitting on the single space, "50 usd" gives price "50" and currency "usd", which
        // becomes "USD" below.
        val currency =bundlePriceField.split(" ")[1]
        // The amount is passed as a whole number through toInt, along with the fixed payment type
        // "Regular" and a default Secure3D.
        val checkoutPaymentData = CheckoutPaymentData(
            price.toInt(), "Regular",
            currency.uppercase(),
            Source(token = token.token, type = "token"),
            Secure3D()
        )
        // The request runs on the io scheduler and results come back on the main thread, where the
        // dialog and toast calls live.
        api.checkoutRequest(subscriptionData = checkoutPaymentData).observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnTerminate { }
            .subscribe({
                // The same token is reused to save the card and subscription.
                loadingDialog(false)
                saveCardRequest(token)
            }, {
                loadingDialog(false)
                it.printStackTrace()
                // The failure shows the throwable's message as a toast, and nothing is saved.
                myToast("${it.message}")
            })
    }

    /**
     * Posts the subscription record with the card token, subscriber id, package id and promo
     * keyword. On success it moves the app to MainActivity.
     */
    private fun saveCardRequest(token: com.garvatro.android_sdk.Response.CardTokenisationResponse) {
        val preferencesHelper = AppPreferencesHelper(this)
        val data = SubscriptionData().apply {
            type = "4"
            subscriberId = preferencesHelper.subscriberId
            // packageId stays unset when no package was ever assigned.
            if (this@CreditCardForm::storePackagesDataModelItem.isInitialized) {
                packageId = storePackagesDataModelItem.id.toString()
            }
            creditCardToken = token!!.token
            // Sends the promo field's current text, which is an empty string when nothing was
            // typed.
            promoCodeKeyword = promoCode.text.toString()
        }
        api.saveSubscription(data).observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnTerminate { }
            .subscribe({
                loadingDialog(false)
                // Parses token.tokenExpiry in the ISO form ending in 'Z' and stores it through
                // setBundle in the "yyyy-MM-dd HH:mm:ss.SSS" form. A value in another form makes
                // parse throw inside this success handler.
                preferencesHelper.setBundle(SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS",Locale.ENGLISH).format(SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH).parse(token.tokenExpiry)))
                val mainIntent = Intent(this, MainActivity::class.java)
                startActivity(mainIntent)
                // finishAffinity closes this form and the activities below it in the task, so Back
                // does not return here.
                finishAffinity()
                // The first case-insensitive match in nameEn picks the event, tried as Weekly,
                // then Monthly, then Annual. A name matching none of them tracks no event.
                if (this::storePackagesDataModelItem.isInitialized) {
                    if (storePackagesDataModelItem.nameEn.contains("Weekly", true)) {
                        Adjust.trackEvent(AdjustEvent("ADJUST_WEEKLY_EVENT_TOKEN"))
                    } else if (storePackagesDataModelItem.nameEn.contains("Monthly", true)) {
                        Adjust.trackEvent(AdjustEvent("ADJUST_MONTHLY_EVENT_TOKEN"))
                    } else if (storePackagesDataModelItem.nameEn.contains("Annual", true)) {
                        Adjust.trackEvent(AdjustEvent("ADJUST_ANNUAL_EVENT_TOKEN"))
                    }
                }
            }, {
                // A save failure only hides the dialog and prints the stack trace, and the user
                // stays on the form with no message.
                loadingDialog(false)
                it.printStackTrace()
            })
    }
}
