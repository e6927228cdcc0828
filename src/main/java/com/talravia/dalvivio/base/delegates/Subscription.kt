package com.talravia.dalvivio.base.delegates

/**
 * The subscription check that paid content and the splash's routing rest on.
 */
interface Subscription {
    fun isSubscribed(): Boolean
}
