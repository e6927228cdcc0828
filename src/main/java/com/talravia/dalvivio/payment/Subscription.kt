/*
 * Contract for checking, from stored preferences, whether the user currently holds a valid
 * subscription.
 */
package com.talravia.dalvivio.payment

import com.talravia.dalvivio.data.local.pref.PreferencesHelper

interface Subscription {
    fun isUserValidSubscriber(preferencesHelper: PreferencesHelper): Boolean

}
