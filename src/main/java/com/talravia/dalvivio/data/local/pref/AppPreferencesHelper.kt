/*
 * Keeps the user's session, profile and app flags in one private SharedPreferences file that init
 * opens from the injected Context. Each setter writes a single key with apply(), which saves in
 * the background, and each getter returns a fixed default when the key is absent. A few getters
 * fall back on other sources: the player id falls back to the stored phone, the language to the
 * device locale, and the country name to the Context. setUserLogout() blanks the bundle and
 * payment values, then calls clear(), which removes the profile and session keys and marks the
 * user logged out.
 */
package com.talravia.dalvivio.data.local.pref

import android.content.Context
import android.content.SharedPreferences
import com.talravia.dalvivio.base.getUserCountryName
import java.util.Locale
import javax.inject.Inject

class AppPreferencesHelper @Inject constructor(
    var context: Context
) : PreferencesHelper {

    /**
     * Assigned once in init; every member reads it.
     */
    var mPrefs: SharedPreferences

    override fun setCurrentTimeInMillis(time: Long) {
        mPrefs.edit().putLong("current_time", time).apply()
    }

    override fun getCurrentTimeInMillis(): Long {
        return mPrefs.getLong("current_time", 0)
    }

    override fun setOnBoardingVisibility(visibility: Boolean) {
        mPrefs.edit().putBoolean(ON_BOARDING_VISIBILITY, visibility).apply()
    }

    override fun getOnBoardingVisibility(): Boolean {
        // Defaults to true, so onboarding shows until something stores false.
        return mPrefs.getBoolean(ON_BOARDING_VISIBILITY, true)
    }

    override fun setPlayerUniqueId(id: String) {
        mPrefs.edit().putString(GAME_BALL_PLAYER_ID, id).apply()
    }

    override fun getPlayerUniqueId(): String? {
        // Until a player id is stored, this returns the stored phone, or null when no phone is
        // stored; getPhone() is evaluated on every call.
        return mPrefs.getString(GAME_BALL_PLAYER_ID, getPhone())
    }

    override fun setHasInstallEvent(installEvent: Boolean) {
        mPrefs.edit().putBoolean(HAS_INSTALL_EVENT, installEvent).apply()

    }

    override fun hasInstallEvent(): Boolean {
        return mPrefs.getBoolean(HAS_INSTALL_EVENT, false)
    }

    override fun setFirstSignup(firstSignup: Boolean) {
        mPrefs.edit().putBoolean(IS_FIRST_SIGNUP, firstSignup).apply()
    }

    override fun isFirstSignup(): Boolean {
        return mPrefs.getBoolean(IS_FIRST_SIGNUP, true)
    }

    override fun setValidityPeriod(time: Int) {
        mPrefs.edit().putInt("validity", time).apply()
    }

    override fun getValidityPeriod(): Int {
        // Returns 10 when the value was never set.
        return mPrefs.getInt("validity", 10)
    }

    override fun setUserBundleAr(lang: String) {
        mPrefs.edit().putString("bundle_name_ar", lang).apply()
    }

    override fun getUserBundleAr(): String {
        return mPrefs.getString("bundle_name_ar", "") ?: ""
    }

    override fun setUserBundle(lang: String) {
        mPrefs.edit().putString("bundle_name", lang).apply()
    }

    override fun getUserBundle(): String {
        return mPrefs.getString("bundle_name", "") ?: ""
    }

    override fun setUserLanguage(lang: String) {
        mPrefs.edit().putString("lang", lang).apply()
    }

    override fun getUserLanguage(): String {
        // With no stored choice this returns the device locale's language code, for example "en"
        // on an English device.
        return mPrefs.getString("lang", Locale.getDefault().language)
            ?: Locale.getDefault().language
    }

    override fun isLanguageChanged(): Boolean {
        return mPrefs.getBoolean("language_changed", false)
    }

    /**
     * This overload shares the getter's name but stores the flag instead of reading it.
     */
    override fun isLanguageChanged(token: Boolean) {
        mPrefs.edit().putBoolean("language_changed", token).apply()
    }

    override fun setBundleId(id: String) {
        mPrefs.edit().putString("bundleId", id).apply()
    }

    override fun getBundleId(): String {
        return mPrefs.getString("bundleId", "") ?: ""
    }

    override fun isUserHasPayment(): Boolean {
        return mPrefs.getBoolean("has_subscription", false)
    }

    override fun setHasPayment(token: Boolean) {
        mPrefs.edit().putBoolean("has_subscription", token).apply()
    }

    override fun getFirstTimeInstall(): Boolean {
        return mPrefs.getBoolean("first_time", true)
    }

    override fun setFirstTimeInstall(firstTimeInstall: Boolean) {
        mPrefs.edit().putBoolean("first_time", firstTimeInstall).apply()

    }

    override fun getFirebaseToken(): String {
        return mPrefs.getString("firebase", "") ?: ""
    }

    override fun setFirebaseToken(token: String) {
        mPrefs.edit().putString("firebase", token).apply()
    }

    /**
     * Each key gets its own editor and apply(). putString with null removes the key, so the
     * getters return their defaults afterwards. USER_TOKEN, USER_NAME, COUNTRY_NAME, lang, the
     * bundle names, has_subscription and the onboarding and first-run flags are left as they are.
     */
    override fun clear() {
        mPrefs.edit().putString("phone", null).apply()
        mPrefs.edit().putString("EMAIL", null).apply()
        mPrefs.edit().putString("BIRTH_DATE", null).apply()
        mPrefs.edit().putString("NAME", null).apply()
        mPrefs.edit().putString("GENDER", null).apply()
        mPrefs.edit().putInt(
            "PREF_KEY_USER_LOGGED_IN_MODE",
            LoggedInMode.LOGGED_IN_MODE_LOGGED_OUT.type
        ).apply()
        mPrefs.edit().putString("USER_SUBSCRIBE_ID", null).apply()
        mPrefs.edit().remove("bundle").apply()
        mPrefs.edit().remove("bundleId").apply()
        mPrefs.edit().putString("firebase", null).apply()
        // Passing null removes the operator key, so getOperator() returns null.
        setOperator(null)
    }

    override fun setMobileNumber(mobile: String) {
        mPrefs.edit().putString("phone", mobile).apply()
    }

    override fun getMobileNumber(): String {
        return mPrefs.getString("phone", "") ?: ""
    }

    override fun setEmail(email: String) {
        mPrefs.edit().putString("EMAIL", email).apply()
    }

    override fun getEmail(): String {
        return mPrefs.getString("EMAIL", "") ?: ""
    }

    override fun setName(name: String) {
        mPrefs.edit().putString("NAME", name).apply()
    }

    override fun getName(): String {
        return mPrefs.getString("NAME", "") ?: ""
    }

    override fun setDateOfBirth(birthDate: String) {
        mPrefs.edit().putString("BIRTH_DATE", birthDate).apply()
    }

    override fun getDateOfBirth(): String {
        return mPrefs.getString("BIRTH_DATE", "") ?: ""
    }

    override fun setGender(gender: String) {
        mPrefs.edit().putString("GENDER", gender).apply()
    }

    override fun getGender(): String {
        return mPrefs.getString("GENDER", "") ?: ""
    }

    override fun setCountryName(countryName: String) {
        mPrefs.edit().putString("COUNTRY_NAME", countryName).apply()
    }

    override fun getCountryName(): String {
        // The Context lookup runs on every call as the default argument, even when a country name
        // is stored.
        return mPrefs.getString("COUNTRY_NAME", context.getUserCountryName())
            ?: context.getUserCountryName()
    }

    override fun setUserLogout() {
        // The logout mode is written with commit(), which blocks until it is saved, while the
        // other writes use apply(); clear() later writes the same mode again.
        mPrefs.edit().putInt(
            "PREF_KEY_USER_LOGGED_IN_MODE",
            LoggedInMode.LOGGED_IN_MODE_LOGGED_OUT.type
        ).commit()
        // clear() removes this key afterwards, so getSubscriberId() returns "" either way.
        mPrefs.edit().putString("USER_SUBSCRIBE_ID", "").apply()
        setBundleId("")
        setHasPayment(false)
        setUserBundle("")
        setUserBundleAr("")
        // clear() runs last, so the keys it removes end up absent rather than holding the blank
        // values written above.
        clear()
    }

    override fun setUserToken(token: String) {
        // A blank token is ignored and the previous token stays, so this method cannot erase a
        // stored token.
        if (token.isNotBlank()) {
            mPrefs.edit().putString("USER_TOKEN", token).apply()
        }
    }

    override  fun setSubscriberId(subscriberId: String) {
        mPrefs.edit().putString("USER_SUBSCRIBE_ID", subscriberId).apply()
    }

    override fun getSubscriberId(): String {
        return mPrefs.getString("USER_SUBSCRIBE_ID", "") ?: ""
    }

    override fun getUserToken(): String {
        return mPrefs.getString("USER_TOKEN", "") ?: ""
    }

    override fun setUserID(name: String) {
        mPrefs.edit().putString("USER_NAME", name).apply()
    }

    override fun getUserID(): String {
        return mPrefs.getString("USER_NAME", "") ?: ""
    }

    override fun setCurrentUserLoggedInMode(mode: LoggedInMode) {
        mPrefs.edit().putInt("PREF_KEY_USER_LOGGED_IN_MODE", mode.type).apply()
    }

    override fun getCurrentUserLoggedInMode(): Int {
        // The default of 0 equals LOGGED_IN_MODE_LOGGED_OUT, so a fresh install reads as logged
        // out.
        return mPrefs.getInt("PREF_KEY_USER_LOGGED_IN_MODE", 0)
    }


    override fun setBundle(bundle: String?) {
        // A null bundle removes the key, and getBundle() then returns null.
        mPrefs.edit().putString("bundle", bundle).apply()
    }

    override fun getBundle(): String? {
        return mPrefs.getString("bundle", null)
    }

    override fun setOperator(operator: String?) {
        mPrefs.edit().putString("operator", operator).apply()
    }

    override fun getOperator(): String? {
        return mPrefs.getString("operator", null)
    }


    override fun setPhone(phone: String?) {
        mPrefs.edit().putString("phone", phone).apply()
    }

    // An empty stored phone number is reported as null
    override fun getPhone(): String? {
        val x = mPrefs.getString("phone", "")!!
        if (x.isEmpty()) {
            return null
        }
        // This reads the key a second time and returns the same non-empty value checked above.
        return mPrefs.getString("phone", "")
    }

    init {
        // The file is named "sharedprefs" and opened in MODE_PRIVATE, so only this app can access
        // it. Every getter and setter depends on this assignment.
        mPrefs = context.getSharedPreferences("sharedprefs", Context.MODE_PRIVATE)
    }

    /**
     * Only these four keys are constants, and the rest are inline literals. Changing any key
     * string leaves values saved under the old key unreadable.
     */
    companion object {
        private const val IS_FIRST_SIGNUP = "IS_FIRST_SIGNUP"
        private const val ON_BOARDING_VISIBILITY = "ON_BOARDING_VISIBILITY"
        private const val GAME_BALL_PLAYER_ID = "GAME_BALL_PLAYER_ID"
        private const val HAS_INSTALL_EVENT = "HAS_INSTALL_EVENT"
    }
}
