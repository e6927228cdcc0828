/*
 * Abstract base that makes every subclass a ViewEvent and adds no members.
 */
package app.home.actions;

import com.talravia.dalvivio.base.ViewEvent;

public abstract class HomeEvent
implements ViewEvent {
}
