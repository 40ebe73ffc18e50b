/*
 * Receiving side of LocationStatusCallback: only transaction 1 is handled. It reads a Status and
 * then a Location in that order, requires no trailing data, and calls onLocationStatus; any other
 * code returns false, so Binder treats it as unhandled.
 */
package com.raltevo.android.vhbuildertools.locationinternal;

import android.location.Location;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public abstract class LocationStatusCallbackStub extends InterfaceStub implements LocationStatusCallback {
	public LocationStatusCallbackStub() {
		super("com.google.android.gms.location.internal.ILocationStatusCallback");
	}

	@Override
	protected final boolean dispatchRequest(int i, Parcel parcel, Parcel reply, int flags) throws RemoteException {
		if (i != 1) {
			return false;
		}
		Status status = (Status) ParcelHelper.readParcelable(parcel, Status.CREATOR);
		Location location = (Location) ParcelHelper.readParcelable(parcel, Location.CREATOR);
		ParcelHelper.enforceNoDataAvail(parcel);
		onLocationStatus(status, location);
		return true;
	}
}
