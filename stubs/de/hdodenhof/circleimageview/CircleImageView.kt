// Stand-in for hdodenhof's CircleImageView, which no registry serves: an image view (drawn
// unclipped here).
package de.hdodenhof.circleimageview

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

open class CircleImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ImageView(context, attrs)
