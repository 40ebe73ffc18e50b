/*
 * Builds a request for a user action whose path, action and method are set through setters after
 * construction. Until setUrl is called, getServicePostfix returns null. The action is serialized
 * as action and the method as method, and url, having no annotation, is written as url by the
 * default Gson.
 */
package com.teltatec.pingidsdkv2.communication.beans;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

public class MobileConfirmationRequest extends Request {

    @SerializedName("action")
    private String userAction;

    @SerializedName("method")
    private String method;

    private String url;

    public MobileConfirmationRequest(Context context) {
        super(context);
    }

    public String getMethod() {
        return method;
    }

    @Override
    public boolean isDatabaseUpdatedOnSuccess() {
        return false;
    }

    @Override
    public String getServicePostfix() {
        return url;
    }

    @Override
    public String getRequestType() {
        return "user_action";
    }

    public String getUserAction() {
        return userAction;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUserAction(String userAction) {
        this.userAction = userAction;
    }
}
