// Stand-in for the Kotlin Android Extensions' synthetic view properties of layout confirm_phone_payment
package kotlinx.android.synthetic.main.confirm_phone_payment.view

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.hbb20.CountryCodePicker
import com.talravia.dalvivio.R

/**
 * Real synthetics return null for a missing view; here !! throws NullPointerException at access.
 */
val View.confirmButton: Button get() = findViewById<Button>(R.id.confirmButton)!!
val View.phoneEditText: EditText get() = findViewById<EditText>(R.id.phoneEditText)!!
val View.resendTextView: TextView get() = findViewById<TextView>(R.id.resendTextView)!!
val View.bundleName: TextView get() = findViewById<TextView>(R.id.bundleName)!!
val View.bundlePrice: TextView get() = findViewById<TextView>(R.id.bundlePrice)!!
val View.bundle_layout: ConstraintLayout get() = findViewById<ConstraintLayout>(R.id.bundle_layout)!!
val View.verification_code: EditText get() = findViewById<EditText>(R.id.verification_code)!!
val View.countDownTimerTextView: TextView get() = findViewById<TextView>(R.id.countDownTimerTextView)!!
val View.countryCodePicker: CountryCodePicker get() = findViewById<CountryCodePicker>(R.id.countryCodePicker)!!
