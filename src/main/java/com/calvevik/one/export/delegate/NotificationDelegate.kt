/*
 * Posts a notification for a downloaded file that shows the file's name and formatted size in a
 * custom RemoteViews layout. On API 26 and above, show first registers a channel through the
 * nested object and passes that channel's id to the builder. It then posts the notification under
 * one fixed id, so each call replaces the notification already shown instead of adding another.
 */
package com.calvevik.one.export.delegate

import android.annotation.TargetApi
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.media.RingtoneManager
import android.os.Build
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.calvevik.one.export.R
import com.calvevik.one.export.ext.toFileSize
import java.io.File

class NotificationDelegate(private val context: Context) {

    fun show(file: File?) {
        // A null file posts nothing.
        if (file == null) {
            return
        }

        val view = RemoteViews(context.packageName, R.layout.view_download_notification)

        view.setTextViewText(R.id.file_name, file.name)
        view.setTextViewText(R.id.file_size, file.length().toFileSize())

        val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        // Channels exist only from API 26. The channel is created again on every show; re-creating
        // an existing channel id updates it rather than duplicating it.
        val builder = if (Build.VERSION.SDK_INT >= 26) {
            NotificationCompat.Builder(context, CalveVikNotification.notificationChannel(context))
        } else {
            NotificationCompat.Builder(context)
        }

        // The notification is ongoing and auto-cancel is off, so tapping it does not dismiss it
        // and the user cannot swipe it away. The lights blink for 2000ms on and 2000ms off.
        // Lights, sound and priority take effect on devices below API 26; from API 26 on, the
        // channel's settings govern instead.
        builder.setAutoCancel(false)
            .setOngoing(true)
            .setContentTitle(context.getString(R.string.download_complete))
            .setContentText(context.getString(R.string.download_subtitle))
            .setSmallIcon(R.drawable.ic_file_download)
            .setStyle(NotificationCompat.DecoratedCustomViewStyle())
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setCustomContentView(view)
            .setLights(ContextCompat.getColor(context, R.color.company), 2000, 2000)
            .setSound(soundUri)

        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.notify(NOTIFICATION_ID, builder.build())
    }

    private object CalveVikNotification {

        private const val SK_NOTIFICATION_CHANNEL_ID: String = "calvevik_rbf_channel_02"

        @TargetApi(26)
        fun notificationChannel(context: Context): String {
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            val name = context.getString(R.string.download_complete)
            val description = context.getString(R.string.download_subtitle)
            // High importance lets the notification make sound and pop up. In the vibration
            // pattern, the first value is the delay before vibrating, and after that the values
            // alternate between on and off durations in milliseconds.
            val importance = NotificationManager.IMPORTANCE_HIGH
            val mChannel = NotificationChannel(SK_NOTIFICATION_CHANNEL_ID, name, importance)
            mChannel.description = description
            mChannel.enableLights(true)
            mChannel.lightColor = ContextCompat.getColor(context, R.color.company)
            mChannel.enableVibration(true)
            mChannel.vibrationPattern = longArrayOf(200, 300, 500)
            notificationManager.createNotificationChannel(mChannel)
            return SK_NOTIFICATION_CHANNEL_ID
        }
    }

    companion object {
        private const val NOTIFICATION_ID: Int = 1376
    }
}
