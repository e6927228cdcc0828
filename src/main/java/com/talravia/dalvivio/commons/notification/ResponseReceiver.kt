/*
 * Answers a broadcast by opening MainActivity. When the intent has a non-empty "id" extra and an
 * "action" extra equal to OPEN_CONTENT_DETAILS, both are passed on, and otherwise the activity
 * opens with no extras.
 */
package com.talravia.dalvivio.commons.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.talravia.dalvivio.features.main_app.MainActivity

class ResponseReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        val id = intent?.getStringExtra("id")
        val action = intent?.getStringExtra("action")

        // A null intent leaves both id and action null, so it falls to the else branch, and so
        // does the hyphenated form OPEN-CONTENT-DETAILS.
        if (id != null && id.isNotEmpty() && action == "OPEN_CONTENT_DETAILS") {
            val mainActivity = Intent(context, MainActivity::class.java)
            // You can also set some extra data with the intent
            mainActivity.putExtra("id", id)
            mainActivity.putExtra("click_action", action)

            // A receiver's context is no activity, so the start needs FLAG_ACTIVITY_NEW_TASK.
            mainActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context?.startActivity(mainActivity)
        } else {
            // This is the same start without extras; with a null context, startActivity is
            // skipped.
            val mainActivity = Intent(context, MainActivity::class.java)
            mainActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context?.startActivity(mainActivity)
        }
    }
}
