package com.talravia.dalvivio.view.player3gp

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Root of a 3gp player controller layout (green_controller_layout); the screen wires its buttons
 * and PlayerView lays it over the video.
 */
open class DefaultControllerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs)
