// Stand-in for com.hbb20.CountryCodePicker (the CountryCodePicker library, not served): a view
// showing the selected country's calling code; the country starts as the device locale's and is
// changed, with its calling code, by setCountryForPhoneCode. The full number joins the calling code
// and the digits of the registered phone field.
package com.hbb20;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatTextView;

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;

import java.util.Locale;

public class CountryCodePicker extends AppCompatTextView {
    private EditText carrierNumberEditText;
    private int dialogTextColor;
    private String selectedCountryCode = "";
    private String selectedCountryNameCode = Locale.getDefault().getCountry();

    public CountryCodePicker(Context context) {
        this(context, null);
    }

    public CountryCodePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        showSelection();
    }

    /** The selected country's calling code without "+", e.g. "20"; empty until one is set. */
    public String getSelectedCountryCode() {
        return selectedCountryCode;
    }

    /** The selected country's ISO 3166 code, e.g. "EG". */
    public String getSelectedCountryNameCode() {
        return selectedCountryNameCode;
    }

    public String getSelectedCountryEnglishName() {
        return new Locale("", selectedCountryNameCode).getDisplayCountry(Locale.ENGLISH);
    }

    public String getFullNumber() {
        String digits = carrierNumberEditText == null ? ""
                : carrierNumberEditText.getText().toString().replaceAll("[^0-9]", "");
        return selectedCountryCode + digits;
    }

    public void registerCarrierNumberEditText(EditText editText) {
        carrierNumberEditText = editText;
    }

    public void setCountryForPhoneCode(int countryCode) {
        selectedCountryCode = String.valueOf(countryCode);
        // The country of that calling code becomes the selected one, as in the library.
        selectedCountryNameCode = PhoneNumberUtil.createInstance(getContext()).getRegionCodeForCountryCode(countryCode);
        showSelection();
    }

    public void setDialogTextColor(int color) {
        dialogTextColor = color;
    }

    private void showSelection() {
        setText(selectedCountryCode.isEmpty() ? selectedCountryNameCode : "+" + selectedCountryCode);
    }
}
