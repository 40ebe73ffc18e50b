/*
 * Checked exception that always holds a non-null ErrorResponse and an int code that falls back to
 * 0.
 */
package com.teltatec.signalssdk;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raltevo.android.vhbuildertools.signals.ErrorResponse;

public class SignalsException extends Exception {

    @NonNull
    private final ErrorResponse info;

    private final int errorCode;

    public SignalsException(@NonNull String message, @NonNull Throwable throwable) {
        // The Exception message becomes the cause's toString, while the given message goes into a
        // new ErrorResponse labelled UNEXPECTED_ERROR.
        super(throwable);
        this.info = new ErrorResponse("UNEXPECTED_ERROR", message);
        this.errorCode = 0;
    }

    public SignalsException(@NonNull ErrorResponse info, @Nullable Integer errorCode) {
        super(info.getMessage());
        this.info = info;
        // A null code is stored as 0, the same value the other constructor uses.
        this.errorCode = errorCode != null ? errorCode : 0;
    }


}
