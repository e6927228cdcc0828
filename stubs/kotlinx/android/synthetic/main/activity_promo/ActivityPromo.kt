// Stand-in for the Kotlin Android Extensions' synthetic view properties of layout activity_promo
package kotlinx.android.synthetic.main.activity_promo

import android.app.Activity
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.talravia.dalvivio.R

/**
 * Unlike real synthetics, views aren't cached per activity, and a missing one throws.
 */
val Activity.back: ImageView get() = findViewById<ImageView>(R.id.back)!!
val Activity.promoCodeLin: LinearLayout get() = findViewById<LinearLayout>(R.id.promoCodeLin)!!
val Activity.promoCode: EditText get() = findViewById<EditText>(R.id.promoCode)!!
val Activity.applyCode: Button get() = findViewById<Button>(R.id.applyCode)!!
val Activity.promoSuccessLinear: LinearLayout get() = findViewById<LinearLayout>(R.id.promoSuccessLinear)!!
val Activity.subscribeBtn: Button get() = findViewById<Button>(R.id.subscribeBtn)!!
val Activity.terms: TextView get() = findViewById<TextView>(R.id.terms)!!
