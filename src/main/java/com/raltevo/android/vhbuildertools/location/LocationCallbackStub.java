/*
 * Decodes incoming binder transactions for the location callback and routes each one to one of
 * three abstract handlers that a subclass supplies. dispatchRequest switches on the transaction
 * code and reads any parcelable argument through ParcelHelper. It then checks that nothing is left
 * unread before calling the handler. Unknown codes return false, so the transaction is reported as
 * not handled here.
 */
package com.raltevo.android.vhbuildertools.location;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;
import com.raltevo.android.vhbuildertools.locationinternal.InterfaceStub;
import com.raltevo.android.vhbuildertools.locationinternal.ParcelHelper;

/**
 * Receiving end of the location callback's binder calls (locationinternal.LocationCallbackTransport):
 * 1 a location result, 2 a change of availability, 3 the end of the updates.
 */
public abstract class LocationCallbackStub extends InterfaceStub {
	protected LocationCallbackStub() {
		super("com.google.android.gms.location.internal.ILocationCallback");
	}

	public abstract void onLocationResult(LocationResult locationResult) throws RemoteException;

	public abstract void onLocationAvailability(LocationAvailability locationAvailability) throws RemoteException;

	public abstract void onFinished() throws RemoteException;

	@Override
	protected final boolean dispatchRequest(int i, Parcel parcel, Parcel reply, int flags) throws RemoteException {
		if (i == 1) {
			// A presence flag of 0 yields null, which is still passed on to onLocationResult.
			LocationResult result = (LocationResult) ParcelHelper.readParcelable(parcel, LocationResult.CREATOR);
			// The check runs before the handler, so a transaction with extra data throws
			// BadParcelableException and the handler never runs.
			ParcelHelper.enforceNoDataAvail(parcel);
			onLocationResult(result);
		} else if (i == 2) {
			LocationAvailability availability = (LocationAvailability) ParcelHelper.readParcelable(parcel, LocationAvailability.CREATOR);
			ParcelHelper.enforceNoDataAvail(parcel);
			onLocationAvailability(availability);
		} else if (i == 3) {
			// Code 3 carries no arguments, so nothing is read or checked.
			onFinished();
		} else {
			return false;
		}
		return true;
	}
}
