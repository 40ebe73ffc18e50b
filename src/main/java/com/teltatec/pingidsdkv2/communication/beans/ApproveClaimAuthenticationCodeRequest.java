/*
 * Builds the request that approves or rejects a claimed authentication code and sends it to a path
 * holding the code's id. The code and userApproval go into the JSON body. A user object carrying
 * the user id is added only when a user id is given.
 */
package com.teltatec.pingidsdkv2.communication.beans;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.teltatec.pingidsdkv2.communication.models.PingOneSimpleUserModel;

public class ApproveClaimAuthenticationCodeRequest extends Request {
    /**
     * The %s takes the id; for example id abc gives /authenticationCodes/abc.
     */
    private static final String APPROVE_CLAIM_AUTH_CODE_REQUEST_URL_POSTFIX = "/authenticationCodes/%s";

    /**
     * Has no annotation, so the default Gson in toJsonString also writes it to the body as id,
     * besides its use in the path.
     */
    private final String id;

    @SerializedName("code")
    private final String code;

    @SerializedName("userApproval")
    private final String userApproval;

    @SerializedName("user")
    private PingOneSimpleUserModel user;

    public ApproveClaimAuthenticationCodeRequest(Context context, final String id, final String code, final String userId, final String userApproval) {
        super(context);
        this.id = id;
        this.userApproval = userApproval;

        this.code = code;

        // With a null userId the user field stays null, and the default Gson leaves null fields
        // out of the JSON.
        if (userId != null) {
            user = new PingOneSimpleUserModel();
            setUserId(userId);
        }
        else {
            user = null;
        }
    }

    @Override
    public boolean isDatabaseUpdatedOnSuccess() {
        return false;
    }

    @Override
    public String getServicePostfix() {
        return String.format(APPROVE_CLAIM_AUTH_CODE_REQUEST_URL_POSTFIX, id);
    }

    @Override
    public String getRequestType() {
        // Returns the fully qualified class name instead of a fixed string like the other
        // requests.
        return this.getClass().getName();
    }

    private void setUserId(String userId) {
        user.setUserId(userId);
    }
}
