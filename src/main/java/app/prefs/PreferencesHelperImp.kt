/*
 * Reads and writes app settings and the signed-in user through a PrefsWrapper. Objects such as the
 * user, the country codes and the subscription status are stored as JSON strings, made with Gson
 * or toJsonV2 and parsed back on read. Most values go through pConfig's put and getString. A few
 * writes use savePref instead, which encrypts both key and value with pConfig.encrypt and writes
 * straight to the delegate's editor.
 */
package app.prefs

import android.content.Context
import com.talravia.dalvivio.domain.AppLanguage
import com.talravia.dalvivio.domain.PreferencesHelper
import com.talravia.dalvivio.domain.UserModel
import com.talravia.dalvivio.features.subscription.data.responses.CheckUserSubscriptionStatusResponse
import com.talravia.dalvivio.utils.extensions.toJsonV2
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import encryptedprefs.PrefsWrapper
import java.util.Locale

class PreferencesHelperImp(context: Context) : PreferencesHelper {
    val pConfig = PrefsWrapper(context)

    /**
     * Falls back to the device locale's language both as the read default and when the read yields
     * null.
     */
    override val languageCode: String
        get() = pConfig.getString(LANGUAGE, Locale.getDefault().language)
            ?: Locale.getDefault().language
    override fun getUser(): UserModel? {
        val currentUserString = pConfig.getString(CURRENT_USER, null)

        currentUserString?.let { user ->
            return Gson().fromJson(user, UserModel::class.java)
        }
        return null
    }

    override val isLoggedIn: Boolean
        get() = pConfig.getBoolean(IS_FIRST_TIME_VALUE, true)

    override fun clearUserData() {
        pConfig.put(PASSWORD_DIALOG_VISIBILITY, false)
    }

    override fun setUser(user: UserModel?) {
        // Gson writes a null user as the text null, which getUser parses back to null;
        // GEO_LOCATION then gets null too.
        pConfig.put(CURRENT_USER, Gson().toJson(user, UserModel::class.java))
        pConfig.put(GEO_LOCATION, user?.geoLocation)
    }

    override fun getPhoneNumber(): String? = pConfig.getString(FCM_TOKEN, null)


    override fun getSavedCountryCodes(): List<*>? {
        val countryCodesString = pConfig.getString(COUNTRY_CODES, null)
        // Parsed as a raw list, so Gson picks default element types, such as doubles for numbers
        // and maps for objects.
        return countryCodesString?.let { Gson().fromJson(it, object : TypeToken<List<*>>() {}.type) }
    }

    override val userType: String
        get() = pConfig.getString(GEO_LOCATION,"Egypt") ?: "Egypt"

    override fun clearSession() {
        pConfig.put(INTRO_VISIBILITY, false)
    }

    override fun setCachedList(cachedData: List<*>?) {
        pConfig.put(COUNTRY_CODES, cachedData?.toJsonV2())
    }
    override fun setAuthToken(token: String?) = pConfig.put(TOKEN, token)

    override val isUserRegistered: Boolean
        get() = pConfig.getBoolean(IS_FIRST_SIGNUP, true)

    /**
     * Only writes IS_FIRST_TIME_VALUE as the string "false" through savePref; no other key is
     * cleared.
     */
    override fun logout() = savePrefs(isFirstTime= "false")


    fun setAppOpenCount(count: Int) {
        savePrefs(appOpenCount= count.toString())
    }

    /**
     * Each non-null argument is saved with savePref and nulls are skipped, so a call changes only
     * the values it names.
     */
    private fun savePrefs(
        isFirstTime: String? = null,
        appOpenCount: String? = null
    ){
        isFirstTime?.let { savePref(IS_FIRST_TIME_VALUE, isFirstTime) }
        appOpenCount?.let { savePref(APP_OPEN_COUNT_VALUE, appOpenCount) }
    }

    // Stores the value under an encrypted key, with the value encrypted as well
    private fun savePref(encryptedKey: String, data: String) {
        val editor = pConfig.delegate.edit()
        val key = pConfig.encrypt(encryptedKey)
        val value = pConfig.encrypt(data)
        editor.putString(key, value)
        editor.apply()
    }

    override fun setUserType(phoneNumber: String) {
        savePref(AUTHENTICATED_PHONE_NUMBER_VALUE, phoneNumber)
    }

    override fun setSubscriptionStatus(status: CheckUserSubscriptionStatusResponse?) {
        // As with the user, a null status is stored as the text null and read back as null.
        val statusString = Gson().toJson(status, CheckUserSubscriptionStatusResponse::class.java)
        pConfig.put(
            USER_STATUS_RESPONSE,
            statusString
        )
    }

    override fun setPhoneNumber(phoneNumber: String?) {
        pConfig.put(FCM_TOKEN, phoneNumber)
    }

    override fun getUserStatusResponse(): CheckUserSubscriptionStatusResponse? {
        val subscriptionStatusString = pConfig.getString(USER_STATUS_RESPONSE, null)
        return subscriptionStatusString?.let {
            Gson().fromJson(it, object : TypeToken<CheckUserSubscriptionStatusResponse>() {}.type)
        }
    }

    override val authToken: String?
        get() = pConfig.getString(TOKEN, null)

    override fun setLanguage(language: AppLanguage) {
        pConfig.put(LANGUAGE, language.value)
    }

    override fun clearCache() {
        // Stores "false" under IS_FIRST_SIGNUP via savePref, the key isUserRegistered reads with a
        // default of true.
        savePref(IS_FIRST_SIGNUP, "false")
    }
    /** The stored user's subscription tier ("1" or "2"), or null without a user. */
    fun getSubscriptionTier(): String? = getUser()?.userType

    fun setLastTrackedWeek(week: Int) {
        // The week is stored as its decimal text, so 7 becomes "7".
        savePref(LAST_TRACKED_WEEK_VALUE, week.toString())
    }

    /**
     * Plain key names; savePref callers pass them through pConfig.encrypt before storing, while
     * other methods hand them to pConfig as they are.
     */
    private companion object {
        const val TOKEN = "TOKEN"
        const val CURRENT_USER = "CURRENT_USER"
        const val IS_FIRST_TIME_VALUE = "first_time"
        const val PASSWORD_DIALOG_VISIBILITY = "PASSWORD_DIALOG_VISIBILITY"
        const val GEO_LOCATION = "GEO_LOCATION"
        const val FCM_TOKEN = "FCM_TOKEN"
        const val COUNTRY_CODES = "COUNTRY_CODES"
        const val INTRO_VISIBILITY = "INTRO_VISIBILITY"
        const val IS_FIRST_SIGNUP = "IS_FIRST_SIGNUP"
        const val AUTHENTICATED_PHONE_NUMBER_VALUE = "AUTHENTICATED_PHONE_NUMBER"
        const val USER_STATUS_RESPONSE = "user_status_response"
        const val LANGUAGE = "LANGUAGE"
        const val APP_OPEN_COUNT_VALUE = "app_open_count"
        const val LAST_TRACKED_WEEK_VALUE = "last_tracked_week"
    }

}
