/*
 * Receiving side of the binder interfaces here: the constructor registers the stub under its
 * descriptor. onTransact checks that descriptor on user-range calls, lets Binder handle higher
 * system codes, and passes every remaining call to dispatchRequest.
 */
package com.raltevo.android.vhbuildertools.locationinternal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class InterfaceStub extends Binder implements IInterface {
	protected InterfaceStub(String descriptor) {
		attachInterface(this, descriptor);
	}

	@Override
	public final IBinder asBinder() {
		return this;
	}

	@Override
	public final boolean onTransact(int i, Parcel parcel, Parcel reply, int flags) throws RemoteException {
		// Codes above the last user transaction are system calls handled by Binder itself.
		if (i <= 16777215) {
			// Throws SecurityException if the caller's token names a different interface.
			parcel.enforceInterface(getInterfaceDescriptor());
		} else if (super.onTransact(i, parcel, reply, flags)) {
			return true;
		}
		return dispatchRequest(i, parcel, reply, flags);
	}

	protected boolean dispatchRequest(int i, Parcel parcel, Parcel reply, int flags) throws RemoteException {
		throw null;
	}
}
