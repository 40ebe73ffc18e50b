/*
 * Describes the device for server requests. App data, model, OS and permissions are set from
 * outside, while the manufacturer, locale, API version and lock flag are fixed when the object is
 * created. Gson writes each field under the JSON name given on it. The request and token classes
 * in this package each build one MetaData and set its OS, model, app and permission parts before
 * sending it.
 */
package com.teltatec.pingidsdkv2.communication.models;

import android.os.Build;

import com.google.gson.annotations.SerializedName;

import java.util.Locale;

public class MetaData {
    @SerializedName("application")
    private AppData app;
    @SerializedName("name")
    private String deviceName;
    @SerializedName("model")
    private MobileModelData model;
    @SerializedName("os")
    private OsData os;
    @SerializedName("manufacturer")
    private final String manufacturer = Build.MANUFACTURER;
    @SerializedName("apiVersion")
    private final String apiVersion = "2.0";
    @SerializedName("lockEnabled")
    private final Boolean isLock = true;
    @SerializedName("permissions")
    private PermissionsModel permissionsModel;
    @SerializedName("sdkVersion")
    private String sdkVersion = "1.11.0(9230)";
    @SerializedName("locale")
    private final String deviceLocale = Locale.getDefault().toLanguageTag();

    public String getApiVersion() {
        return apiVersion;
    }

    public AppData getApp() {
        return app;
    }

    public String getDeviceLocale() {
        return deviceLocale;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public Boolean getLock() {
        return isLock;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public MobileModelData getModel() {
        return model;
    }

    public OsData getOs() {
        return os;
    }

    public PermissionsModel getPermissionsModel() {
        return permissionsModel;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public void setApp(AppData app) {
        this.app = app;
    }

    public void setModel(MobileModelData model) {
        this.model = model;
    }

    public void setOs(OsData os) {
        this.os = os;
    }

    public void setPermissionsModel(PermissionsModel permissionsModel) {
        this.permissionsModel = permissionsModel;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }
}
