/*
 * Gson type token giving CheckUserSubscriptionStatusResponse as the target type for JSON
 * conversion.
 */
package com.talravia.dalvivio.data.repositories

import com.talravia.dalvivio.features.subscription.data.responses.CheckUserSubscriptionStatusResponse
import com.google.gson.reflect.TypeToken

class PreferencesHelperImpUserStatusResponseTypeToken : TypeToken<CheckUserSubscriptionStatusResponse>()
