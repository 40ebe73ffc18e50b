/*
 * Serializes and restores a GetServiceRequest as one safe-parcel object whose fields 1 to 14
 * follow its constructor's parameter order. writeToParcel is static and package-private and takes
 * the request as an argument; createFromParcel reads the same ids back. Both sides must agree on
 * each id: changing one without the other sends a value into the wrong parameter, or has it
 * skipped as unknown.
 */
package com.raltevo.android.vhbuildertools.gmsclient;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Writes a GetServiceRequest as safe-parcel fields 1 to 14, in its constructor's order, and reads
 * it back.
 */
public final class GetServiceRequestCreator implements Parcelable.Creator<GetServiceRequest> {

    static void writeToParcel(GetServiceRequest request, Parcel out, int flags) {
        // Reserves the object header and returns its position. finishObjectHeader then writes the
        // total size there, which the reader's validateObjectHeader uses to find the end, so every
        // field must be written between the two calls.
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 1, request.versionCode);
        SafeParcelWriter.writeInt(out, 2, request.minVersion);
        SafeParcelWriter.writeInt(out, 3, request.maxVersion);
        // Because the last argument is false, a null string, binder, array, bundle or parcelable
        // is left out entirely rather than written as null. The reader then keeps its null default
        // for that id.
        SafeParcelWriter.writeString(out, 4, request.packageName, false);
        SafeParcelWriter.writeIBinder(out, 5, request.accountAccessor, false);
        SafeParcelWriter.writeTypedArray(out, 6, request.scopes, flags, false);
        SafeParcelWriter.writeBundle(out, 7, request.extras, false);
        SafeParcelWriter.writeParcelable(out, 8, request.account, flags, false);
        SafeParcelWriter.writeTypedArray(out, 9, request.features, flags, false);
        SafeParcelWriter.writeTypedArray(out, 10, request.extraFeatures, flags, false);
        // Booleans and ints are always written, so false and 0 read back as written.
        SafeParcelWriter.writeBoolean(out, 11, request.useCallerIdentity);
        SafeParcelWriter.writeInt(out, 12, request.apiVersion);
        SafeParcelWriter.writeBoolean(out, 13, request.forceResolution);
        // The attribution tag is read through its getter, while every other value comes straight
        // from a field.
        SafeParcelWriter.writeString(out, 14, request.getAttributionTag(), false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }

    @Override
    @NonNull
    public GetServiceRequest createFromParcel(@NonNull Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // These are the defaults for any id the parcel lacks; for example, a null packageName on
        // the write side leaves id 4 out, and packageName stays null here.
        int versionCode = 0, minVersion = 0, maxVersion = 0, apiVersion = 0;
        String packageName = null, attributionTag = null;
        IBinder accountAccessor = null;
        Scope[] scopes = null;
        Bundle extras = null;
        Account account = null;
        Feature[] features = null, extraFeatures = null;
        boolean useCallerIdentity = false, forceResolution = false;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // Matching is by id, not position, so the order of fields in the parcel does not
            // matter; if an id repeats, the last value read wins.
            switch (SafeParcelReader.getFieldId(header)) {
                case 1: versionCode = SafeParcelReader.readInt(parcel, header); break;
                case 2: minVersion = SafeParcelReader.readInt(parcel, header); break;
                case 3: maxVersion = SafeParcelReader.readInt(parcel, header); break;
                case 4: packageName = SafeParcelReader.createString(parcel, header); break;
                case 5: accountAccessor = SafeParcelReader.readIBinder(parcel, header); break;
                case 6: scopes = SafeParcelReader.createTypedArray(parcel, header, Scope.CREATOR); break;
                case 7: extras = SafeParcelReader.createBundle(parcel, header); break;
                case 8: account = SafeParcelReader.createParcelable(parcel, header, Account.CREATOR); break;
                case 9: features = SafeParcelReader.createTypedArray(parcel, header, Feature.CREATOR); break;
                case 10: extraFeatures = SafeParcelReader.createTypedArray(parcel, header, Feature.CREATOR); break;
                case 11: useCallerIdentity = SafeParcelReader.readBoolean(parcel, header); break;
                case 12: apiVersion = SafeParcelReader.readInt(parcel, header); break;
                case 13: forceResolution = SafeParcelReader.readBoolean(parcel, header); break;
                case 14: attributionTag = SafeParcelReader.createString(parcel, header); break;
                // An unknown id is skipped by the size in its header, so a parcel with ids above
                // 14 still reads.
                default: SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // Throws if reading ended past the object's end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The arguments go in field-id order, 1 to 14.
        return new GetServiceRequest(versionCode, minVersion, maxVersion, packageName, accountAccessor, scopes, extras,
                account, features, extraFeatures, useCallerIdentity, apiVersion, forceResolution, attributionTag);
    }

    @Override
    @NonNull
    public GetServiceRequest[] newArray(int size) {
        return new GetServiceRequest[size];
    }
}
