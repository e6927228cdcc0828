/*
 * Navigation destination that implements FloatingWindow and belongs to a FloatingNavigator. It
 * pairs the shared DefaultNavOptions.content with a WindowSpec fixed at construction.
 */
package app.navigation;

import androidx.navigation.FloatingWindow;
import app.compose.ComposableContent;
import app.navcore.Destination;
import app.window.WindowSpec;

public final class FloatingNavWindow extends Destination implements FloatingWindow {

    public final ComposableContent windowOptions;

    public final WindowSpec windowSpec;

    public FloatingNavWindow(FloatingNavigator parent) {
        super(parent);
        ComposableContent content = DefaultNavOptions.content;
        // Every instance gets the same WindowSpec arguments, 1 followed by three true flags.
        WindowSpec dialogProperties = new WindowSpec(1, true, true, true);
        this.windowSpec = dialogProperties;
        this.windowOptions = content;
    }
}
