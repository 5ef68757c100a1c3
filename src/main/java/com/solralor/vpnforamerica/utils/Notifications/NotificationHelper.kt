/*
 * Builds and posts a reminder notification that opens SplashActivity, then asks NotificationUtils
 * to schedule the next one, so each posted reminder starts the next round. createNotification
 * checks two preferences and makes sure the channel exists. It then builds the tap intent and the
 * big-picture notification, checks the posting permission, and only after that posts. The channel
 * ID is shared by createNotificationChannel and the builder, so on Android O and later the channel
 * must exist before posting. NOTIFICATION_ID is fixed, so each new reminder replaces the previous
 * one.
 */
package com.solralor.vpnforamerica.utils.Notifications

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.os.Build

import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.solralor.vpnforamerica.Preference
import com.solralor.vpnforamerica.R
import com.solralor.vpnforamerica.activities.SplashActivity

class NotificationHelper(val context: Context) {
    private val CHANNEL_ID = "com.solralor.vpnforamerica_channel"
    private val NOTIFICATION_ID = 1

    /**
     * The list holds one resource, so the pick is always R.raw.onboarding_img; adding entries
     * makes the choice random among them.
     */
    fun getRandomImg() = listOf(R.raw.onboarding_img).random()

    private fun createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = CHANNEL_ID
            val descriptionText = "Reminder Channel Description"
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val channel = NotificationChannel(CHANNEL_ID, name, importance).apply {
                description = descriptionText
            }
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }

    fun createNotification(title: String, message: String, action: String) {
        // A missing notifications_enabled counts as on. A missing notifications_interval reads as
        // 0 and suppresses the notification, so nothing is posted until an interval above zero is
        // stored.
        if(!Preference(context).isBooleenPreference("notifications_enabled", true)) {
            return
        } else if(Preference(context).getIntpreference("notifications_interval", 0) <= 0) {
            return
        }

        createNotificationChannel()

        val intent = Intent(context, SplashActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            putExtra("sc_name", action)
            putExtra("sent_from_notification", "true")
            putExtra("firstscreen", "true")
            putExtra("persistent", "false")
            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or  Intent.FLAG_ACTIVITY_NEW_TASK
        }
        // Request code 0 with FLAG_UPDATE_CURRENT makes every reminder reuse one PendingIntent
        // whose extras are overwritten by the latest action; FLAG_IMMUTABLE is required from
        // Android 12.
        val pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        val bitmap = BitmapFactory.decodeResource(context.resources, getRandomImg())

        val builder = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_baseline_vpn_key_24)
            .setContentTitle(title)
            .setSilent(false)
            .setContentText(message)
            .setStyle(NotificationCompat.BigPictureStyle().bigPicture(bitmap).bigLargeIcon(bitmap) )
            .setContentIntent(pendingIntent)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)

        // Without the permission the method returns before notify and before scheduling, so this
        // call queues no further reminder.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            return
        }
        NotificationManagerCompat.from(context).notify(NOTIFICATION_ID, builder.build())
        NotificationUtils.scheduleNotification(context)
    }
}
