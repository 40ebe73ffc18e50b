/*
 * Sends FusedLocationCallback calls across binder: onResult writes the StatusResult as transaction
 * 1, and onComplete sends a request holding only the token as transaction 2, matching the codes
 * FusedLocationCallbackStub dispatches on.
 */
package com.raltevo.android.vhbuildertools.locationinternal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class FusedLocationCallbackProxy extends BaseProxy implements FusedLocationCallback {
	FusedLocationCallbackProxy(IBinder iBinder) {
		super(iBinder, "com.google.android.gms.location.internal.IFusedLocationProviderCallback");
	}

	@Override
	public final void onResult(StatusResult statusResult) throws RemoteException {
		Parcel request = createRequestParcel();
		ParcelHelper.writeParcelable(request, statusResult);
		transactAndRecycle(1, request);
	}

	@Override
	public final void onComplete() throws RemoteException {
		transactAndRecycle(2, createRequestParcel());
	}
}
