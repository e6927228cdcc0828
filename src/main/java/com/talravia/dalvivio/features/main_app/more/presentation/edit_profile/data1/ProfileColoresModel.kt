/*
 * Wraps one Compose Color value; @Keep stops shrinkers from removing it.
 */
package com.talravia.dalvivio.features.main_app.more.presentation.edit_profile.data1

import androidx.annotation.Keep
import androidx.compose.ui.graphics.Color

@Keep
data class ProfileColoresModel(
    val color: Color
)
