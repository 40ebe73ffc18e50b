package com.raltevo.android.vhbuildertools.identity;

import android.app.PendingIntent;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raltevo.android.vhbuildertools.tasks.ValueObservable;
import com.google.android.gms.common.api.ApiException;

/**
 * Sign-in entry points; each result is delivered through a ValueObservable rather than returned
 * directly.
 */
public interface IdentityClient {

    @Deprecated
    @NonNull
    SignInCredential getSignInCredentialFromIntent(@Nullable Intent intent) throws ApiException;

    @Deprecated
    @NonNull
    ValueObservable<PendingIntent> getSignInIntent(@NonNull PasswordRequest passwordRequest);

    @Deprecated
    @NonNull
    ValueObservable<ResolveRequest> beginSignIn(@NonNull BeginSignInRequest beginSignInRequest);

    @Deprecated
    @NonNull
    ValueObservable<Void> signOut();
}
