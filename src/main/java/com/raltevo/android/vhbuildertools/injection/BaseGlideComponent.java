package com.raltevo.android.vhbuildertools.injection;

import com.raltevo.android.vhbuildertools.appinit.InitializerEntryPoints;
import com.telmebex.vaapp.media.VirginGlideModule;

/**
 * Application-scoped component that also exposes the Glide, retry receiver, app, startup and
 * initializer entry points, so each can look up the same app graph.
 */
public abstract class BaseGlideComponent implements AppComponent,
        VirginGlideModule.GlideEntryPoint,
        com.raltevo.android.vhbuildertools.notification2.RetryReceiverComponent,
        com.raltevo.android.vhbuildertools.appscope.AppEntryPoints.EntryPoint,
        com.raltevo.android.vhbuildertools.appinit.AppStartupEntryPoints.EntryPoint,
        InitializerEntryPoints.EntryPoint,
        com.raltevo.android.vhbuildertools.hiltcomponent.HiltMarker
{
}
