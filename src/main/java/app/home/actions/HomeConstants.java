/*
 * Holds one shared ComposableContent built from a fixed key and AnimatedVisibilityContent.
 */
package app.home.actions;

import app.composable.ComposableContent;

public abstract class HomeConstants {
    public static final ComposableContent config = new ComposableContent(-1819851400, AnimatedVisibilityContent.INSTANCE, false);
}
