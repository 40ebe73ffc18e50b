/*
 * Builds the request that starts pairing a device with an activation code, sent to /pairings. The
 * constructor gathers the whole body from the given context: the push token and notification
 * provider for the installed application, device data with its marketing name, and metadata for
 * the OS, model, app and permissions. The activation code is serialized under pairingKey. A
 * successful reply marks the database for update, and setters let the code and device data be
 * replaced after construction.
 */
package com.teltatec.pingidsdkv2.communication.beans;

import android.content.Context;

import com.raltevo.android.vhbuildertools.attestation.SdkPreferences;
import com.raltevo.android.vhbuildertools.attestation.SdkSettings;
import com.google.gson.annotations.SerializedName;
import com.teltatec.pingidsdkv2.communication.models.AppData;
import com.teltatec.pingidsdkv2.communication.models.InstalledApplicationModel;
import com.teltatec.pingidsdkv2.communication.models.MetaData;
import com.teltatec.pingidsdkv2.communication.models.MobileDeviceData;
import com.teltatec.pingidsdkv2.communication.models.MobileModelData;
import com.teltatec.pingidsdkv2.communication.models.OsData;
import com.teltatec.pingidsdkv2.communication.models.PermissionsModel;

public class PairingRequest extends Request {
    private static final String PAIRING_REQUEST_URL_POSTFIX = "/pairings";

    @SerializedName("installedApplication")
    private InstalledApplicationModel installedApplicationModel;

    @SerializedName("metadata")
    private MetaData metaData;

    @SerializedName("mobileDevice")
    private MobileDeviceData mobileDeviceData;

    @SerializedName("pairingKey")
    private String activationCode;

    public PairingRequest(Context context, final String activationCode) {
        // The super call runs first, so the common fields such as the request id and expiry are
        // set before any pairing field.
        super(context);
        installedApplicationModel = new InstalledApplicationModel();
        this.activationCode = activationCode;
        installedApplicationModel.setInstalledApplicationPushToken(SdkSettings.Companion.getInstance(context).getPushToken());
        // The provider enum's name() is sent, so the body carries the constant's name as a string.
        installedApplicationModel.setNotificationProvider(SdkPreferences.getInstance().getNotificationProvider(context).name());

        mobileDeviceData = new MobileDeviceData(context);
        // The marketing name from SdkSettings is set on the device data after that data is built
        // from the context.
        mobileDeviceData.setMarketingName(SdkSettings.Companion.getInstance(context).getMarketingName());
        fillMetaData(context);
    }

    /**
     * Each metadata part is created fresh for every request; AppData and PermissionsModel receive
     * the context, while OsData and MobileModelData do not.
     */
    private void fillMetaData(final Context context) {
        metaData = new MetaData();
        metaData.setOs(new OsData());
        metaData.setModel(new MobileModelData());
        metaData.setApp(new AppData(context));
        metaData.setPermissionsModel(new PermissionsModel(context));
    }

    public String getActivationCode() {
        return activationCode;
    }

    public InstalledApplicationModel getInstalledApplicationModel() {
        return installedApplicationModel;
    }

    public MetaData getMetaData() {
        return metaData;
    }

    public MobileDeviceData getMobileDeviceData() {
        return mobileDeviceData;
    }

    @Override
    public boolean isDatabaseUpdatedOnSuccess() {
        return true;
    }



    @Override
    public String getServicePostfix() {
        return PAIRING_REQUEST_URL_POSTFIX;
    }

    @Override
    public String getRequestType() {
        return "pairing";
    }

    /**
     * The body is only produced when toJsonString is called, so a code set here after construction
     * is the pairingKey that gets sent.
     */
    public void setActivationCode(String activationCode) {
        this.activationCode = activationCode;
    }

    public void setMobileDeviceData(MobileDeviceData mobileDeviceData) {
        this.mobileDeviceData = mobileDeviceData;
    }
}
