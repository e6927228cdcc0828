/*
 * Abstract base for this package's view events; it declares no members.
 */
package editprofile;

import com.talravia.dalvivio.base.ViewEvent;

public abstract class ScreenEvent implements ViewEvent {
}
