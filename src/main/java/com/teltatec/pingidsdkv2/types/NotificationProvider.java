package com.teltatec.pingidsdkv2.types;

/**
 * Remote notifications providers
 */
public enum NotificationProvider {

    /**
     * FCM push notification provider.
     */
    FCM,

    /**
     * HMS push notification provider.
     */
    HMS
}
