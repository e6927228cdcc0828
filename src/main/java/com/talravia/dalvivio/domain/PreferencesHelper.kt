package com.talravia.dalvivio.domain

import com.talravia.dalvivio.features.subscription.data.responses.CheckUserSubscriptionStatusResponse

/**
 * PreferencesHelper is an interface that defines the contract for storing
 * user session data, language preferences and cached responses.
 *
 * It provides:
 * - Access to the auth token
 * - Access to the phone number
 * - Selected language
 * - User type
 * - Cached subscription status
 * - A cached list
 * - Ability to clear user and session data
 */
interface PreferencesHelper {

    // --- User Data ---
    /** Retrieves the current logged-in user. */
    fun getUser(): UserModel?
    /** Updates the current logged-in user. */
    fun setUser(user: UserModel?)
    /** Clears user data from storage. */
    fun clearUserData()
    /** Clears cached data. */
    fun clearCache()

    // --- Phone Number ---
    /** Returns the stored phone number. */
    fun getPhoneNumber(): String?
    /** Updates the stored phone number. */
    fun setPhoneNumber(phone: String?)

    // --- Authentication Token ---
    /** Returns the stored authentication token. */
    val authToken: String?
    /** Updates the authentication token. */
    fun setAuthToken(token: String?)

    // --- Language ---
    /** Updates the stored language. */
    fun setLanguage(language: AppLanguage)
    /** Returns the stored language code. */
    val languageCode: String

    // --- User Type ---
    /** Returns the type of the user. */
    val userType: String
    /** Updates the user type. */
    fun setUserType(userType: String)

    // --- Session Management ---
    /** Clears the session data. */
    fun clearSession()
    /** Logs the user out. */
    fun logout()
    /** Returns whether a user is logged in. */
    val isLoggedIn: Boolean
    /** Returns whether the user is registered. */
    val isUserRegistered: Boolean

    // --- Subscription Status Cache ---
    /** Returns the cached subscription status of the user. */
    fun getUserStatusResponse(): CheckUserSubscriptionStatusResponse?
    /** Updates the cached subscription status. */
    fun setSubscriptionStatus(status: CheckUserSubscriptionStatusResponse?)

    // --- Cached list ---
    /** Returns the cached list. */
    fun getSavedCountryCodes(): List<*>?
    /** Updates the cached list. */
    fun setCachedList(cachedData: List<*>?)
}
