/*
 * Holds one shared ComposableContent built from InteractionRecorder.contentBlock when the class
 * loads.
 */
package favorites.ui;

import app.compose.ComposableContent;

public abstract class ViewDefaults {

        public static final ComposableContent defaultStyle =
            new ComposableContent(1547104895, InteractionRecorder.contentBlock, false);

}
