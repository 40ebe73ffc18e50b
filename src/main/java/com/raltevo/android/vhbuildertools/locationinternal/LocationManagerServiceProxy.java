/*
 * Client proxy for the location manager service: each method writes its arguments in a fixed order
 * after the descriptor token and sends one transaction with its own code. Methods that return
 * something read that value from the reply before recycling it. The argument order and codes must
 * match what the service reads, so swapping two writes breaks the call even though it still
 * compiles.
 */
package com.raltevo.android.vhbuildertools.locationinternal;

import android.location.Location;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.raltevo.android.vhbuildertools.apiinternal.StatusCallback;
import com.raltevo.android.vhbuildertools.commoninternal.CancelToken;
import com.google.android.gms.location.CurrentLocationRequest;
import com.google.android.gms.location.LastLocationRequest;
import com.google.android.gms.location.LocationRequest;

public final class LocationManagerServiceProxy extends BaseProxy implements LocationManagerService {
	LocationManagerServiceProxy(IBinder iBinder) {
		super(iBinder, "com.google.android.gms.location.internal.IGoogleLocationManagerService");
	}

	@Override
	public final void flushLocations(LocationReceiver locationReceiver, StatusCallback statusCallback) throws RemoteException {
		Parcel createRequestParcel = createRequestParcel();
		ParcelHelper.writeParcelable(createRequestParcel, locationReceiver);
		// Sent as a binder so the service can call the StatusCallback back in this process.
		ParcelHelper.writeStrongInterface(createRequestParcel, statusCallback);
		transactAndRecycle(89, createRequestParcel);
	}

	@Override
	public final CancelToken getCurrentLocation(CurrentLocationRequest currentLocationRequest, LocationStatusCallback locationStatusCallback) throws RemoteException {
		Parcel createRequestParcel = createRequestParcel();
		ParcelHelper.writeParcelable(createRequestParcel, currentLocationRequest);
		ParcelHelper.writeStrongInterface(createRequestParcel, locationStatusCallback);
		// The reply is owned here: the token binder is read first, and the parcel is recycled only
		// afterwards.
		Parcel transactAndReadReply = transactAndReadReply(87, createRequestParcel);
		CancelToken cancelToken = CancelToken.Stub.asInterface(transactAndReadReply.readStrongBinder());
		transactAndReadReply.recycle();
		return cancelToken;
	}

	@Override
	public final void clearRequests(LocationRequestUpdate locationRequestUpdate) throws RemoteException {
		Parcel createRequestParcel = createRequestParcel();
		ParcelHelper.writeParcelable(createRequestParcel, locationRequestUpdate);
		// Transaction 59 carries only the update object; no reply data is read.
		transactAndRecycle(59, createRequestParcel);
	}

	@Override
	public final void setMockMode(LastLocationRequest lastLocationRequest, LocationReceiver locationReceiver) throws RemoteException {
		Parcel createRequestParcel = createRequestParcel();
		ParcelHelper.writeParcelable(createRequestParcel, lastLocationRequest);
		ParcelHelper.writeParcelable(createRequestParcel, locationReceiver);
		// Both are written as parcelables in this order; Parcel data is sequential, so the
		// receiving side reads them back the same way.
		transactAndRecycle(90, createRequestParcel);
	}

	@Override
	public final Location getLastLocation() throws RemoteException {
		// Sends only the descriptor token as transaction 7 and reads one Location parcelable from
		// the reply.
		Parcel transactAndReadReply = transactAndReadReply(7, createRequestParcel());
		Location location = (Location) ParcelHelper.readParcelable(transactAndReadReply, Location.CREATOR);
		transactAndReadReply.recycle();
		return location;
	}

	@Override
	public final CancelToken getLocationProvider(CurrentLocationRequest currentLocationRequest, LocationReceiver locationReceiver) throws RemoteException {
		Parcel createRequestParcel = createRequestParcel();
		ParcelHelper.writeParcelable(createRequestParcel, currentLocationRequest);
		ParcelHelper.writeParcelable(createRequestParcel, locationReceiver);
		// Same reply handling as getCurrentLocation, under transaction 92, with a receiver instead
		// of a status callback.
		Parcel transactAndReadReply = transactAndReadReply(92, createRequestParcel);
		CancelToken cancelToken = CancelToken.Stub.asInterface(transactAndReadReply.readStrongBinder());
		transactAndReadReply.recycle();
		return cancelToken;
	}

	@Override
	public final void requestLocationUpdates(LocationReceiver locationReceiver, LocationRequest locationRequest, StatusCallback statusCallback) throws RemoteException {
		Parcel createRequestParcel = createRequestParcel();
		// Receiver, request, then callback binder: three values read back in this order.
		ParcelHelper.writeParcelable(createRequestParcel, locationReceiver);
		ParcelHelper.writeParcelable(createRequestParcel, locationRequest);
		ParcelHelper.writeStrongInterface(createRequestParcel, statusCallback);
		transactAndRecycle(88, createRequestParcel);
	}

	@Override
	public final void requestActivityUpdates(LastLocationRequest lastLocationRequest, LocationStatusCallback locationStatusCallback) throws RemoteException {
		Parcel createRequestParcel = createRequestParcel();
		ParcelHelper.writeParcelable(createRequestParcel, lastLocationRequest);
		// The status callback goes as a strong binder; the request goes as a parcelable.
		ParcelHelper.writeStrongInterface(createRequestParcel, locationStatusCallback);
		transactAndRecycle(82, createRequestParcel);
	}
}
