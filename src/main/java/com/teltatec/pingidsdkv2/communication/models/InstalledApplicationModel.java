/*
 * Maps the installed-application record from server responses and lets callers change its push
 * token and provider locally.
 */
package com.teltatec.pingidsdkv2.communication.models;

import com.google.gson.annotations.SerializedName;
import com.teltatec.pingidsdkv2.types.NotificationProvider;

public class InstalledApplicationModel {

    @SerializedName("notificationProvider")
    private String notificationProvider = NotificationProvider.FCM.name();

    @SerializedName("pushToken")
    private String installedApplicationPushToken;

    @SerializedName("id")
    private String installedApplicationId;

    public String getInstalledApplicationId() {
        return installedApplicationId;
    }

    public String getInstalledApplicationPushToken() {
        return installedApplicationPushToken;
    }

    public String getNotificationProvider() {
        return notificationProvider;
    }

    public void setInstalledApplicationPushToken(String installedApplicationPushToken) {
        this.installedApplicationPushToken = installedApplicationPushToken;
    }

    public void setNotificationProvider(String notificationProvider) {
        this.notificationProvider = notificationProvider;
    }
}
