/*
 * Holds an error string, an error code and a message, and can build one from a raw JSON error
 * body. parseErrorResponse deserializes the body reflectively and falls back to the caller's
 * message when parsing fails or the body has no message. It then returns a new instance with the
 * code and error filled in. The getters replace null fields with fixed defaults, so callers of the
 * getters never receive null.
 */
package com.raltevo.android.vhbuildertools.signals;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ErrorResponse {
    @Nullable
    private String error;

    @Nullable
    private String errorCode;

    @Nullable
    private String message;


    /**
     * Leaves every field null; the getters then report their defaults.
     */
    public ErrorResponse() {
        super();
    }

    public ErrorResponse(@NonNull final String errorCode, @NonNull final String message) {
        this.errorCode = errorCode;
        this.error = "";
        this.message = message;
    }

    public ErrorResponse(@Nullable final String error, @Nullable final String errorCode, @NonNull final String message) {
        // Null inputs are replaced here with the same defaults the getters use, so the stored
        // fields match what callers read.
        this.error = (error == null) ? "" : error;
        this.errorCode = (errorCode == null) ? "UNEXPECTED_ERROR" : errorCode;
        this.message = message;
    }

    static ErrorResponse parseErrorResponse(@Nullable final String str, @NonNull final String responseMessage) {
        ErrorResponse errorResponse;
        String responseError = null;
        String errorCode = null;
        String message = responseMessage;
        try {
            if (str != null) {
                errorResponse = ReflectionJsonSerializer.fromJson(str, ErrorResponse.class);
            } else {
                errorResponse = null;
            }
        } catch (Exception e) {
            // A body that fails to parse is logged and treated as if no body was given, so the
            // result falls back to the defaults and the caller's message.
            SdkLogger.logErrorWithThrowable(e, "failed to parse error response");
            errorResponse = null;
        }
        if (errorResponse != null) {
            responseError = errorResponse.getError();
            errorCode = errorResponse.getErrorCode();
            // The raw field is tested rather than getMessage(), because the getter would
            // substitute its default and never look empty; an empty or missing message in the body
            // keeps responseMessage.
            if (!TextUtils.isEmpty(errorResponse.message)) {
                message = errorResponse.getMessage();
            }
        }

        return new ErrorResponse(responseError, errorCode, message);
    }

    @NonNull
    public String getErrorCode() {
        return (errorCode != null) ? errorCode : "UNEXPECTED_ERROR";
    }

    @NonNull
    public String getError() {
        return (error != null) ? error : "";
    }

    @NonNull
    public String getMessage() {
        return (message != null) ? message : "Something went wrong";
    }

}
