/*
 * Holds the image, title and description strings for one intro page.
 */
package com.talravia.dalvivio.features.intro.domain

import androidx.annotation.Keep

@Keep
data class IntroScreenStateView(
    val image:String,
    val title:String,
    val desc:String
)
