/*
 * Lets TutorialViewModel report back to its screen: the error text of a failed sign-up, the cue to
 * register the device, and the cue to open the app.
 */
package com.talravia.dalvivio.view.auth.tutorial

import com.talravia.dalvivio.commons.BaseNavigator

/**
 * Callbacks the tutorial view model uses: a failed sign-up, a signed-in user whose device is to be
 * registered, and the way into the app.
 */
interface TutorialNavigator : BaseNavigator {

    fun onError(errorMessage: String)

    fun sendNotificationData()

    fun openMainActivity()
}
