// Stand-in for the Kotlin Android Extensions' synthetic view properties of layout login_activity
package kotlinx.android.synthetic.main.login_activity

import android.app.Activity
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.facebook.login.widget.LoginButton
import com.hbb20.CountryCodePicker
import com.talravia.dalvivio.R

val Activity.phoneLayout: LinearLayout get() = findViewById(R.id.phoneLayout)
val Activity.countryCodePicker: CountryCodePicker get() = findViewById(R.id.countryCodePicker)
val Activity.phoneEditText: EditText get() = findViewById(R.id.phoneEditText)
val Activity.emailEditText: EditText get() = findViewById(R.id.emailEditText)
val Activity.passwordEditText: EditText get() = findViewById(R.id.passwordEditText)
val Activity.signInButton: Button get() = findViewById(R.id.signInButton)
val Activity.forgetPasswordTextView: TextView get() = findViewById(R.id.forgetPasswordTextView)
val Activity.signupTextView: TextView get() = findViewById(R.id.signupTextView)
val Activity.facebookButton: Button get() = findViewById(R.id.facebookButton)
val Activity.facebookLoginButton: LoginButton get() = findViewById(R.id.facebookLoginButton)
