// Stand-in for the Kotlin Android Extensions' synthetic view properties of layout dialog_list_item
package kotlinx.android.synthetic.main.dialog_list_item.view

import android.view.View
import android.widget.TextView
import com.talravia.dalvivio.R

/**
 * Unlike synthetics, absence throws here.
 */
val View.itemValueTextView: TextView get() = findViewById<TextView>(R.id.itemValueTextView)!!
