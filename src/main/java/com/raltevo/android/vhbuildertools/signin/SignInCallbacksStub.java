/*
 * Binder receiver for sign-in callbacks. The constructor passes the interface descriptor to
 * InterfaceStub, and dispatchRequest decodes each incoming call by its code, reading the arguments
 * in order from the parcel. Only the AuthAccountResponse call reaches subclass code, through
 * onSignInResult, and DefaultSignInCallbacks gives that method an empty body.
 */
package com.raltevo.android.vhbuildertools.signin;

import android.os.Parcel;
import android.os.RemoteException;

import com.raltevo.android.vhbuildertools.locationinternal.InterfaceStub;
import com.raltevo.android.vhbuildertools.locationinternal.ParcelHelper;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

/**
 * Binder stub that receives sign-in callbacks.
 */
public abstract class SignInCallbacksStub extends InterfaceStub implements SignInCallbacks {
    public SignInCallbacksStub() {
        super("com.google.android.gms.signin.internal.ISignInCallbacks");
    }

    @Override
    protected final boolean dispatchRequest(int code, Parcel in, Parcel out, int flags) throws RemoteException {
        // Every known call is read in full, but only code 8 is forwarded.
        switch (code) {
            // Arguments are read in the order they were written: here a ConnectionResult, then a
            // SignInResponse, are decoded and then dropped.
            case 3:
                ConnectionResult outcome = (ConnectionResult) ParcelHelper.readParcelable(in, ConnectionResult.CREATOR);
                SignInResponse response = (SignInResponse) ParcelHelper.readParcelable(in, SignInResponse.CREATOR);
                // Every case must call enforceNoDataAvail after reading its arguments; leftover bytes
                // mean a mismatched call.
                ParcelHelper.enforceNoDataAvail(in);
                break;
            case 4:
                Status status2 = (Status) ParcelHelper.readParcelable(in, Status.CREATOR);
                ParcelHelper.enforceNoDataAvail(in);
                break;
            case 6:
                Status status3 = (Status) ParcelHelper.readParcelable(in, Status.CREATOR);
                ParcelHelper.enforceNoDataAvail(in);
                break;
            case 7:
                Status status4 = (Status) ParcelHelper.readParcelable(in, Status.CREATOR);
                GoogleSignInAccount account = (GoogleSignInAccount) ParcelHelper.readParcelable(in, GoogleSignInAccount.CREATOR);
                ParcelHelper.enforceNoDataAvail(in);
                break;
            // The leftover-data check runs before onSignInResult, so the callback only sees a
            // response after the whole argument list has been read.
            case 8:
                AuthAccountResponse response2 = (AuthAccountResponse) ParcelHelper.readParcelable(in, AuthAccountResponse.CREATOR);
                ParcelHelper.enforceNoDataAvail(in);
                onSignInResult(response2);
                break;
            case 9:
                ScopeTokenResponse response3 = (ScopeTokenResponse) ParcelHelper.readParcelable(in, ScopeTokenResponse.CREATOR);
                ParcelHelper.enforceNoDataAvail(in);
                break;
            // Codes outside 3, 4, 6, 7, 8 and 9, such as 5, return false with nothing written to
            // the reply.
            default:
                return false;
        }
        // Written only after a handled call returns normally; if onSignInResult throws, this line
        // is skipped.
        out.writeNoException();
        return true;
    }
}
