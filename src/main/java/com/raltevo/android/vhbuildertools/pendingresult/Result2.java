package com.raltevo.android.vhbuildertools.pendingresult;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Status;

/**
 * A result always carries a non-null Status.
 */
public interface Result2 {

    @NonNull Status getStatus();

}
