/*
 * GraphNavigator subclass that only forwards its NavigatorRegistry to the parent constructor.
 */
package app.navigation;

import app.navcore.GraphNavigator;
import app.navcore.NavigatorRegistry;

public final class NavigationHandle extends GraphNavigator {

    public NavigationHandle(NavigatorRegistry entry) {
        super(entry);
    }
}
