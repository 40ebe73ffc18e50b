/*
 * Client-side proxy for the sign-in service binder. signIn sends a ResolveAccountRequest together
 * with the callback as call code 12.
 */
package com.raltevo.android.vhbuildertools.signin;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.raltevo.android.vhbuildertools.locationinternal.BaseProxy;
import com.raltevo.android.vhbuildertools.locationinternal.ParcelHelper;

public final class SignInServiceProxy extends BaseProxy implements IInterface {
    SignInServiceProxy(IBinder binder) {
        super(binder, "com.google.android.gms.signin.internal.ISignInService");
    }

    public final void signIn(ResolveAccountRequest request, SignInCallbacks callback) throws RemoteException {
        Parcel parcel = createRequestParcel();
        // The request goes first and the callback second, and the receiving side must read them in
        // that same order.
        ParcelHelper.writeParcelable(parcel, request);
        ParcelHelper.writeInterface(parcel, callback);
        transactAndRecycle(12, parcel);
    }
}
