package com.teltatec.pingidsdkv2;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

/**
 * The type Ping one sdk error.
 */
@Keep
public class PingOneSDKError {
    /**
     * Error value passed to SDK callbacks. Code and message are fixed at construction, and
     * userInfo starts empty.
     */
    private final int code;

    private final String message;

    private final Map<String, String> userInfo = new HashMap<>();

    /**
     * Instantiates a new Ping one sdk error.
     *
     * @param code    the code
     * @param message the message
     */
    public PingOneSDKError(int code, @Nullable String message) {
        this.code = code;
        this.message = message;
    }

    /**
     * Gets code.
     *
     * @return the code
     */
    public int getCode() {
        return code;
    }

    /**
     * Gets message.
     *
     * @return the message
     */
    public String getMessage() {
        return message;
    }

    /**
     * Gets user info.
     *
     * @return the user info
     */
    public Map<String, String> getUserInfo() {
        // Returns the live map, not a copy, so callers can add entries that toString will then
        // print.
        return userInfo;
    }

    @NonNull
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Code=");
        sb.append(code);
        sb.append(" \"");
        sb.append(message);
        sb.append("\"");
        if (!userInfo.isEmpty()) {
            sb.append(" UserInfo={");
            // HashMap iteration order is unspecified, so key order in the output may vary.
            for (String key : userInfo.keySet()) {
                String value = userInfo.get(key);
                sb.append(" ");
                sb.append(key);
                sb.append("=");
                sb.append(value);
            }
            sb.append("}");
        }
        return sb.toString();
    }
}
