// Stand-in for the Kotlin Android Extensions' synthetic view properties of layout color_item
package kotlinx.android.synthetic.main.color_item.view

import android.view.View
import com.makeramen.roundedimageview.RoundedImageView
import com.talravia.dalvivio.R

/**
 * Throws when missing, unlike synthetics.
 */
val View.imgColor: RoundedImageView get() = findViewById<RoundedImageView>(R.id.imgColor)!!
