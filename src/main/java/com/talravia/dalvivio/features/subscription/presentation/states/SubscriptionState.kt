/*
 * Declares an empty marker type that subscription screen states can share.
 */
package com.talravia.dalvivio.features.subscription.presentation.states

interface SubscriptionState
