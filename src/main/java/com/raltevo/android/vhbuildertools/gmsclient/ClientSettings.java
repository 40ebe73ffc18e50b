/*
 * Holds the settings a client connects with: account, package name, attribution tag, options and
 * scopes. The constructor replaces null inputs with empty or default values. It also computes once
 * the union of the base scopes and every per-API scope set. After construction only sessionId can
 * change. Builder covers a subset of the inputs and fixes the rest.
 */
package com.raltevo.android.vhbuildertools.gmsclient;

import android.accounts.Account;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArraySet;

import com.google.android.gms.common.api.Scope;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class ClientSettings {
    private final Account account;
    private final Set allScopes;
    private final String attributionTag;
    private final com.raltevo.android.vhbuildertools.options.ClientOptions clientOptions;
    private final int gravity;
    private final String packageName;
    private final Set scopes;
    private final Map scopesByApi;
    private Integer sessionId;
    private final View view;

    public ClientSettings(Account account, @NonNull Set set, @NonNull Map map, int gravityForViewPopups, View decorView, @NonNull String packageName, @NonNull String attributionTag, com.raltevo.android.vhbuildertools.options.ClientOptions clientOptions, boolean includeApiScopesForSignIn) {
        this.account = account;
        // unmodifiableSet wraps the caller's set rather than copying it, so later changes to that
        // set still show through getScopes.
        this.scopes = set == null ? Collections.EMPTY_SET : Collections.unmodifiableSet(set);
        if (map == null) {
            map = Collections.EMPTY_MAP;
        }
        // The map is kept as given; getScopesForApi reads it on every call.
        this.scopesByApi = map;
        this.view = decorView;
        this.gravity = gravityForViewPopups;
        this.packageName = packageName;
        this.attributionTag = attributionTag;
        this.clientOptions = clientOptions == null ? com.raltevo.android.vhbuildertools.options.ClientOptions.DEFAULT : clientOptions;
        HashSet combinedScopes = new HashSet(this.scopes);
        // Every map value must be an ApiScopeSettings, or the cast throws. Example: base scopes
        // {A} and one API with scopes {B} give allScopes {A, B}.
        for (ApiScopeSettings settings : (Collection<ApiScopeSettings>) map.values()) {
            combinedScopes.addAll(settings.scopes);
        }
        this.allScopes = Collections.unmodifiableSet(combinedScopes);
    }

    @Nullable
    public Account getAccount() {
        return this.account;
    }

    @Deprecated
    @Nullable
    public String getAccountName() {
        Account account = this.account;
        if (account != null) {
            return account.name;
        }
        return null;
    }

    @NonNull
    public Account getAccountOrDefault() {
        Account account = this.account;
        // With no account set, a new placeholder Account is built on each call instead of
        // returning null.
        return account != null ? account : new Account("<<default account>>", "com.google");
    }

    @NonNull
    public Set<Scope> getAllScopes() {
        return this.allScopes;
    }

    @NonNull
    public Set<Scope> getScopesForApi(@NonNull com.google.android.gms.common.api.Api<?> api) {
        ApiScopeSettings settings = (ApiScopeSettings) this.scopesByApi.get(api);
        // A missing API, or one with no extra scopes, gets the unmodifiable base set itself;
        // otherwise a new HashSet holding the union is returned, so callers get two kinds of set.
        if (settings == null || settings.scopes.isEmpty()) {
            return this.scopes;
        }
        HashSet combinedScopes = new HashSet(this.scopes);
        combinedScopes.addAll(settings.scopes);
        return combinedScopes;
    }

    @NonNull
    public String getPackageName() {
        return this.packageName;
    }

    @NonNull
    public Set<Scope> getScopes() {
        return this.scopes;
    }

    @NonNull
    public final com.raltevo.android.vhbuildertools.options.ClientOptions getClientOptions() {
        return this.clientOptions;
    }

    @Nullable
    public final Integer getSessionId() {
        return this.sessionId;
    }

    @Nullable
    public final String getAttributionTag() {
        return this.attributionTag;
    }

    /**
     * Only sessionId is written after construction; getSessionId returns null until this is
     * called.
     */
    public final void setSessionId(@NonNull Integer sessionId) {
        this.sessionId = sessionId;
    }

    public static final class Builder {
        private Account account;
        private ArraySet scopes;
        private String packageName;
        private String attributionTag;
        /**
         * Builder has no setter for options, so every built instance uses ClientOptions.DEFAULT.
         */
        private final com.raltevo.android.vhbuildertools.options.ClientOptions clientOptions = com.raltevo.android.vhbuildertools.options.ClientOptions.DEFAULT;

        @NonNull
        public ClientSettings build() {
            // Builds with no per-API map, gravity 0 and no view; if addScopes was never called,
            // scopes is null and the constructor turns it into an empty set.
            return new ClientSettings(account, scopes, null, 0, null, packageName, attributionTag, clientOptions, false);
        }

        @NonNull
        public Builder setPackageName(@NonNull String packageName) {
            this.packageName = packageName;
            return this;
        }

        @NonNull
        public final Builder addScopes(@NonNull Collection<? extends Scope> collection) {
            // The ArraySet is created on first use; adding a scope twice keeps one copy.
            if (scopes == null) {
                scopes = new ArraySet();
            }
            scopes.addAll(collection);
            return this;
        }

        @NonNull
        public final Builder setAccount(Account account) {
            this.account = account;
            return this;
        }

        @NonNull
        public final Builder setAttributionTag(@NonNull String attributionTag) {
            this.attributionTag = attributionTag;
            return this;
        }
    }

}
