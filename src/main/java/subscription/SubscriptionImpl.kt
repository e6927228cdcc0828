/*
 * Answers whether the user is subscribed, judged only by the user stored in preferences.
 */
package subscription

import com.talravia.dalvivio.base.delegates.Subscription
import com.talravia.dalvivio.domain.PreferencesHelper

/**
 * The subscription check: the stored user counts as subscribed only while the server marked the
 * payment as made.
 */
class SubscriptionImpl(private val preferencesHelper: PreferencesHelper) : Subscription {
    /**
     * No stored user and a null paymentStatus both give false.
     */
    override fun isSubscribed(): Boolean = preferencesHelper.getUser()?.paymentStatus == true
}
