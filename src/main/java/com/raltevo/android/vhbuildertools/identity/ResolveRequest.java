/*
 * Wraps one PendingIntent in the PendingIntentHolder base and names PendingIntentRequestCreator as
 * the creator that reads it back.
 */
package com.raltevo.android.vhbuildertools.identity;

import android.app.PendingIntent;
import android.os.Parcelable;

/** The result of beginSignIn that PendingIntentRequestCreator reads: one pending intent at field id 1. */
public final class ResolveRequest extends PendingIntentHolder {

    public static final Parcelable.Creator<ResolveRequest> CREATOR = new PendingIntentRequestCreator();

    /**
     * Package-private, so only code in this package builds one.
     */
    ResolveRequest(PendingIntent pendingIntent) {
        super(pendingIntent);
    }
}
