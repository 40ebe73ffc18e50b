/*
 * Declares the sign-in contract. Three methods return a Task whose result arrives asynchronously:
 * a PendingIntent, a ResolveRequest, or nothing for signOut. Turning an Intent into a
 * SignInCredential is synchronous and signals failure by throwing ApiException.
 */
package com.raltevo.android.vhbuildertools.identity;

import android.app.PendingIntent;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.common.api.ApiException;

public interface IdentityClient {

    @Deprecated
    @NonNull
    SignInCredential getSignInCredentialFromIntent(@Nullable Intent intent) throws ApiException;

    @Deprecated
    @NonNull
    Task<PendingIntent> getSignInIntent(@NonNull PasswordRequest passwordRequest);

    @Deprecated
    @NonNull
    Task<ResolveRequest> beginSignIn(@NonNull BeginSignInRequest beginSignInRequest);

    @Deprecated
    @NonNull
    Task<Void> signOut();
}
