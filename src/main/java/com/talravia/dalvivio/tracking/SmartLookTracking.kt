/*
 * Controls Smartlook session recording. init sets the project key and identifies the user from
 * saved preferences before starting. The rendering-mode switch picks wireframe capture for two
 * screens, and finish stops recording.
 */
package com.talravia.dalvivio.tracking

import android.app.Activity
import android.content.Context

import com.talravia.dalvivio.data.local.pref.AppPreferencesHelper
import com.talravia.dalvivio.view.auth.loginNewPhone.LoginNewPhoneActivity
import com.talravia.dalvivio.view.subscriptionNew.SubscriptionActivity
import com.cyvazo.android.core.api.Smartlook
import com.cyvazo.android.core.video.annotation.RenderingMode

object SmartLookTracking {
    /**
     * Read only when init runs, so reassigning it afterwards does not change the running session.
     */
    var PROJECT_ID = "YOUR_SMARTLOOK_PROJECT_KEY"


    fun init(context: Context) {
        val preferencesHelper = AppPreferencesHelper(context)
        Smartlook.instance.run {
            preferences.projectKey = PROJECT_ID
            // The user name is the stored subscriber id and the email is the stored phone value,
            // both read once at init.
            user.name = preferencesHelper.getSubscriberId()
            user.email = preferencesHelper.getPhone()
            start()
        }
    }

    fun setRenderingModeByCurrentActivity(activity: Activity) {
        // Must be called on each activity change, because the chosen mode stays set until the next
        // call.
        if (activity is LoginNewPhoneActivity || activity is SubscriptionActivity) {
            Smartlook.instance.preferences.renderingMode = RenderingMode.WIREFRAME
        } else {
            Smartlook.instance.preferences.renderingMode = RenderingMode.NATIVE
        }
    }

    fun finish(){
        Smartlook.instance.stop()
    }

}
