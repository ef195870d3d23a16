/*
 * Receives Firebase push messages and token refreshes, forwards both to the Metrica push service,
 * and turns a message's non-blank "message" data value into a system notification.
 * onMessageReceived gates everything on the "pref_key_notifications" flag in "app_shared_pref",
 * which counts as on until it is stored as false. It then copies the data map into a Bundle and
 * passes the text to showNotification, which builds a notification that opens LaunchActivity when
 * tapped.
 */
package net.pelnoria.midheaven.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.yandex.metrica.push.firebase.MetricaMessagingService
import net.pelnoria.midheaven.LaunchActivity
import net.pelnoria.midheaven.R
import timber.log.Timber

class NotificationsService : FirebaseMessagingService() {
    /**
     * Posts with notification id 0, so each new message replaces the notification already shown
     * instead of adding another one.
     */
    private fun showNotification(message: String) {
        val notificationPendingIntent: PendingIntent
        val resultIntent = Intent(this, LaunchActivity::class.java)
        // With CLEAR_TOP, if LaunchActivity is already in the task, the activities above it are
        // finished and it is brought forward rather than stacked again.
        resultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // FLAG_IMMUTABLE exists only from API 23, hence the version check; request code 0 with
        // FLAG_UPDATE_CURRENT reuses one PendingIntent and refreshes it on each call.
        notificationPendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.getActivity(
                this, 0, resultIntent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
        } else {
            PendingIntent.getActivity(
                this, 0, resultIntent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        }

        val alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        // The package name serves as the channel id, the channel name and its description.
        val appName = packageName
        val notificationBuilder: NotificationCompat.Builder =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val notificationChannel =
                    NotificationChannel(
                        appName,
                        appName,
                        NotificationManager.IMPORTANCE_DEFAULT
                    )
                notificationChannel.description = appName
                val notificationManager =
                    getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                // Creating a channel that already exists keeps the user's settings for it and only
                // updates name and description, so doing this before every notification still
                // leaves a single channel.
                notificationManager.createNotificationChannel(notificationChannel)

                NotificationCompat.Builder(application, appName)
            } else {
                // Before API 26 the channel id passed to the builder is ignored.
                NotificationCompat.Builder(application, appName)
            }
        notificationBuilder.setContentTitle(getString(R.string.app_name))
            .setContentText(message).setAutoCancel(true)
            .setSmallIcon(R.drawable.ic_notification_icon).setSound(alarmSound)
            .setContentIntent(notificationPendingIntent)

        (getSystemService(NOTIFICATION_SERVICE) as NotificationManager).notify(
            0,
            notificationBuilder.build()
        )
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        val prefs = getSharedPreferences("app_shared_pref", MODE_PRIVATE)
        if (prefs.getBoolean("pref_key_notifications", true)) {
            MetricaMessagingService().processPush(applicationContext, remoteMessage)

            if (remoteMessage.data.isNotEmpty()) {
                val bundle = Bundle()
                for (entry in remoteMessage.data.entries) {
                    bundle.putString(entry.key, entry.value)
                }

                if (bundle.containsKey("message")) {
                    if (!bundle.getString("message").isNullOrBlank()) {
                        // The blank check skips keys present with null, empty or whitespace-only
                        // values; the !! holds because isNullOrBlank has just ruled out null.
                        showNotification(bundle.getString("message")!!)
                    }
                }
            }
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)

        // Hands each refreshed token to the Metrica push service so it can address this device.
        MetricaMessagingService().processToken(applicationContext, token)

        Timber.d("Refreshed token")
    }
}
