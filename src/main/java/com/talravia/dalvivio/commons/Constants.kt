/*
 * Holds shared string and integer constants in a companion object, so they are read as
 * Constants.NAME without an instance. Nested objects group payment type strings and API result
 * strings.
 */
package com.talravia.dalvivio.commons

class Constants {

    companion object {
        const val FIREBASE_SENDER_ID = "YOUR_FIREBASE_SENDER_ID"
        const val VIDEO_3GP = "3gp"
        const val AR_LANG = "ar"
        const val EN_LANG = "en"

        const val COUNTRY_NAME_EGYPT = "Egypt"

        // Preference type constants
        const val PREF_KEY_USER_LOGGED_IN_MODE = "PREF_KEY_USER_LOGGED_IN_MODE"

        /**
         * Key strings for the user profile fields, matching the PREF_KEY prefix of the
         * logged-in-mode key above.
         */
        const val PREF_KEY_NAME = "NAME"
        const val PREF_KEY_EMAIL = "EMAIL"
        const val PREF_KEY_GENDER = "GENDER"
        const val PREF_KEY_MOBILE = "phone"
        const val PREF_KEY_COUNTRY_NAME = "COUNTRY_NAME"
        const val PREF_KEY_BIRTH_DATE = "BIRTH_DATE"

        /**
         * Both are complete header lines, with the header name and its value separated by a colon.
         */
        const val CHECKOUT = "Authorization: YOUR_CHECKOUT_SECRET_KEY"
        const val CONTENT_TYPE = "Content-Type: application/json"

        const val CONTENT_TYPE_XML = "Content-Type: application/xml; charset=utf-8"

        /**
         * Two distinct integer codes; only their difference from each other is fixed here.
         */
        const val FROM_MAIN = 1
        const val FROM_MOVIE_NIGHTS = 2

        const val FAILURE_RESULT = "failure"
        const val SUCCESS_RESULT = "success"

        const val PLATFORM = "platform"

        const val USER_ID = "USER_NAME"
        const val USER_TOKEN = "USER_TOKEN"
        const val USER_SUBSCRIBE_ID = "USER_SUBSCRIBE_ID"

        object PaymentType {
            const val NONE = "none"
            const val MOBILE = "mobile"
        }

        /**
         * Same strings as FAILURE_RESULT and SUCCESS_RESULT above, so comparing a result against
         * either pair gives the same answer.
         */
        object ApiResults {
            const val FAILURE = "failure"
            const val SUCCESS = "success"

            const val PIN_VERIFICATION = "pinVerification"
        }
    }
}
