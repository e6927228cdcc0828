package com.talravia.dalvivio.commons.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.talravia.dalvivio.view.main.MainActivity

class ResponseReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        val id = intent?.getStringExtra("id")
        val action = intent?.getStringExtra("action")

        // Only a non-empty id with exactly the action OPEN_CONTENT_DETAILS opens content details;
        // any other input just opens MainActivity.
        if (id != null && id.isNotEmpty() && action == "OPEN_CONTENT_DETAILS") {
            val mainActivity = Intent(context, MainActivity::class.java)
            // You can also set some extra data with the intent
            mainActivity.putExtra("content_id", id)
            mainActivity.putExtra("click_action", action)

            // Starting an activity from a receiver context outside an activity may need
            // FLAG_ACTIVITY_NEW_TASK, which this intent does not set.
            context?.startActivity(mainActivity)
        } else {
            val mainActivity = Intent(context, MainActivity::class.java)
            context?.startActivity(mainActivity)
        }
    }
}
