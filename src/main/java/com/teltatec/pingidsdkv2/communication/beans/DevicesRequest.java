/*
 * Builds the device-info request sent to /deviceInfo. Its body holds only the common fields set up
 * in Request, and a successful reply does not mark the database for update.
 */
package com.teltatec.pingidsdkv2.communication.beans;

import android.content.Context;

public class DevicesRequest extends Request {

    public DevicesRequest(Context context) {
        super(context);
    }

    @Override
    public boolean isDatabaseUpdatedOnSuccess() {
        return false;
    }

    @Override
    public String getServicePostfix() {
        return "/deviceInfo";
    }

    @Override
    public String getRequestType() {
        return "devices";
    }
}
