/*
 * Turns a push message that carries a "url" data entry into a notification. Tapping it opens
 * SplashActivity with that url as an extra. Messages without url produce nothing. On Android O and
 * later the "default" channel is created before posting. Every notification uses id 0, so a newer
 * one replaces the one already shown.
 */
package com.talravia.dalvivio.utils.notification_service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import com.talravia.dalvivio.R
import com.talravia.dalvivio.features.splash.presentation.SplashActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class FirebaseMesseging:FirebaseMessagingService() {
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val url = remoteMessage.data["url"]

        if (url != null) {
            // 1. Create intent for your main activity or deeplink handler
            Log.e("MainuRL", "${url}")
            val intent = Intent(this, SplashActivity::class.java)

            // NEW_TASK lets the activity start from the notification, outside any existing
            // activity task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("url", url)


           // Request code 0 means every message reuses one pending intent, and FLAG_UPDATE_CURRENT
           // overwrites its extras with the latest url. FLAG_ONE_SHOT lets it fire only once.
           val  pendingIntent = PendingIntent.getActivity(
               this,
               0,
               intent,
               PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
           )

            // 3. Build the notification
             var channelId = "default"
            val notification = NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.drawable.ic_earth) // Set your icon
                .setContentTitle("New Content Available")
                .setContentText("Tap to view content")
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .build()

            // 4. Show notification
            val notificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            // Notification channels exist only from API 26. Creating the same channel id again
            // does not reset settings the user changed.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                val channel = NotificationChannel(
                    channelId,
                    "default",
                    NotificationManager.IMPORTANCE_DEFAULT
                )
                notificationManager.createNotificationChannel(channel)
            }

            notificationManager.notify(0, notification)
        }
    }
}
