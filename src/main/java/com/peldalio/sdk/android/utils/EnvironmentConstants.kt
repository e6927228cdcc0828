/*
 * Fixes the SDK's internal environment setting to the production environment.
 */
package com.peldalio.sdk.android.utils

import com.peldalio.shared.util.Environment

object EnvironmentConstants {
    internal val ENVIRONMENT = Environment.Production
}
