package com.raltevo.android.vhbuildertools.providers;

import android.content.Context;

public abstract class ContextServiceProvider implements dagger.internal.Factory {
    /**
     * Builds the ThemeSource from a Context via AnalyticsModule.provideThemeSource, then passes it through Preconditions.checkNotNullFromProvides.
     */
    public static com.raltevo.android.vhbuildertools.themesource.ThemeSource provideContextService(
            AnalyticsModule instance, Context context) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideThemeSource(context));
    }
}
