/*
 * Declares a serializable strategy whose two setup overloads adjust either the bundles fragment or
 * the subscription activity for one subscription variant.
 */
package com.talravia.dalvivio.view.more.bundles.states

import com.talravia.dalvivio.view.more.bundles.BundlesFragment
import com.talravia.dalvivio.view.subscriptionNew.SubscriptionActivity

import java.io.Serializable

interface SubscriptionState : Serializable {

    fun setup(context: BundlesFragment)

    fun setup(context: SubscriptionActivity)
}
