package app.subscription.ui;

import com.talravia.dalvivio.features.subscription.data.body.CheckUserSubscriptionStatusRequest;

/**
 * View event that checks the user's subscription status.
 *
 * This event carries a CheckUserSubscriptionStatusRequest; its type is always
 * PaymentAction.GET_PAYMENT_DETAILS.
 */
public final class CheckSubscriptionStatusEvent extends DcpViewEvent {

    /**
     * Request body for the subscription status check.
     */
    public final CheckUserSubscriptionStatusRequest body;

    /**
     * @param body User subscription status request payload
     */
    public CheckSubscriptionStatusEvent(
            CheckUserSubscriptionStatusRequest body) {
        super();
        this.body = body;
    }

    /**
     * Compares for structural equality; the type is the same for every instance.
     */
    @Override
    public boolean equals(Object other) {

        if (this == other) {
            return true;
        }
        // body must be non-null. A null body throws here and in hashCode, but toString still
        // prints it.
        if (!(other instanceof CheckSubscriptionStatusEvent) ||
                !this.body.equals(
                        ((CheckSubscriptionStatusEvent) other).body)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int result = this.body.hashCode();
        // The type is a constant and adds the same term to every hash, so only body distinguishes
        // instances.
        return result * 31 + PaymentAction.GET_PAYMENT_DETAILS.hashCode();
    }

    @Override
    public String toString() {
        return "CheckUserSubscriptionStatus(body=" + this.body + ", type=" + PaymentAction.GET_PAYMENT_DETAILS + ")";
    }
}
