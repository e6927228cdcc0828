/*
 * Contract supplying four text styles: heading, title, body and label.
 */
package com.talravia.dalvivio.utils.theme

import androidx.compose.ui.text.TextStyle

interface Typography {

    val headingStyle: TextStyle

    val titleStyle: TextStyle
    val bodyStyle: TextStyle
    val labelStyle: TextStyle


}
