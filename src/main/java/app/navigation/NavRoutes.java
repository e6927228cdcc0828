/*
 * Exposes one static ComposableContent that wraps NavRoutesContent.INSTANCE.
 */
package app.navigation;

import app.compose.ComposableContent;

public abstract class NavRoutes {
    public static final ComposableContent content = new ComposableContent(127448943, NavRoutesContent.INSTANCE, false);
}
