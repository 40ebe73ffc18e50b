/*
 * Client proxy for a remote binder service. obtainRequestParcel starts a request tagged with a
 * fixed interface descriptor, and callers then write their arguments. transactAndRead sends it as
 * transaction 1 and returns the reply, which the caller must read and recycle.
 */
package com.raltevo.android.vhbuildertools.g4;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class InstallReferrerServiceProxy implements IInterface {
    private final IBinder binder;
    private final String descriptor;

    protected InstallReferrerServiceProxy(IBinder binder) {
        this.binder = binder;
        this.descriptor = "com.google.android.finsky.externalreferrer.IGetInstallReferrerService";
    }

    protected final Parcel obtainRequestParcel() {
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken(this.descriptor);
        return obtain;
    }
    @Override
    public final IBinder asBinder() {
        return this.binder;
    }

    protected final Parcel transactAndRead(Parcel request) throws
            RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.binder.transact(1, request, reply, 0);
            reply.readException();
        } catch (RuntimeException exception) {
            reply.recycle();
            throw exception;
        } finally {
            // The request is recycled on every path, so callers must not reuse it after this call.
            request.recycle();
        }
        return reply;
    }
}
