/*
 * A parcelable request for a service: version range, package, account, scopes, extras, feature
 * lists, caller-identity and resolution flags, and an attribution tag. The constructor replaces
 * null arrays and extras with empty values, so those fields are never null afterwards. How the
 * account is read depends on versionCode. GetServiceRequestCreator does the parcel writing.
 */
package com.raltevo.android.vhbuildertools.gmsclient;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.AccountAccessor;
import com.google.android.gms.common.internal.IAccountAccessor;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import com.google.android.gms.common.api.Scope;

public class GetServiceRequest extends AbstractSafeParcelable {
    @NonNull
    public static final Parcelable.Creator<GetServiceRequest> CREATOR = new GetServiceRequestCreator();
    final int apiVersion;

    @Nullable
    private final String attributionTag;

    /**
     * Set only when versionCode is 2 or more; for older versions it stays null.
     */
    @Nullable
    IBinder accountAccessor;

    String packageName;

    final int maxVersion;

    final int versionCode;

    /**
     * Never null after construction; a null argument becomes EMPTY_FEATURES.
     */
    com.google.android.gms.common.Feature[] extraFeatures;

    final int minVersion;

    @Nullable
    Account account;

    com.google.android.gms.common.Feature[] features;

    Bundle extras;

    final boolean useCallerIdentity;

    boolean forceResolution;

    Scope[] scopes;

    /**
     * Shared empty arrays are used in place of null, so all requests without scopes or features
     * point to the same zero-length instance.
     */
    static final Scope[] EMPTY_SCOPES = new Scope[0];

    static final com.google.android.gms.common.Feature[] EMPTY_FEATURES = new com.google.android.gms.common.Feature[0];

    GetServiceRequest(int versionCode, int minVersion, int maxVersion, String padPackage, @Nullable IBinder accountAccessorBinder, Scope[] scopes, Bundle extras, @Nullable Account account, com.google.android.gms.common.Feature[] features, com.google.android.gms.common.Feature[] extraFeatures, boolean useCallerIdentity, int apiVersion, boolean forceResolution, @Nullable String attributionTag) {
        if (scopes == null) {
            scopes = GetServiceRequest.EMPTY_SCOPES;
        }
        if (extras == null) {
            // A fresh Bundle is made for each request rather than a shared one, because a Bundle
            // can be changed.
            extras = new Bundle();
        }
        if (features == null) {
            features = GetServiceRequest.EMPTY_FEATURES;
        }
        if (extraFeatures == null) {
            extraFeatures = GetServiceRequest.EMPTY_FEATURES;
        }
        this.versionCode = versionCode;
        this.minVersion = minVersion;
        this.maxVersion = maxVersion;
        if ("com.google.android.gms".equals(padPackage)) {
            this.packageName = "com.google.android.gms";
        } else {
            this.packageName = padPackage;
        }
        // Older request versions carry only the account accessor binder, so the account is resolved from it.
        if (versionCode < 2) {
            // The account argument is ignored here; versionCode 1 with a null accessor binder
            // gives a null account.
            Account resolvedAccount = null;
            if (accountAccessorBinder != null) {
                resolvedAccount = AccountAccessor.getAccountBinderSafe(IAccountAccessor.Stub.asInterface(accountAccessorBinder));
            }
            this.account = resolvedAccount;
        } else {
            // From version 2 on, the binder and the account are both kept as given, with no
            // lookup.
            this.accountAccessor = accountAccessorBinder;
            this.account = account;
        }
        this.scopes = scopes;
        this.extras = extras;
        this.features = features;
        this.extraFeatures = extraFeatures;
        this.useCallerIdentity = useCallerIdentity;
        this.apiVersion = apiVersion;
        this.forceResolution = forceResolution;
        this.attributionTag = attributionTag;
    }

    @Nullable
    public final String getAttributionTag() {
        return this.attributionTag;
    }

    @Override
    public final void writeToParcel(@NonNull Parcel out, int flags) {
        // GetServiceRequestCreator writes the fields, so it and this class must agree on which
        // fields exist.
        GetServiceRequestCreator.writeToParcel(this, out, flags);
    }
}
