package com.raltevo.android.vhbuildertools.providers;

import android.content.Context;

public final class ContextServiceProvider implements com.raltevo.android.vhbuildertools.gg.f {
    /**
     * Builds the ThemeSource from a Context via AnalyticsModule.b, then passes it through gg.e.d.
     */
    public static com.raltevo.android.vhbuildertools.themesource.ThemeSource provideContextService(
            AnalyticsModule instance, Context context) {
        return com.raltevo.android.vhbuildertools.gg.e.d(instance.b(context));
    }
}
