/*
 * Takes a snapshot of the camera, location, notification and background-data permission states and
 * the stored push preference when the object is built, so that Gson can write them as a
 * permissions object. The values come from DeviceInfo and SdkPreferences and are held in final
 * fields that are never refreshed, so a new instance is needed to pick up any setting the user
 * changes later.
 */
package com.teltatec.pingidsdkv2.communication.models;

import android.content.Context;

import com.raltevo.android.vhbuildertools.attestation.DeviceInfo;
import com.raltevo.android.vhbuildertools.attestation.SdkPreferences;
import com.google.gson.annotations.SerializedName;

public class PermissionsModel {

    @SerializedName(PingOneDataModel.JSON.METADATA.PERMISSIONS.CAMERA)
    private final String cameraPermission;

    @SerializedName(PingOneDataModel.JSON.METADATA.PERMISSIONS.LOCATION)
    private final String locationPermission;

    @SerializedName(PingOneDataModel.JSON.METADATA.PERMISSIONS.NOTIFICATION)
    private final String notificationPermission;

    @SerializedName(PingOneDataModel.JSON.METADATA.PERMISSIONS.BACKGROUND_DATA)
    private final String backgroundDataPermission;

    /**
     * The push flag takes its key from PUSH_DATA rather than from METADATA.PERMISSIONS, and that
     * constant is package-private, so this class must stay in the models package.
     */
    @SerializedName(PingOneDataModel.JSON.PUSH_DATA.PUSH_PERMISSION_ALLOW_PUSH)
    private final boolean allowPushNotification;

    /**
     * The context is used only inside this constructor and is not kept.
     */
    public PermissionsModel(Context context) {
        this.cameraPermission = DeviceInfo.getCameraPermissionStatus(context);
        this.locationPermission = DeviceInfo.getLocationPermissionStatus(context);
        this.notificationPermission = DeviceInfo.getNotificationPermissionStatus(context);
        this.backgroundDataPermission = DeviceInfo.getDataSaverStatus(context) ;
        this.allowPushNotification = SdkPreferences.getInstance().isAllowNotifications(context);
    }

    public String getBackgroundDataPermission() {
        return backgroundDataPermission;
    }

    public String getCameraPermission() {
        return cameraPermission;
    }

    public String getLocationPermission() {
        return locationPermission;
    }

    public String getNotificationPermission() {
        return notificationPermission;
    }

    public boolean isAllowPushNotification() {
        return allowPushNotification;
    }
}
