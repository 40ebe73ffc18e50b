/*
 * Passes each of Glide's setup calls straight to one VirginGlideModule. The app module alone
 * decides Glide's options, its registered components and whether the manifest is parsed.
 */
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.telmebex.vaapp.common.media.VirginGlideModule;

/**
 * What Glide's annotation processor generates for the app's {@code @GlideModule} (this build runs no annotation
 * processor): Glide looks this class up by name and hands its options and components on to the app's module.
 */
@SuppressWarnings("deprecation")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    /**
     * Built once per wrapper, and all three calls share this instance.
     */
    private final VirginGlideModule appGlideModule;

    public GeneratedAppGlideModuleImpl(Context context) {
        appGlideModule = new VirginGlideModule();
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // Whatever the app module returns is reported unchanged; when it is false, Glide skips
        // modules declared in the manifest.
        return appGlideModule.isManifestParsingEnabled();
    }
}
