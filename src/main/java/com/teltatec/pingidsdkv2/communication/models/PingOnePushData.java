/*
 * Holds a PingOne push payload that Gson maps from the keys type, client-context, _links and
 * timeout, and carries it between Android components as a Parcelable. Fields are set once, by the
 * public constructor or by the Parcel constructor, and are afterwards only read through getters.
 */
package com.teltatec.pingidsdkv2.communication.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PingOnePushData implements Parcelable {

    @SerializedName("type")
    private String pushType;

    @SerializedName("client-context")
    private String clientContext;

    @SerializedName("_links")
    private PingOneLinksModel pingOneLinksModel;

    @SerializedName("timeout")
    private PingOneAuthTimeout timeout;


    public PingOnePushData(String pushType, String clientContext, PingOneLinksModel pingOneLinksModel, PingOneAuthTimeout timeout) {
        this.pushType = pushType;
        this.clientContext = clientContext;
        this.pingOneLinksModel = pingOneLinksModel;
        this.timeout = timeout;
    }

    public String getPushType() {
        return this.pushType;
    }

    public String getClientContext() {
        return this.clientContext;
    }

    public PingOneLinksModel getPingOneLinksModel() {
        return this.pingOneLinksModel;
    }

    public PingOneAuthTimeout getTimeout() {
        return timeout;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The four fields are written in the same order the Parcel constructor reads them;
        // changing one order without the other misreads every later field.
        dest.writeString(this.pushType);
        dest.writeString(this.clientContext);
        dest.writeValue(this.pingOneLinksModel);
        dest.writeValue(this.timeout);
    }

    protected PingOnePushData(Parcel in) {
        this.pushType = in.readString();
        this.clientContext = in.readString();
        // readValue needs a class loader able to load the stored class, and the cast expects this
        // slot to hold this type or null.
        this.pingOneLinksModel = (PingOneLinksModel) in.readValue(PingOneLinksModel.class.getClassLoader());
        this.timeout = (PingOneAuthTimeout) in.readValue(PingOneAuthTimeout.class.getClassLoader());
    }

    public static final Parcelable.Creator<PingOnePushData> CREATOR = new PingOnePushDataCreator();
}
