// Stand-in for the Kotlin Android Extensions' synthetic view properties of layout terms_screen
package kotlinx.android.synthetic.main.terms_screen.view

import android.view.View
import android.widget.TextView
import androidx.core.widget.ContentLoadingProgressBar
import com.talravia.dalvivio.R

/**
 * Absent views throw; the plugin gives null.
 */
val View.termsTextView: TextView get() = findViewById<TextView>(R.id.termsTextView)!!
val View.loading: ContentLoadingProgressBar get() = findViewById<ContentLoadingProgressBar>(R.id.loading)!!
