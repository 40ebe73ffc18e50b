package com.raltevo.android.vhbuildertools.signin;

/**
 * Sign-in callbacks with an empty implementation for every call.
 */
public class DefaultSignInCallbacks extends SignInCallbacksStub {

    /**
     * Ignores the result; override this to act on a sign-in response.
     */
    @Override
    public void onSignInResult(AuthAccountResponse response) {
    }
}
