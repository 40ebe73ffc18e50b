/*
 * Supplies the login manager by passing the auth client configs, the feature flag service, both
 * auth services and the config store unchanged to ServiceModule.provideLoginManager. A null result
 * makes checkNotNullFromProvides throw.
 */
package com.raltevo.android.vhbuildertools.di;

import com.raltevo.android.vhbuildertools.ciam.AuthClientConfigs;
import com.raltevo.android.vhbuildertools.service.AuthService;
import com.raltevo.android.vhbuildertools.config.AppConfigStore;
import com.raltevo.android.vhbuildertools.featureflag.FeatureFlagService2;
import com.raltevo.android.vhbuildertools.login4.LoginManager;
import com.telmebex.vaapp.domain.services.nativeAuth.AuthManager;

public abstract class ClientFeatureServiceProvider implements dagger.internal.Factory {

    public static LoginManager provide(
            ServiceModule instance,
            AuthClientConfigs clientConfig,
            FeatureFlagService2 featureFlagService,
            AuthService ciamAuthManager,
            AuthManager authManager,
            AppConfigStore config
    ) {
        // The five arguments are forwarded in their declared order, so any change to the module
        // method's parameters must be mirrored here.
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideLoginManager(clientConfig, featureFlagService, ciamAuthManager, authManager, config));
    }
}
