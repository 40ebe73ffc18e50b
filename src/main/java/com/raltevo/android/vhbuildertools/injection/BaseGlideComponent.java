package com.raltevo.android.vhbuildertools.injection;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;

/**
 * Application-scoped component that also exposes the Glide client (VirginGlideModule's entry point), the upgrade provider that a
 * recreated action sheet shows (ActionSheetFragment's entry point), the retry receiver's injection and the entry points through
 * which Hilt's managers build the retained and service components, so each can look up the same app graph.
 */
public abstract class BaseGlideComponent implements AppComponent,
        com.telmebex.vaapp.common.media.VirginGlideModule.GlideEntryPoint,
        com.raltevo.android.vhbuildertools.actionsheet.ActionSheetFragment.ActionSheetEntryPoint,
        com.raltevo.android.vhbuildertools.notification2.RetryReceiverComponent,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        ServiceComponentManager.ServiceComponentBuilderEntryPoint,
        FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        dagger.hilt.components.SingletonComponent,
        dagger.hilt.internal.GeneratedComponent
{
}
