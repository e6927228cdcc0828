package com.hbb20

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText
import androidx.appcompat.widget.AppCompatTextView
import java.util.Locale

/**
 * Stand-in for com.hbb20.CountryCodePicker (the CountryCodePicker library, not served): a view
 * showing the selected country's calling code; the country starts as the device locale's and is
 * changed with setCountryForPhoneCode. The full number joins the calling code and the digits of
 * the registered phone field.
 */
open class CountryCodePicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    private var carrierNumberEditText: EditText? = null
    private var dialogTextColor = 0

    /** The selected country's calling code without "+", e.g. "20"; empty until one is set. */
    var selectedCountryCode: String = ""
        private set

    /** The selected country's ISO 3166 code, e.g. "EG". */
    var selectedCountryNameCode: String = Locale.getDefault().country
        private set

    val selectedCountryEnglishName: String
        get() = Locale("", selectedCountryNameCode).getDisplayCountry(Locale.ENGLISH)

    val fullNumber: String
        get() = selectedCountryCode + (carrierNumberEditText?.text?.toString().orEmpty().filter { it.isDigit() })

    init {
        showSelection()
    }

    fun registerCarrierNumberEditText(editText: EditText) {
        carrierNumberEditText = editText
    }

    fun setCountryForPhoneCode(countryCode: Int) {
        selectedCountryCode = countryCode.toString()
        showSelection()
    }

    fun setDialogTextColor(color: Int) {
        dialogTextColor = color
    }

    private fun showSelection() {
        text = if (selectedCountryCode.isEmpty()) selectedCountryNameCode else "+$selectedCountryCode"
    }
}
