/*
 * Turns a country code and a local number into international digits without the plus sign. It uses
 * libphonenumber and falls back to plain string joining on any failure.
 */
package com.talravia.dalvivio.utils.extensions

import android.util.Log
import com.google.i18n.phonenumbers.PhoneNumberUtil

fun getFormattedPhoneNumber(countryCode: String, phoneNumber: String): String {
    return try {
        val cleanCountryCode = countryCode.replace("+", "").toInt()
        val phoneUtil = PhoneNumberUtil.getInstance()
        val phone = phoneUtil.parse(phoneNumber, phoneUtil.getRegionCodeForCountryCode(cleanCountryCode))
        // E.164 output starts with "+", which substring(1) drops, so "+44" with "07911123456"
        // gives "447911123456".
        phoneUtil.format(phone, PhoneNumberUtil.PhoneNumberFormat.E164).substring(1)
    } catch (e: Exception) {
        Log.e("PhoneFormat", "Error formatting phone number", e)
        // A non-numeric code or an unparsable number lands here. The code digits are joined to the
        // number with its leading zeros removed.
        countryCode.replace("+", "") + phoneNumber.trimStart('0')
    }
}
