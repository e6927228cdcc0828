/*
 * One shared PlatformTextStyle, created with default settings at class load.
 */
package app.material.drag;

import androidx.compose.ui.text.PlatformTextStyle;

public abstract class DefaultTextStyles {
    public static final PlatformTextStyle EMPTY_STYLE = new PlatformTextStyle();
}
