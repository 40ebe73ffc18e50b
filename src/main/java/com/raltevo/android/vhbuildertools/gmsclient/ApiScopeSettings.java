/*
 * Holds the set of scopes that one API requests. The constructor keeps the caller's own set rather
 * than a copy, so later changes to that set show here.
 */
package com.raltevo.android.vhbuildertools.gmsclient;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Scope;

import java.util.Set;

/**
 * The scopes that one API of a client asks for (ClientSettings' per-API map).
 */
public final class ApiScopeSettings {
    public final Set<Scope> scopes;

    public ApiScopeSettings(@NonNull Set<Scope> scopes) {
        this.scopes = scopes;
    }
}
