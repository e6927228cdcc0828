// Stand-in for the country-code picker view of hbb20 (com.hbb20:ccp),
// which no registry serves: holds the chosen country's phone code and joins it with the
// number typed in the registered field.
package com.hbb20

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText
import android.widget.TextView

class CountryCodePicker @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TextView(context, attrs) {

    private var carrierNumberEditText: EditText? = null

    /** The phone code of the chosen country, digits only, e.g. "962". */
    var selectedCountryCode: String = "962"
        private set

    /** The ISO code of the chosen country, e.g. "JO"; empty when the code is not in the list. */
    val selectedCountryNameCode: String
        get() = NAME_CODES[selectedCountryCode] ?: ""

    /** The chosen country's code followed by the digits typed in the registered field. */
    val fullNumber: String
        get() = selectedCountryCode + (carrierNumberEditText?.text?.toString() ?: "").filter { it.isDigit() }

    init {
        text = "+$selectedCountryCode"
    }

    fun registerCarrierNumberEditText(editText: EditText) {
        carrierNumberEditText = editText
    }

    fun setCountryForPhoneCode(phoneCode: Int) {
        selectedCountryCode = phoneCode.toString()
        text = "+$selectedCountryCode"
    }

    private companion object {
        val NAME_CODES = mapOf(
            "962" to "JO", "20" to "EG", "966" to "SA", "971" to "AE", "965" to "KW", "974" to "QA",
            "973" to "BH", "968" to "OM", "964" to "IQ", "961" to "LB", "970" to "PS", "963" to "SY",
            "216" to "TN", "212" to "MA", "213" to "DZ", "218" to "LY", "249" to "SD", "967" to "YE",
            "1" to "US", "44" to "GB"
        )
    }
}
