/*
 * Abstract ViewEvent base for verification events; it declares no members.
 */
package app.verification;

import com.talravia.dalvivio.base.ViewEvent;

public abstract class VerificationEvent implements ViewEvent {
}
