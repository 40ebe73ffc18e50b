/*
 * Builds the request body that asks the server for a pairing key during SDK migration. The
 * constructor fills device metadata and reads the stored EC public key and its id from the
 * keystore helper and the SDK settings. The caller then supplies the device id and the signed
 * migration JWT through setters before the request is sent. The overrides give the request type, a
 * fixed path postfix and true for updating the database on success.
 */
package com.teltatec.pingidsdkv2.communication.beans;

import android.content.Context;

import com.raltevo.android.vhbuildertools.attestation.DataCenter;
import com.raltevo.android.vhbuildertools.attestation.KeyStoreHelper;
import com.raltevo.android.vhbuildertools.attestation.SdkSettings;
import com.google.gson.annotations.SerializedName;
import com.teltatec.pingidsdkv2.communication.models.AppData;
import com.teltatec.pingidsdkv2.communication.models.MetaData;
import com.teltatec.pingidsdkv2.communication.models.MobileModelData;
import com.teltatec.pingidsdkv2.communication.models.OsData;
import com.teltatec.pingidsdkv2.communication.models.PermissionsModel;

public class SDKMigrationPairingKeyRequest extends Request {
    @SerializedName("publicKeyId")
    private String publicKeyId;
    @SerializedName("publicKeyAlg")
    private final String publicKeyAlgorithm ="EC";
    @SerializedName("deviceId")
    private String deviceId;
    @SerializedName("signedMigrationJwt")
    private String signedMigrationJWT;
    @SerializedName("publicKey")
    private String publicKey;
    @SerializedName("metadata")
    private MetaData metaData;

    /**
     * Has no SerializedName and is only set and read through its accessors in this class.
     */
    private DataCenter dataCenter;

    private static final String SDK_MIGRATIONS_REQUEST_URL_POSTFIX = "/pingidSdkMigrations";

    /**
     * After super, metadata is filled first, then the public key, then its id. deviceId and
     * signedMigrationJWT stay null until their setters run, and by default Gson leaves null fields
     * out of the JSON.
     */
    public SDKMigrationPairingKeyRequest(Context context){
        super(context);
        fillMetaData(context);
        setPublicKey(context);
        setPublicKeyId(context);
    }
    private void fillMetaData(Context context) {
        metaData = new MetaData();
        metaData.setOs(new OsData());
        metaData.setModel(new MobileModelData());
        metaData.setApp(new AppData(context));
        metaData.setPermissionsModel(new PermissionsModel(context));
    }
    private void setPublicKey(Context context) {
        publicKey = KeyStoreHelper.getEcPublicKeyBase64(context);
    }
    private void setPublicKeyId(Context context) {
        publicKeyId = SdkSettings.Companion.getInstance(context).getPublicKeyId();
    }
    public DataCenter getDataCenter() {
        return dataCenter;
    }
    @Override
    public String getRequestType() {
        return "pingidsdkmigrations";
    }

    @Override
    public String getServicePostfix() {
        return SDK_MIGRATIONS_REQUEST_URL_POSTFIX;
    }

    @Override
    public boolean isDatabaseUpdatedOnSuccess() {
        return true;
    }

    public void setDataCenter(DataCenter dataCenter) {
        this.dataCenter = dataCenter;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setSignedMigrationJWT(String signedMigrationJWT) {
        this.signedMigrationJWT = signedMigrationJWT;
    }
}
