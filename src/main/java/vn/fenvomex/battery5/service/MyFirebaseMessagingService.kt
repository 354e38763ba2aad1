/*
 * Receives Firebase Cloud Messaging pushes and shows each one that carries both a title and a body
 * as a notification that opens SplashActivity. When the service is created, it fetches the current
 * push token and logs it on success. Whenever the token is renewed, the new token goes to Adjust
 * instead. Messages lacking either field, such as data-only pushes, produce nothing.
 */
package vn.fenvomex.battery5.service

import apicompat.ApiCompat

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.os.Build
import android.util.Log

import androidx.core.app.NotificationCompat

import com.adjust.sdk.Adjust
import com.batterycharger.artcharginganimation.themebatteryscreen.R
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import vn.fenvomex.battery5.presenter.splash.SplashActivity

class MyFirebaseMessagingService : FirebaseMessagingService() {
    override fun onCreate() {
        super.onCreate()
        // The token fetch runs asynchronously, and a failed task is silently ignored.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (task.isSuccessful) Log.d("FirebaseMessaging", "Push token: " + task.result)
        }
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        val title = remoteMessage.notification?.title
        val text = remoteMessage.notification?.body

        if (title != null && text != null) {
            // Every message goes to the one push channel, made once and kept by the system
            val CHANNEL_ID = "push"

            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across messages,
            // and FLAG_IMMUTABLE gives the mutability that Android 12 and later demand.
            val pendingIntent = PendingIntent.getActivity(
                this,
                NOTIFICATION_ID,
                Intent(this, SplashActivity::class.java),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            val defaultSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            // Priority and the builder's sound only count before Android 8; from 8 on, the
            // channel's importance and sound decide.
            val notificationBuilder = NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_app_notify)
                .setContentTitle(title)
                .setContentText(text)
                .setAutoCancel(true)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setContentIntent(pendingIntent)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)

            val notificationManager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val audioAttributes = AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build()
                val channel = ApiCompat.createNotificationChannel(CHANNEL_ID)
                channel.setSound(defaultSound, audioAttributes)
                notificationManager.createNotificationChannel(channel)
            }
            // The fixed ID 0 makes each new push replace the previous notification rather than
            // stack beside it.
            notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build())
        }
    }

    companion object {
        const val NOTIFICATION_ID = 0
    }

    /**
     * Hands each renewed token to Adjust, passing the application context rather than the
     * short-lived service.
     */
    override fun onNewToken(token: String) {
        Adjust.setPushToken(
            token,
            this.applicationContext
        )
    }
}
