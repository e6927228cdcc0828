/*
 * Keeps eighteen colors and the dark flag, each in its own Compose mutable state, so a composable
 * that reads a property recomposes when that property is assigned. The constructor values are only
 * the initial states.
 */
package app.theme

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color

/**
 * Holds each theme color in its own observable state so a single color can change at runtime
 * without rebuilding the whole set.
 *
 * Note the parameter order: disabled comes before hint here, while the fields declare hint
 * before disabled, so positional callers must follow this list, not the field order.
 */
class AppColors(
    background: Color,
    surface: Color,
    onSurface: Color,
    primary: Color,
    secondary: Color,
    accent: Color,
    divider: Color,
    border: Color,
    dark: Boolean,
    ripple: Color,
    shadow: Color,
    text: Color,
    disabled: Color,
    hint: Color,
    error: Color,
    success: Color,
    warning: Color,
    link: Color,
    overlay: Color

) {
    /**
     * Assigning a property changes this instance only. Defaults.PALETTE builds a new AppColors on
     * each call, so its other results keep their own values.
     */
    var background by mutableStateOf(background)
    var surface by mutableStateOf(surface)
    var onSurface by mutableStateOf(onSurface)
    var primary by mutableStateOf(primary)
    var secondary by mutableStateOf(secondary)
    var accent by mutableStateOf(accent)
    var divider by mutableStateOf(divider)

    var border by mutableStateOf(border)

    // The dark flag is held as a boolean state, not a color.
    var dark by mutableStateOf(dark)

    var ripple by mutableStateOf(ripple)
    var shadow by mutableStateOf(shadow)
    var text by mutableStateOf(text)
    /**
     * Each property is fed by the constructor parameter of the same name, so the differing order
     * of parameters and fields has no effect once an instance exists.
     */
    var hint by mutableStateOf(hint)
    var disabled by mutableStateOf(disabled)
    var error by mutableStateOf(error)
    var success by mutableStateOf(success)
    var warning by mutableStateOf(warning)
    var link by mutableStateOf(link)
    var overlay by mutableStateOf(overlay)
}
