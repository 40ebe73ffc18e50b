/*
 * Binder callback interface with one method that reports a Status together with a Location.
 */
package com.raltevo.android.vhbuildertools.locationinternal;

import android.location.Location;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public interface LocationStatusCallback extends IInterface {
	void onLocationStatus(Status status, Location location) throws RemoteException;
}
