package app.subscription.ui;

import com.talravia.dalvivio.base.ViewEvent;

/**
 * Base class for subscription module events.
 */
public abstract class DcpViewEvent implements ViewEvent {
}
