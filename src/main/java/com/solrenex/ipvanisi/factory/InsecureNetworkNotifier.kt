/*
 * Posts and removes a single low-importance notification that opens the main screen when tapped.
 * On Android O and later the constructor registers the notification channel, so an instance must
 * exist before showNotification runs there. showNotification and clearNotification use the same
 * tag and id, so a second show replaces the first rather than stacking, and clear removes
 * whichever one is posted.
 */
package com.solrenex.ipvanisi.factory

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.core.app.NotificationCompat

import com.solrenex.ipvanisi.R
import com.solrenex.ipvanisi.activity.ActivityMain

class InsecureNetworkNotifier(
        private val context: Context
) {

    private val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * The channel is registered again on each construction, and its id must match the channel id
     * given to the builder in showNotification.
     */
    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelId = "InsecureNetworkChannel"
            val channelName = context.getString(R.string.insecure_wifi_notification_label_title)
            notificationManager.createNotificationChannel(NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_LOW))
        }
    }

    fun showNotification() {
        val notifyIntent = Intent(context, ActivityMain::class.java)
        notifyIntent.action = Intent.ACTION_MAIN
        notifyIntent.addCategory(Intent.CATEGORY_LAUNCHER)

        // Request code 0 with FLAG_UPDATE_CURRENT makes every call reuse one PendingIntent for
        // this target and update it in place.
        val pendingIntent = PendingIntent.getActivity(context, 0, notifyIntent, PendingIntent.FLAG_UPDATE_CURRENT)

        val title = context.getString(R.string.insecure_wifi_notification_label_title)
        val message = context.getString(R.string.insecure_wifi_notification_label_message_format, context.getString(R.string.app_name))

        // Devices below Lollipop get a separate drawable.
        val iconRes = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) R.drawable.ic_notification else R.drawable.notification_icon

        val builder = NotificationCompat.Builder(context, "InsecureNetworkChannel")
        builder.setLocalOnly(false)
        builder.setPriority(NotificationCompat.PRIORITY_HIGH)
        builder.setVisibility(NotificationCompat.VISIBILITY_SECRET)
        builder.setContentTitle(title)
        builder.setSmallIcon(iconRes)
        builder.setContentText(message)
        builder.setContentIntent(pendingIntent)
        val notification = builder.build()

        notificationManager.notify("InsecureNetworkNotification", 1, notification)
    }

    fun clearNotification() {
        notificationManager.cancel("InsecureNetworkNotification", 1)
    }
}
