/*
 * Five static setters, each assigning one dependency straight into a field of a
 * RetrySubscriptionReceiver. None checks for null or for an earlier value, so each call overwrites
 * its field. The calls are independent of one another and can run in any order.
 */
package com.raltevo.android.vhbuildertools.notification2;

import android.net.ConnectivityManager;

import com.raltevo.android.vhbuildertools.dao.ReservationDao;
import com.raltevo.android.vhbuildertools.config.AppConfigStore;
import com.raltevo.android.vhbuildertools.featureflag.FeatureFlagService2;
import com.telmebex.vaapp.common.services.notification.RetrySubscriptionReceiver;

public final class RetryReceiverInjector {
    public static void setConfig(RetrySubscriptionReceiver retrySubscriptionReceiver, AppConfigStore appConfigStore) {
        retrySubscriptionReceiver.config = appConfigStore;
    }

    /**
     * Stores whatever ConnectivityManager instance is passed; no system service is looked up here.
     */
    public static void setConnectivityManager(RetrySubscriptionReceiver retrySubscriptionReceiver, ConnectivityManager connectivityManager) {
        retrySubscriptionReceiver.connectivityManager = connectivityManager;
    }

    public static void setFeatureFlagService(RetrySubscriptionReceiver retrySubscriptionReceiver, FeatureFlagService2 featureFlagService2) {
        retrySubscriptionReceiver.featureFlagService = featureFlagService2;
    }

    /**
     * Takes the same PushNotificationHandler type as
     * FirebaseServiceInjector.setNotificationsManager but writes it into the receiver's own field.
     */
    public static void setNotificationsManager(RetrySubscriptionReceiver retrySubscriptionReceiver, PushNotificationHandler pushNotificationHandler) {
        retrySubscriptionReceiver.notificationsManager = pushNotificationHandler;
    }

    public static void setReservationDao(RetrySubscriptionReceiver retrySubscriptionReceiver, ReservationDao reservationDao) {
        retrySubscriptionReceiver.reservationDao = reservationDao;
    }
}
