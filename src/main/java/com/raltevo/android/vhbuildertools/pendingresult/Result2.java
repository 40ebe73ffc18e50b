/*
 * Extends the Play services Result, redeclaring getStatus with a non-null annotation.
 */
package com.raltevo.android.vhbuildertools.pendingresult;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public interface Result2 extends Result {

    @NonNull Status getStatus();

}
