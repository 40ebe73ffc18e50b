package com.raltevo.android.vhbuildertools.injection

import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationManagerCompat
import com.raltevo.android.vhbuildertools.config.AppConfigStore
import com.raltevo.android.vhbuildertools.notification2.PushNotificationBuilder

/**
 * Cleans up old notification channels
 */
class NotificationChannelCleaner(
    private val config: AppConfigStore,
    private val notificationBuilder: PushNotificationBuilder,
    private val notificationManager: NotificationManager,
) {
    /**
     * Removes all notification channels and registers new ones when the last installed version is 31 or older.
     * @param context to get the compat notification manager in order to delete outdated channels
     */
    fun clearNotificationChannels(
        context: Context,
    ) {
        // first let's close existing notification channels
        if (config.getLastInstalledVersionCode() <= 31) {
            // This local shadows the injected manager. The compat manager deletes the channels,
            // and `this.notificationManager` recreates them below.
            val notificationManager = NotificationManagerCompat.from(context)
            notificationManager.notificationChannels.forEach {
                notificationManager.deleteNotificationChannel(it.id)
            }
            // The channels are recreated right after every one is deleted, so the app is never
            // left without channels.
            notificationBuilder.createNotificationChannels(notificationManager = this.notificationManager)
        }
        // record the current version code
        config.setLastInstalledVersionCode(12557)
    }
}
