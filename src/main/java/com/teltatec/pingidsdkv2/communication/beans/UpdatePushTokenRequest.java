/*
 * A request that reports a new push token and its notification provider for one installed
 * application. The application id is fixed at construction and goes into the URL path. The token
 * and the provider go into the JSON body, and setters can replace them before the request is sent.
 */
package com.teltatec.pingidsdkv2.communication.beans;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

public class UpdatePushTokenRequest extends Request {

    @SerializedName("pushToken")
    private String pushToken;
    @SerializedName("notificationProvider")
    private String notificationProvider;
    /**
     * The %s slot takes the installed application id; for example, "app1" gives
     * "/installedApplications/app1/updatePushToken".
     */
    private static final String SERVICE_POSTFIX_BASE = "/installedApplications/%s/updatePushToken";
    private final String installedApplicationId;

    public UpdatePushTokenRequest(Context context, String installedApplicationId, String fcmToken, String notificationProvider) {
        super(context);
        this.installedApplicationId = installedApplicationId;
        // The fcmToken argument is stored as the pushToken field sent in the body.
        this.pushToken = fcmToken;
        this.notificationProvider = notificationProvider;
    }

    public String getNotificationProvider() {
        return notificationProvider;
    }

    @Override
    public String getRequestType() {
        return "update_push_token";
    }

    @Override
    public String getServicePostfix() {
        return String.format(SERVICE_POSTFIX_BASE,installedApplicationId);
    }

    @Override
    public boolean isDatabaseUpdatedOnSuccess() {
        return true;
    }

    public void setNotificationProvider(String notificationProvider) {
        this.notificationProvider = notificationProvider;
    }

    public void setPushToken(String pushToken) {
        this.pushToken = pushToken;
    }
}
