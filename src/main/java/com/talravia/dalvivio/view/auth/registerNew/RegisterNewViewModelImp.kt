/*
 * ViewModel for a registration screen. The view writes its inputs into the view_ LiveData fields,
 * and each public method reads them, validates them, builds a JsonObject body and calls
 * RegisterNewNetworkImp inside viewModelScope. Each method sets progressStatus to true before its
 * network call and back to false on a Success or Error result, then publishes the data to a
 * method-specific LiveData. Server error text from a NetworkException goes to showAlert.
 * Successful email and social registrations also log a "register" event to Firebase Analytics and
 * the Facebook AppEventsLogger.
 */
package com.talravia.dalvivio.view.auth.registerNew

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Patterns
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talravia.dalvivio.R
import com.talravia.dalvivio.base.NetworkResult
import com.talravia.dalvivio.commons.SingleLiveEvent
import com.talravia.dalvivio.data.api.BasicResponse
import com.talravia.dalvivio.data.api.entities.LoginDataModel
import com.talravia.dalvivio.data.api.entities.PromeDataModel
import com.talravia.dalvivio.data.api.entities.generate_otp.GenerateOtpResponse
import com.talravia.dalvivio.data.local.pref.AppPreferencesHelper
import com.facebook.appevents.AppEventsLogger
import com.g22solutions.renzo.base.NetworkException
import com.google.android.gms.common.util.Strings
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.google.gson.JsonObject
import javax.inject.Inject
import kotlinx.coroutines.launch

class RegisterNewViewModelImp @Inject constructor() :
    ViewModel(),
    RegisterNewViewModel {

    /**
     * Used for string resources, for AppPreferencesHelper and for the Facebook logger. It is
     * lateinit, so any method called before injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var context: Context

    @Inject
    lateinit var registerNewNetworkImp: RegisterNewNetworkImp


    /**
     * True while a request is in flight. It is never set when validation fails, because validation
     * returns before the flag is raised.
     */
    val progressStatus: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Carries either a localized validation message or the server's error message.
     */
    val showAlert: MutableLiveData<String> = MutableLiveData()

    val checkEmailSuccess: MutableLiveData<GenerateOtpResponse> = MutableLiveData()
    val registerSuccess: MutableLiveData<GenerateOtpResponse> = MutableLiveData()
    val socialLoginSuccess: MutableLiveData<LoginDataModel> = MutableLiveData()
    val connectSocial: MutableLiveData<BasicResponse> = MutableLiveData()
    val promoCodeLive: MutableLiveData<PromeDataModel> = MutableLiveData()
    /**
     * Holds a string resource id rather than text. It is only emitted when a promo check fails
     * without a usable NetworkException message.
     */
    val promoCodeError: SingleLiveEvent<Int> = SingleLiveEvent()


    /**
     * Input fields filled by the view. Their values are read when a method runs, so they must be
     * set before the call.
     */
    val view_emailLiveData: MutableLiveData<String> = MutableLiveData()
    val view_nameLiveData: MutableLiveData<String> = MutableLiveData()
    val view_passwordLiveData: MutableLiveData<String> = MutableLiveData()
    val view_typeLiveData: MutableLiveData<String> = MutableLiveData()
    val view_socialId: MutableLiveData<String> = MutableLiveData()

    override fun registerNew(type: String) {

        viewModelScope.launch {

            val json = JsonObject()
            if (type == "check") {
                // isEmptyOrWhitespace is true for null, so the short-circuit keeps a null email
                // from reaching the matcher.
                if (Strings.isEmptyOrWhitespace(view_emailLiveData.value) ||
                    !Patterns.EMAIL_ADDRESS.matcher(view_emailLiveData.value)
                        .matches()
                ) {
                    showAlert.value = context.getString(R.string.enterValidEmail)
                    return@launch
                } else {
                    json.addProperty(
                        "userName",
                        view_emailLiveData.value
                    )
                    json.addProperty("type", "14")
                }
            } else {
                // The same email rule as the "check" branch, followed by a password check that
                // rejects only an empty or whitespace password. No length or format rule is
                // applied.
                if (Strings.isEmptyOrWhitespace(view_emailLiveData.value) ||
                    !Patterns.EMAIL_ADDRESS.matcher(view_emailLiveData.value)
                        .matches()
                ) {
                    showAlert.value = context.getString(R.string.enterValidEmail)
                    return@launch
                } else if (Strings.isEmptyOrWhitespace(view_passwordLiveData.value)) {
                    showAlert.value = context.getString(R.string.enterValidPassword)
                    return@launch
                } else {
                    json.addProperty("userName", view_emailLiveData.value)
                    json.addProperty("password", view_passwordLiveData.value)

                    json.addProperty("type", "2")
                }
            }

            // Raised only after the body is complete, so a validation failure never shows
            // progress.
            progressStatus.value = true

            val result = registerNewNetworkImp.registerNew(json)


            // Both the "check" and register paths reach the analytics block below, and both log
            // with type "regular".
            if (result is NetworkResult.Success) {
                progressStatus.value = false
                if (type == "check") {
                    checkEmailSuccess.value = result.data
                } else {
                    registerSuccess.value = result.data
                }


                // The same bundle is sent to Firebase and Facebook. geoLocation is read fresh from
                // preferences on each call.
                val bundle = Bundle()
                bundle.putString("email", view_emailLiveData.value)
                bundle.putString("geoLocation", AppPreferencesHelper(context).countryName)
                bundle.putString("type", "regular")
                Firebase.analytics.logEvent("register", bundle)

                val logger = AppEventsLogger.newLogger(context)
                logger.logEvent("register", bundle)

            } else if (result is NetworkResult.Error) {
                progressStatus.value = false
                // Any other exception type, or a NetworkException with an empty message, only
                // clears progress and shows no alert.
                if (result.exception is NetworkException) {
                    if (!TextUtils.isEmpty(result.exception.message)) {
                        showAlert.value = result.exception.message!!
                    }
                }
            }
        }
    }

    /**
     * Only the email is validated. Name and type go into the body as they are, even when null, and
     * geoLocation comes from the stored country name.
     */
    override fun registerSocial() {

        viewModelScope.launch {

            if (Strings.isEmptyOrWhitespace(view_emailLiveData.value) ||
                !Patterns.EMAIL_ADDRESS.matcher(view_emailLiveData.value)
                    .matches()
            ) {
                showAlert.value = context.getString(R.string.enterValidEmail)
                return@launch
            } else {
                val json = JsonObject()
                json.addProperty("email", view_emailLiveData.value)
                json.addProperty("name", view_nameLiveData.value)
                json.addProperty("type", view_typeLiveData.value)
                json.addProperty("geoLocation", AppPreferencesHelper(context).countryName)

                progressStatus.value = true

                val result = registerNewNetworkImp.registerSocial(json)


                // On success the returned LoginDataModel goes to socialLoginSuccess, and the
                // analytics event is tagged "social" instead of "regular".
                if (result is NetworkResult.Success) {
                    progressStatus.value = false
                    socialLoginSuccess.value = result.data


                    val bundle = Bundle()
                    bundle.putString("email", view_emailLiveData.value)
                    bundle.putString("geoLocation", AppPreferencesHelper(context).countryName)
                    bundle.putString("type", "social")
                    Firebase.analytics.logEvent("register", bundle)

                    val logger = AppEventsLogger.newLogger(context)
                    logger.logEvent(
                        "register",
                        bundle
                    )

                } else if (result is NetworkResult.Error) {
                    progressStatus.value = false
                    if (result.exception is NetworkException) {
                        if (!TextUtils.isEmpty(result.exception.message)) {
                            showAlert.value = result.exception.message!!
                        }
                    }
                }
            }


        }
    }

    /**
     * No validation happens here. subscriberId and email come from stored preferences, while
     * socialId and type come from the view fields.
     */
    fun connectSocial() {

        viewModelScope.launch {

            val json = JsonObject()

            json.addProperty("subscriberId", AppPreferencesHelper(context).subscriberId)
            json.addProperty("socialId", view_socialId.value)
            json.addProperty("type", view_typeLiveData.value)
            json.addProperty(
                "email",
                AppPreferencesHelper(context).email
            )

            progressStatus.value = true

            val result = registerNewNetworkImp.connectSocial(json)


            // The BasicResponse is published unchanged. This path logs no analytics event.
            if (result is NetworkResult.Success) {
                progressStatus.value = false
                connectSocial.value = result.data
            } else if (result is NetworkResult.Error) {
                progressStatus.value = false
                if (result.exception is NetworkException) {
                    if (!TextUtils.isEmpty(result.exception.message)) {
                        showAlert.value = result.exception.message!!
                    }
                }
            }
        }

    }

    /**
     * The promoCode body is passed through as given, and context is forwarded to the network
     * layer.
     */
    fun checkPromoCode(typePhone: Boolean, promoCode: JsonObject) {

        viewModelScope.launch {
            progressStatus.value = true

            val result = registerNewNetworkImp.checkPromo(context, promoCode)

            if (result is NetworkResult.Success) {
                progressStatus.value = false
                // The caller's typePhone flag is written onto the returned model before
                // publishing, so promoCodeLive observers receive it with the data. If data is
                // null, the assignment is skipped and null is published.
                result.data?.typePhone = typePhone
                promoCodeLive.value = result.data
            } else if (result is NetworkResult.Error) {
                progressStatus.value = false
                when {
                    // An error with a non-empty NetworkException message goes to showAlert. Every
                    // other error falls back to the generic promo_code_is_not_valid resource,
                    // which is emitted with postValue.
                    result.exception is NetworkException && !TextUtils.isEmpty(result.exception.message) -> {
                        showAlert.value = result.exception.message!!
                    }
                    else -> {
                        promoCodeError.postValue(R.string.promo_code_is_not_valid)
                    }
                }
            }


        }

    }

}
