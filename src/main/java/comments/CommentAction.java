/*
 * Empty abstract base that marks its subclasses as ViewEvent values for comment actions.
 */
package comments;

import com.talravia.dalvivio.base.ViewEvent;

public abstract class CommentAction implements ViewEvent {
}
