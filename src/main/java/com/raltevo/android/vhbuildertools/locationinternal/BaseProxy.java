/*
 * Client-side base for the binder proxies here: a subclass gets a request from
 * createRequestParcel, which writes the descriptor token the receiving stub checks, adds its
 * arguments, and sends it with one of the two transact helpers. Each helper makes a synchronous
 * call and rethrows any exception the remote side wrote into the reply.
 */
package com.raltevo.android.vhbuildertools.locationinternal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BaseProxy implements IInterface {
	private final IBinder binder;
	private final String descriptor;

	protected BaseProxy(IBinder iBinder, String descriptor) {
		this.binder = iBinder;
		this.descriptor = descriptor;
	}

	protected final Parcel createRequestParcel() {
		Parcel request = Parcel.obtain();
		request.writeInterfaceToken(this.descriptor);
		return request;
	}

	@Override
	public final IBinder asBinder() {
		return this.binder;
	}

	// The caller owns the returned reply and must recycle it.
	protected final Parcel transactAndReadReply(int i, Parcel parcel) throws RemoteException {
		Parcel reply = Parcel.obtain();
		try {
			this.binder.transact(i, parcel, reply, 0);
			reply.readException();
			return reply;
		} catch (RuntimeException e) {
			reply.recycle();
			throw e;
		} finally {
			// The request is recycled in every case, so callers must not reuse it after the call.
			parcel.recycle();
		}
	}

	protected final void transactAndRecycle(int i, Parcel parcel) throws RemoteException {
		Parcel reply = Parcel.obtain();
		try {
			this.binder.transact(i, parcel, reply, 0);
			reply.readException();
		} finally {
			parcel.recycle();
			reply.recycle();
		}
	}
}
