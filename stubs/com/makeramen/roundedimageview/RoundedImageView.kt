// Stand-in for makeramen's RoundedImageView, which no registry serves: an image view (drawn
// without rounded corners here).
package com.makeramen.roundedimageview

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

open class RoundedImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ImageView(context, attrs)
