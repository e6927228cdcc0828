package com.talravia.dalvivio.data.local.pref

/**
 * Key-value store for session, profile and app-state values; String getters give "" when a key is
 * missing, and the nullable ones give null.
 */
interface PreferencesHelper {


    fun getValidityPeriod(): Int

    fun setValidityPeriod(time: Int)
    fun setCurrentUserLoggedInMode(mode: LoggedInMode)

    fun getCountryName(): String

    fun setCountryName(countryName: String)

    /**
     * Returns the raw stored number, not a LoggedInMode; 0 means logged out.
     */
    fun getCurrentUserLoggedInMode(): Int


    fun getUserBundle(): String


    fun setUserBundle(lang: String)

    fun getUserBundleAr(): String

    fun setUserBundleAr(lang: String)

    fun setUserLanguage(lang: String)

    fun isLanguageChanged(token: Boolean)

    fun isLanguageChanged(): Boolean

    fun getUserLanguage(): String

    fun setBundleId(id: String)

    fun getBundleId(): String


    fun isUserHasPayment(): Boolean

    fun setFirstTimeInstall(userLoggedIn: Boolean)

    fun getFirstTimeInstall(): Boolean

    fun setHasPayment(token: Boolean)

    fun getUserToken(): String
    fun getSubscriberId(): String

    fun setUserToken(token: String)
    fun setSubscriberId(subscriberId: String)

    fun setEmail(email: String)

    fun getEmail(): String

    fun setDateOfBirth(birthDate: String)

    fun getDateOfBirth(): String

    fun setName(name: String)

    fun getName(): String

    fun setGender(gender: String)

    fun getGender(): String


    fun setUserID(name: String)

    fun getUserID(): String

    fun setMobileNumber(mobile: String)

    fun getMobileNumber(): String

    fun setFirebaseToken(token: String)

    fun getFirebaseToken(): String

    fun setCurrentTimeInMillis(time: Long)

    fun getCurrentTimeInMillis(): Long

    /**
     * Clears the session and the profile fields; the logged-out mode is written synchronously.
     */
    fun setUserLogout()

    /**
     * Wipes profile and session keys only; app flags such as onboarding and first install stay.
     */
    fun clear()

    fun setOnBoardingVisibility(visibility: Boolean)

    fun getOnBoardingVisibility(): Boolean

    fun setPlayerUniqueId(id: String)

    /**
     * May fall back to getPhone(), so it can be null.
     */
    fun getPlayerUniqueId(): String?

    fun setHasInstallEvent(installEvent: Boolean)

    fun hasInstallEvent(): Boolean

    fun setFirstSignup(firstSignup: Boolean)
    fun isFirstSignup(): Boolean


    fun setPhone(phone: String?)
    /**
     * Null when no phone is stored, and also when the stored phone is empty.
     */
    fun getPhone(): String?


    fun setOperator(operator: String?)
    fun getOperator(): String?

    fun setBundle(bundle: String?)

    fun getBundle(): String?


}
