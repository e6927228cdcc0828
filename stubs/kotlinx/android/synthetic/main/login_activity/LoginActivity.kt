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

/**
 * Each access searches anew and throws NullPointerException for an absent view; the plugin caches
 * views per activity and gives null.
 */
val Activity.phoneLayout: LinearLayout get() = findViewById<LinearLayout>(R.id.phoneLayout)!!
val Activity.countryCodePicker: CountryCodePicker get() = findViewById<CountryCodePicker>(R.id.countryCodePicker)!!
val Activity.phoneEditText: EditText get() = findViewById<EditText>(R.id.phoneEditText)!!
val Activity.emailEditText: EditText get() = findViewById<EditText>(R.id.emailEditText)!!
val Activity.passwordEditText: EditText get() = findViewById<EditText>(R.id.passwordEditText)!!
val Activity.signInButton: Button get() = findViewById<Button>(R.id.signInButton)!!
val Activity.forgetPasswordTextView: TextView get() = findViewById<TextView>(R.id.forgetPasswordTextView)!!
val Activity.signupTextView: TextView get() = findViewById<TextView>(R.id.signupTextView)!!
val Activity.facebookButton: Button get() = findViewById<Button>(R.id.facebookButton)!!
val Activity.facebookLoginButton: LoginButton get() = findViewById<LoginButton>(R.id.facebookLoginButton)!!
