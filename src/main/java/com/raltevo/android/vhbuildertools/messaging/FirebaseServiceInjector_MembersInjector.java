package com.raltevo.android.vhbuildertools.messaging;

import com.raltevo.android.vhbuildertools.notification2.PushNotificationHandler;
import com.telmebex.vaapp.common.services.notification.VAFirebaseMessagingService;

/**
 * Static field setter for the messaging service's notification handler, which the service
 * component calls when the service is created.
 */
public final class FirebaseServiceInjector_MembersInjector {
    public static void setNotificationsManager(VAFirebaseMessagingService instance, PushNotificationHandler value) { instance.notificationsManager = value; }
}
