/*
 * Common base for the favorites refresh and reload events.
 */
package favorites.ui;

import com.talravia.dalvivio.base.ViewEvent;

public abstract class FavoritesEvent implements ViewEvent {
}
