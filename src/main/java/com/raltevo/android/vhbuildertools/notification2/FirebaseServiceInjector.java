/*
 * Writes a PushNotificationHandler straight into a VAFirebaseMessagingService's
 * notificationsManager field, with no null check, so each call replaces the earlier value.
 */
package com.raltevo.android.vhbuildertools.notification2;

import com.telmebex.vaapp.common.services.notification.VAFirebaseMessagingService;

public final class FirebaseServiceInjector {
    public static void setNotificationsManager(VAFirebaseMessagingService vAFirebaseMessagingService, PushNotificationHandler pushNotificationHandler) {
        vAFirebaseMessagingService.notificationsManager = pushNotificationHandler;
    }
}
