/*
 * Exposes one shared ComposableContent, built around SpacerComposable.INSTANCE, as a static
 * constant.
 */
package app.auth;

import app.compose.ComposableContent;

public abstract class AuthStyles {
    public static final ComposableContent defaultStyle = new ComposableContent(-302123974, SpacerComposable.INSTANCE, false);
}
