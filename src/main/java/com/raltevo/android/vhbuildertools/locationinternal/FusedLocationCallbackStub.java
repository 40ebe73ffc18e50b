/*
 * Receiving side of FusedLocationCallback: transaction 1 reads a StatusResult, requires no
 * trailing data and calls onResult, and transaction 2 calls onComplete; subclasses supply both
 * callbacks.
 */
package com.raltevo.android.vhbuildertools.locationinternal;

import android.os.Parcel;
import android.os.RemoteException;

public abstract class FusedLocationCallbackStub extends InterfaceStub implements FusedLocationCallback {
	public FusedLocationCallbackStub() {
		super("com.google.android.gms.location.internal.IFusedLocationProviderCallback");
	}

	@Override
	protected final boolean dispatchRequest(int i, Parcel parcel, Parcel reply, int flags) throws RemoteException {
		if (i == 1) {
			StatusResult statusResult = (StatusResult) ParcelHelper.readParcelable(parcel, StatusResult.CREATOR);
			ParcelHelper.enforceNoDataAvail(parcel);
			onResult(statusResult);
		} else if (i != 2) {
			return false;
		} else {
			onComplete();
		}
		return true;
	}
}
