// Stand-in for the Kotlin Android Extensions' synthetic view properties of layout activity_credit_card_form
package kotlinx.android.synthetic.main.activity_credit_card_form

import android.app.Activity
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.talravia.dalvivio.R

/**
 * Unlike real synthetics, no per-activity cache: every access calls findViewById again.
 */
val Activity.addRemovePromo: TextView get() = findViewById(R.id.add_remove_promo)
val Activity.promoCode: EditText get() = findViewById(R.id.promoCode)
val Activity.backLayout: LinearLayout get() = findViewById(R.id.backLayout)
val Activity.terms: TextView get() = findViewById(R.id.terms)
val Activity.expirationDate: TextView get() = findViewById(R.id.expirationDate)
val Activity.cardNumber: EditText get() = findViewById(R.id.cardNumber)
val Activity.cardHolder: EditText get() = findViewById(R.id.cardHolder)
val Activity.cvv: EditText get() = findViewById(R.id.cvv)
