/*
 * Abstract type with no members that implements ViewEvent for subclasses to extend.
 */
package app.auth;

import com.talravia.dalvivio.base.ViewEvent;

public abstract class AuthViewEvent implements ViewEvent {
}
