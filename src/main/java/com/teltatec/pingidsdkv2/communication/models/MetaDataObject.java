/*
 * Wraps a newly built MetaData under a top-level "metadata" key so it can be turned into a
 * standalone JSON string. The constructor fills OS, app, model and permission data from the
 * Context. toJsonString serializes the wrapper with a new Gson instance through the instrumented
 * wrapper.
 */
package com.teltatec.pingidsdkv2.communication.models;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public class MetaDataObject {
    @SerializedName("metadata")
    private final MetaData metaData;

    public MetaDataObject(Context context) {
        this.metaData = new MetaData();
        metaData.setOs(new OsData());
        metaData.setApp(new AppData(context));
        metaData.setModel(new MobileModelData());
        metaData.setPermissionsModel(new PermissionsModel(context));
    }

    public MetaData getMetaData() {
        return metaData;
    }

    public String toJsonString() {
        Gson gson = new Gson();
        return GsonInstrumentation.toJson(gson, this);
    }
}
