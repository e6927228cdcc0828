package com.talravia.dalvivio.commons.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.SystemClock

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.talravia.dalvivio.R
import com.talravia.dalvivio.view.main.MainActivity

import java.net.URL
import java.net.URLConnection

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import kotlin.coroutines.CoroutineContext

/**
 * Wraps the given context so resources and the builders resolve against it; as a CoroutineScope
 * its coroutines run on the main thread and are all tied to one job.
 */
class NotificationHelper(private val context: Context) : ContextWrapper(context), CoroutineScope {
    companion object {
        private const val CHANNEL_NAME = "Dalvivio Notifications"
        private const val DALVIVIO_CHANNEL = "dalvivio_chanel"
        private const val GROUP_KEY = "dalvivio_to_group"
    }

    private val oneHundred: Long = 100
    private val twoHundred: Long = 200
    private val threeHundred: Long = 300
    private val fourHundred: Long = 400
    private val fiveHundred: Long = 500

    protected val job: CompletableJob = Job()
    /**
     * Cancelling job cancels every coroutine started from this helper, including any pending
     * big-picture download.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.Main + job

    /**
     * Notification manager from the support library (NotificationManagerCompat).
     */
    internal val mNotificationManager: NotificationManagerCompat by lazy { NotificationManagerCompat.from(this) }

    /**
     * Small icon of the notification
     */
    private val smallLogo = R.drawable.notification_icon

    /**
     * Default notification sound
     */
    private val ringtone: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

    private fun createChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The user-visible name of the channel.
            val channelName = CHANNEL_NAME

            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val notificationChannel: NotificationChannel
            // Create the channel object with the channel name.
            notificationChannel = NotificationChannel(DALVIVIO_CHANNEL, channelName, importance)

            // Configure the notification channel's LED color.
            notificationChannel.lightColor = Color.GREEN

            // Configure the notification channel's pattern of vibrations in milliseconds
            val vibrationPattern = longArrayOf(oneHundred, twoHundred, threeHundred, fourHundred, fiveHundred, fourHundred, fiveHundred, twoHundred, fiveHundred)
            // Alternating off and on durations in milliseconds, starting with a 100 ms delay.
            notificationChannel.vibrationPattern = vibrationPattern
            notificationChannel.enableVibration(true)

            // Creating a channel that already exists does not reset settings the user changed, so
            // calling this on every notify is harmless.
            mNotificationManager.createNotificationChannel(notificationChannel)
        }
    }

    fun notifyItem(item: NotificationViewEntity) {
        if (hasChannelApi()) {
            createChannel()
        }

        // Uptime in milliseconds cut to Int, so each call normally gets a new id and a new
        // notification rather than replacing the last one with the same tag.
        val id = SystemClock.uptimeMillis().toInt()
        // The tag is item.itemId, which defaults to an empty string; notifications are told apart
        // by the pair of tag and id.
        mNotificationManager.notify(item.itemId, id, getNotification(item, false))
    }

    fun notifyItemImage(item: NotificationViewEntity) {
    }

    internal fun hasChannelApi(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
    }

    private fun getNotification(item: NotificationViewEntity, withGroup: Boolean): Notification {

        val builder: NotificationCompat.Builder = if (hasChannelApi()) {
            // In Oreo, with notification channels we use this variant:
            NotificationCompat.Builder(this, DALVIVIO_CHANNEL)
        } else {
            // Before Oreo there are no channels
            NotificationCompat.Builder(this)
        }

        // Grouped notifications get no explicit sound; ungrouped ones play the default
        // notification sound.
        if (withGroup) {
            // Groups this notification with the others of the app
            builder.setGroup(GROUP_KEY)
        } else {
            builder.setSound(ringtone)
        }

        val notification = builder
            // Add the large icon
            .setLargeIcon(getLargeIcon(item.icon))
            // Then set the small icon
            .setSmallIcon(smallLogo)
            // Timestamp shown for the notification
            .setWhen(item.timeStamp)
            .setOnlyAlertOnce(false)
            // Automatically remove the notification if it was touched
            .setAutoCancel(true)
            .setPriority(Notification.PRIORITY_MAX)
            // Message displayed on notification bar when the notification pops up.
            .setTicker(item.title)
            .setVisibility(NotificationCompat.VISIBILITY_PRIVATE)
            .setCategory(NotificationCompat.CATEGORY_ALARM)
            // Rich Notification title
            .setContentTitle(item.title)
            // Rich Text
            .setContentText(item.description)
            // Finally my default intent to be called, when notification is tapped (.setAutoCancel(true))
            .setContentIntent(getPendingIntent(item))
        return notification.build()
    }

    private fun getPendingIntent(item: NotificationViewEntity): PendingIntent? {
        val intent = Intent(this, MainActivity::class.java)
        // You can also set some extra data with the intent
        intent.putExtra("content_id", item.itemId)
        intent.putExtra("click_action", item.clickAction.name)

        // ACTION_MAIN with CATEGORY_LAUNCHER makes the intent match the launcher entry, so a
        // running task is brought forward instead of started again.
        intent.action = Intent.ACTION_MAIN
        intent.addCategory(Intent.CATEGORY_LAUNCHER)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)

        // From API 31 a PendingIntent must state its mutability, so FLAG_MUTABLE is added there.
        val flags = if (Build.VERSION.SDK_INT >= 31) {
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        } else
            PendingIntent.FLAG_UPDATE_CURRENT

        // make a pending intent for the notification bar
        return PendingIntent.getActivity(context, (item.itemId + item.clickAction.name).hashCode(), intent, flags)
    }

    internal fun getLargeIcon(iconId: Int): Bitmap {
        // decodeResource yields null for ids that are not bitmaps, such as vector drawables, and
        // this return type does not allow null.
        val bm = BitmapFactory.decodeResource(resources, iconId)
        return bm
    }

    /**
     * The download runs on Dispatchers.Default and the function then suspends on the main
     * dispatcher until it completes; building and posting happen on the main thread.
     */
    private fun getBigPictureNotification(item: NotificationViewEntity, withGroup: Boolean): Job = launch {
        val bigTextStyleBitMapImageAsync = async(Dispatchers.Default) { bitmapToByteArray(item.imageUrl) }
        val notificationStyle = NotificationCompat.BigPictureStyle()
            .bigPicture(bigTextStyleBitMapImageAsync.await())
            .setSummaryText(item.description)

        val notificationBuilder: NotificationCompat.Builder = if (hasChannelApi()) {
            // In Oreo, with notification channels we use this variant:
            NotificationCompat.Builder(this@NotificationHelper, DALVIVIO_CHANNEL)
        } else {
            // Before Oreo there are no channels
            NotificationCompat.Builder(this@NotificationHelper)
        }

        if (withGroup) {
            // Groups this notification with the others of the app
            notificationBuilder.setGroup(GROUP_KEY)
        } else {
            notificationBuilder.setSound(ringtone)
        }

        val notification = notificationBuilder
            // Add the large icon
            .setLargeIcon(getLargeIcon(item.icon))
            // Then set the small icon
            .setSmallIcon(smallLogo)
            // Timestamp shown for the notification
            .setWhen(item.timeStamp)
            .setOnlyAlertOnce(false)
            // Automatically remove the notification if it was touched
            .setAutoCancel(true)
            .setPriority(Notification.PRIORITY_HIGH)
            // Message displayed on notification bar when the notification pops up.
            .setTicker(item.title)
            .setVisibility(NotificationCompat.VISIBILITY_PRIVATE)
            .setCategory(NotificationCompat.CATEGORY_ALARM)
            // Rich Notification title
            .setContentTitle(item.title)
            // add the image
            .setStyle(notificationStyle)
            // Rich Text
            .setContentText(item.description)
            // Finally my default intent to be called, when notification is tapped (.setAutoCancel(true))
            .setContentIntent(getPendingIntent(item))
            .build()
        // Fixed id 0 with the item tag means a newer big-picture notification for the same itemId
        // replaces the earlier one.
        mNotificationManager.notify(item.itemId, 0, notification)
    }

    /**
     * Despite its name this returns a decoded Bitmap, or null if the stream cannot be decoded; an
     * invalid URL or network failure throws.
     */
    suspend fun bitmapToByteArray(url: String): Bitmap? {
        return withContext(Dispatchers.IO) {
            val imgUrl: URL = URL(url)

            val connection: URLConnection = imgUrl.openConnection()
            connection.doInput = true
            connection.connect()
            BitmapFactory.decodeStream(connection.getInputStream())
        }
    }
}
