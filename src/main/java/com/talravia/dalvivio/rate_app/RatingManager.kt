/*
 * Contract for starting an app-rating prompt as an extension on the current Activity.
 */
package com.talravia.dalvivio.rate_app

import android.app.Activity

interface RatingManager {
    fun Activity.launchRateApp()
}
