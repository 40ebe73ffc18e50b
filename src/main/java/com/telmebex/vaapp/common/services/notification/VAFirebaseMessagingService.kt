/*
 * Receives Firebase Cloud Messaging callbacks and forwards each one to the injected push
 * notification handler: incoming messages go to handleRemoteMessage after their data payload is
 * logged, and new tokens go to onTokenRefreshed. The service keeps no state of its own.
 */
package com.telmebex.vaapp.common.services.notification

import com.raltevo.android.vhbuildertools.bindings.AppLogger
import com.raltevo.android.vhbuildertools.notification2.InjectingFirebaseMessagingService
import com.raltevo.android.vhbuildertools.notification2.PushNotificationHandler
import com.google.firebase.messaging.RemoteMessage
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class VAFirebaseMessagingService: InjectingFirebaseMessagingService() {
    @Inject
    lateinit var notificationsManager: PushNotificationHandler

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        AppLogger.d(
            VAFirebaseMessagingService::class.java.simpleName,
            "Received firebase remote message: ${remoteMessage.data}"
        )
        notificationsManager.handleRemoteMessage(remoteMessage)
    }

    /**
     * Only the event is logged here; the token value itself is not written to the log.
     */
    override fun onNewToken(token: String) {
        AppLogger.d(
            VAFirebaseMessagingService::class.java.simpleName,
            "Got Firebase Token"
        )
        notificationsManager.onTokenRefreshed(token)
    }
}
