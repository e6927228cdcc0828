package com.talravia.dalvivio.commons

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModel
import com.talravia.dalvivio.data.api.entities.user.User
import com.talravia.dalvivio.data.local.pref.PreferencesHelper

/**
 * Base view model that exposes UI state and gives access to the stored
 * user preferences.
 */

open class BaseViewModel<N> (var pref: PreferencesHelper) : ViewModel(){

    open var mNavigator: N? = null
    /**
     * Loading, stop-loading, success and error all go through this one event, so only the latest
     * value set before delivery reaches the single observer.
     */
    val stateHolderLiveData = SingleLiveEvent<StateHolder>()
    /**
     * Kept apart from stateHolderLiveData; showLoading and hideLoading never change this flag.
     */
    private val mIsLoading = ObservableBoolean(false)

    fun showLoading(){
        stateHolderLiveData.value = StateHolder(StateHolder.STATE.LOADING)
    }

    fun hideLoading(){
        stateHolderLiveData.value = StateHolder(StateHolder.STATE.STOP_LOADING)
    }

    fun showErrorMessage(errorMessage: String){
        // The state takes its default STOP_LOADING, so an error is told apart only by a non-null
        // message.
        stateHolderLiveData.value = StateHolder(errorMessage = errorMessage)
    }

    fun onSuccess(){
        stateHolderLiveData.value = StateHolder(StateHolder.STATE.SUCCESS)
    }

    fun getIsLoading(): ObservableBoolean {
        return mIsLoading
    }

    /**
     * Set the data binding variable to know loading state
     */
    fun setIsLoading(isLoading : Boolean){
        mIsLoading.set(isLoading)
    }

    fun getLoggedInMode(): Int {
        return pref.currentUserLoggedInMode
    }

    fun setUserHasPayment(isHasPayment: Boolean) {
        pref.setHasPayment(isHasPayment)
    }

    fun setIsLanguageChanged(isChanged: Boolean) {
        pref.isLanguageChanged(isChanged)
    }

    fun isUserHasPayment(): Boolean {
        return pref.isUserHasPayment
    }

    fun resetUserBundleId() {
        // Clears by storing an empty string, so readers of getUserBundleId see empty rather than
        // null after a reset.
        pref.bundleId = ""
    }

    fun getUserBundleId(): String {
        return pref.bundleId
    }

    fun getUserBundleName(): String {
        return pref.userBundle
    }

    fun getUserBundleNameAr(): String {
        return pref.userBundleAr
    }

    fun getCountryName(): String {
        return pref.getCountryName()
    }

    fun getUserLanguage(): String {
        return pref.userLanguage
    }

    /** The same as getUserLanguage(), for the callers that read it as a property. */
    val userLanguage: String
        @JvmName("userLanguageProperty") get() = getUserLanguage()

    /**
     * Built fresh from preferences on each call; countryCode is filled from the stored country
     * name.
     */
    fun getUserData(): User {
        return User(
            subscriberId = pref.subscriberId,
            name = pref.name,
            countryCode = pref.countryName,
            dateOfBirth = pref.dateOfBirth,
            msisdn = pref.mobileNumber,
            email = pref.email,
            gender = pref.gender
        )
    }

    /** The same as getUserData(), for the callers that read it as a property. */
    val userData: User
        @JvmName("userDataProperty") get() = getUserData()

    fun getNavigator(): N? {
        return mNavigator
    }

    /** The same as getNavigator() and setNavigator(), for the callers that use it as a property. */
    var navigator: N?
        @JvmName("navigatorProperty") get() = getNavigator()
        @JvmName("navigatorPropertySet") set(value) = setNavigator(value)

    fun setNavigator(navigator: N?) {
        mNavigator = navigator
    }

    fun setCountry(countryName: String){
        pref.countryName = countryName
    }

    fun setLanguage(lang: String){
        pref.setUserLanguage(lang)
    }

}
