/*
 * Wraps content in the app's theme by providing colors, dimensions and typography as composition
 * locals.
 */
package com.talravia.dalvivio.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import app.theme.AppFonts
import app.theme.AppPalette
import app.theme.AppTheme
import app.theme.Defaults
import app.theme.DimensionsLocal

/**
 * The app's theme: gives its content the app colors, dimensions and typography through the
 * app.theme composition keys.
 */
@Composable
fun DalvivioAppTheme(content: @Composable () -> Unit) {
    // Remembered so a color changed at runtime keeps its state across recompositions.
    val colors = remember(Defaults.PALETTE)
    // The same colors object goes under both the palette key and the colors key, so readers of
    // either key see one instance.
    CompositionLocalProvider(
        AppPalette.LocalPalette provides colors,
        AppTheme.LocalColors provides colors,
        DimensionsLocal.LocalDimensions provides remember(Defaults.DIMENSIONS),
        AppFonts.LocalTypography provides remember(Defaults.TYPOGRAPHY),
        content = content
    )
}
