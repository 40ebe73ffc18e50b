/*
 * Binder callback interface: onResult delivers a StatusResult and onComplete carries no data; a
 * proxy and stubs in this package implement it.
 */
package com.raltevo.android.vhbuildertools.locationinternal;

import android.os.IInterface;
import android.os.RemoteException;

public interface FusedLocationCallback extends IInterface {
	void onComplete() throws RemoteException;

	void onResult(StatusResult statusResult) throws RemoteException;
}
