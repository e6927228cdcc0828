package com.talravia.dalvivio.utils.theme

import androidx.compose.ui.text.TextStyle

/**
 * Text styles that a theme must supply for each text role.
 */
interface Typography {

    fun getHeadingStyle():TextStyle

    fun getTitleStyle():TextStyle
    fun getBodyStyle():TextStyle
    fun getLabelStyle():TextStyle


}
