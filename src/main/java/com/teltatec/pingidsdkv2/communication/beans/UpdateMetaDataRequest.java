/*
 * A request that sends the device's current metadata to the "/metadata" path. The constructor
 * gathers OS, model, app and permission data into one MetaData object. The body therefore shows
 * the device state at the time the request was created, not at the time it is sent.
 */
package com.teltatec.pingidsdkv2.communication.beans;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.teltatec.pingidsdkv2.communication.models.AppData;
import com.teltatec.pingidsdkv2.communication.models.MetaData;
import com.teltatec.pingidsdkv2.communication.models.MobileModelData;
import com.teltatec.pingidsdkv2.communication.models.OsData;
import com.teltatec.pingidsdkv2.communication.models.PermissionsModel;

public class UpdateMetaDataRequest extends Request {
    @SerializedName("metadata")
    private MetaData metaData;

    public UpdateMetaDataRequest(Context context) {
        super(context);
        fillMetaData(context);
    }

    private void fillMetaData(Context context) {
        metaData = new MetaData();
        metaData.setOs(new OsData());
        metaData.setModel(new MobileModelData());
        metaData.setApp(new AppData(context));
        metaData.setPermissionsModel(new PermissionsModel(context));
    }

    /**
     * Returns the same object that the request will serialize, so any change made through it shows
     * up in the body.
     */
    public MetaData getMetaData() {
        return metaData;
    }
    @Override
    public String getRequestType() {
        return "update_metadata";
    }

    @Override
    public String getServicePostfix() {
        return "/metadata";
    }

    @Override
    public boolean isDatabaseUpdatedOnSuccess() {
        return true;
    }
}
