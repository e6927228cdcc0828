// Stand-in for the Kotlin Android Extensions' synthetic view properties of layout child_recycler
package kotlinx.android.synthetic.main.child_recycler.view

import android.view.View
import android.widget.ImageView
import com.talravia.dalvivio.R

/**
 * Missing views throw here, unlike synthetics.
 */
val View.freeBadge: ImageView get() = findViewById<ImageView>(R.id.freeBadge)!!

val View.child_imageView: ImageView get() = findViewById<ImageView>(R.id.child_imageView)!!
