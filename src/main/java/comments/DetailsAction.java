/*
 * Empty abstract base that marks its subclasses as ViewEvent values for details actions.
 */
package comments;

import com.talravia.dalvivio.base.ViewEvent;

public abstract class DetailsAction implements ViewEvent {
}
