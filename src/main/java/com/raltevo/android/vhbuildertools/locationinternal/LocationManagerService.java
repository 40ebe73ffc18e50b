/*
 * Binder interface to the remote location manager service, implemented on the client by
 * LocationManagerServiceProxy, where each method is one synchronous transaction. Methods that take
 * a StatusCallback or LocationStatusCallback send it as a binder the service can call back on. The
 * rest return a value directly, either a Location or a CancelToken.
 */
package com.raltevo.android.vhbuildertools.locationinternal;

import android.location.Location;
import android.os.IInterface;
import android.os.RemoteException;

import com.raltevo.android.vhbuildertools.apiinternal.StatusCallback;
import com.raltevo.android.vhbuildertools.commoninternal.CancelToken;
import com.google.android.gms.location.CurrentLocationRequest;
import com.google.android.gms.location.LastLocationRequest;
import com.google.android.gms.location.LocationRequest;

public interface LocationManagerService extends IInterface {
	@Deprecated
	void clearRequests(LocationRequestUpdate locationRequestUpdate) throws RemoteException;

	void flushLocations(LocationReceiver locationReceiver, StatusCallback statusCallback) throws RemoteException;

	@Deprecated
	CancelToken getCurrentLocation(CurrentLocationRequest currentLocationRequest, LocationStatusCallback locationStatusCallback) throws RemoteException;

	@Deprecated
	Location getLastLocation() throws RemoteException;

	/**
	 * Unlike getCurrentLocation, this passes a LocationReceiver instead of a status callback.
	 */
	CancelToken getLocationProvider(CurrentLocationRequest currentLocationRequest, LocationReceiver locationReceiver) throws RemoteException;

	@Deprecated
	void requestActivityUpdates(LastLocationRequest lastLocationRequest, LocationStatusCallback locationStatusCallback) throws RemoteException;

	void requestLocationUpdates(LocationReceiver locationReceiver, LocationRequest locationRequest, StatusCallback statusCallback) throws RemoteException;

	void setMockMode(LastLocationRequest lastLocationRequest, LocationReceiver locationReceiver) throws RemoteException;
}
