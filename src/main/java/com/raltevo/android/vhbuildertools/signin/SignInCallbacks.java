/*
 * Binder interface whose one call delivers an AuthAccountResponse for a sign-in.
 */
package com.raltevo.android.vhbuildertools.signin;

import android.os.IInterface;
import android.os.RemoteException;

public interface SignInCallbacks extends IInterface {
    void onSignInResult(AuthAccountResponse response) throws RemoteException;
}
