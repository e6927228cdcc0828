/*
 * Declares the preferences contract the app reads and writes. It covers the session token and
 * subscriber id, profile fields, language and bundle choices, app-state flags and a token validity
 * period. Callers such as RefreshTokenTask depend only on these signatures. Most string accessors
 * are non-null; phone, operator, bundle and player unique id are the nullable ones. setUserLogout
 * and clear are the only bulk operations.
 */
package com.talravia.dalvivio.data.local.pref;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Key-value store for session, profile and app-state values; String getters give "" when a key is
 * missing, and the nullable ones give null.
 */
public interface PreferencesHelper {


    /**
     * RefreshTokenTask reads this as seconds for its periodic work; there a stored value under 900
     * still gives a 15-minute period.
     */
    int getValidityPeriod();

    void setValidityPeriod(int time);
    /**
     * Takes a LoggedInMode, while the getter below returns an int, so readers compare against the
     * mode's stored number.
     */
    void setCurrentUserLoggedInMode(@NonNull LoggedInMode mode);

    @NonNull String getCountryName();

    void setCountryName(@NonNull String countryName);

    /**
     * Returns the raw stored number, not a LoggedInMode; 0 means logged out.
     */
    int getCurrentUserLoggedInMode();


    @NonNull String getUserBundle();


    void setUserBundle(@NonNull String lang);

    @NonNull String getUserBundleAr();

    void setUserBundleAr(@NonNull String lang);

    void setUserLanguage(@NonNull String lang);

    void isLanguageChanged(boolean token);

    boolean isLanguageChanged();

    @NonNull String getUserLanguage();

    void setBundleId(@NonNull String id);

    @NonNull String getBundleId();


    boolean isUserHasPayment();

    void setFirstTimeInstall(boolean userLoggedIn);

    boolean getFirstTimeInstall();

    void setHasPayment(boolean token);

    @NonNull String getUserToken();
    @NonNull String getSubscriberId();

    void setUserToken(@NonNull String token);
    void setSubscriberId(@NonNull String subscriberId);

    void setEmail(@NonNull String email);

    @NonNull String getEmail();

    void setDateOfBirth(@NonNull String birthDate);

    @NonNull String getDateOfBirth();

    void setName(@NonNull String name);

    @NonNull String getName();

    void setGender(@NonNull String gender);

    @NonNull String getGender();


    void setUserID(@NonNull String name);

    @NonNull String getUserID();

    void setMobileNumber(@NonNull String mobile);

    @NonNull String getMobileNumber();

    void setFirebaseToken(@NonNull String token);

    @NonNull String getFirebaseToken();

    /**
     * A long: millisecond values past 2147483647, about 24.8 days, would not fit an int.
     */
    void setCurrentTimeInMillis(long time);

    long getCurrentTimeInMillis();

    /**
     * Clears the session and the profile fields; the logged-out mode is written synchronously.
     */
    void setUserLogout();

    /**
     * Wipes profile and session keys only; app flags such as onboarding and first install stay.
     */
    void clear();

    void setOnBoardingVisibility(boolean visibility);

    boolean getOnBoardingVisibility();

    /**
     * Takes non-null only, yet the getter is nullable, so readers must handle null even after a
     * set.
     */
    void setPlayerUniqueId(@NonNull String id);

    /**
     * May fall back to getPhone(), so it can be null.
     */
    @Nullable String getPlayerUniqueId();

    void setHasInstallEvent(boolean installEvent);

    boolean hasInstallEvent();

    void setFirstSignup(boolean firstSignup);
    boolean isFirstSignup();


    /**
     * Accepts null, unlike most setters here.
     */
    void setPhone(@Nullable String phone);
    /**
     * Null when no phone is stored, and also when the stored phone is empty.
     */
    @Nullable String getPhone();


    /**
     * Like phone, operator and bundle take and return null, so every read needs a null check.
     */
    void setOperator(@Nullable String operator);
    @Nullable String getOperator();

    void setBundle(@Nullable String bundle);

    @Nullable String getBundle();


}
