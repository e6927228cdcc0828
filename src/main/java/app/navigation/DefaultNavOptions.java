/*
 * Exposes one static ComposableContent that wraps DefaultNavOptionsContent.INSTANCE for shared
 * reuse.
 */
package app.navigation;

import app.compose.ComposableContent;

public abstract class DefaultNavOptions {
    public static final ComposableContent content = new ComposableContent(-1092249270, DefaultNavOptionsContent.INSTANCE, false);
}
