/*
 * Destination for a ScreenNavigator that carries fixed ComposableContent options and four mutable
 * Function1 callbacks, which stay null until other code assigns them.
 */
package app.navigation;

import app.compose.ComposableContent;
import app.navcore.Destination;
import kotlin.jvm.functions.Function1;

public final class ScreenBuilder extends Destination {

    public final ComposableContent options;

    public Function1 onBack;

    public Function1 onResult;

    public Function1 onSelected;

    public Function1 onDismissed;

    public ScreenBuilder(ScreenNavigator parent, ComposableContent options) {
        super(parent);
        this.options = options;
    }

}
