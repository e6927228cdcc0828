// Stand-in for the Kotlin Android Extensions' synthetic view properties of layout edit_profile_fragment
package kotlinx.android.synthetic.main.edit_profile_fragment.view

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Spinner
import com.hbb20.CountryCodePicker
import com.makeramen.roundedimageview.RoundedImageView
import com.talravia.dalvivio.R

/**
 * A view absent from the layout throws NullPointerException on access here, whereas a real
 * synthetic yields null.
 */
val View.backLayout: LinearLayout get() = findViewById<LinearLayout>(R.id.backLayout)!!
val View.birthDateTextView: EditText get() = findViewById<EditText>(R.id.birthDateTextView)!!
val View.changeColor: FrameLayout get() = findViewById<FrameLayout>(R.id.changeColor)!!
val View.confirmButton: Button get() = findViewById<Button>(R.id.confirmButton)!!
val View.countryCodePicker: CountryCodePicker get() = findViewById<CountryCodePicker>(R.id.countryCodePicker)!!
val View.emailTextView: EditText get() = findViewById<EditText>(R.id.emailTextView)!!
val View.genderSpinner: Spinner get() = findViewById<Spinner>(R.id.genderSpinner)!!
val View.nameTextView: EditText get() = findViewById<EditText>(R.id.nameTextView)!!
val View.phoneEditText: EditText get() = findViewById<EditText>(R.id.phoneEditText)!!
val View.profileImgColor: RoundedImageView get() = findViewById<RoundedImageView>(R.id.profileImgColor)!!
val View.userNameTextView: EditText get() = findViewById<EditText>(R.id.userNameTextView)!!
