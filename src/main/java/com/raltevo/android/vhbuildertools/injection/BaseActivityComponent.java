package com.raltevo.android.vhbuildertools.injection;

/**
 * Base activity component for the Android activities.
 */
public abstract class BaseActivityComponent implements com.raltevo.android.vhbuildertools.boardingpass.BoardingPassInjector,
        com.raltevo.android.vhbuildertools.screens.ScreenInjector,
        com.raltevo.android.vhbuildertools.presentation.PresentationInjector,
        com.raltevo.android.vhbuildertools.fare.FareInjector,
        com.raltevo.android.vhbuildertools.fare.FareScreenInjector,
        com.raltevo.android.vhbuildertools.fare.FareActivityInjector,
        com.raltevo.android.vhbuildertools.legacyscreens.LegacyScreenInjector,
        com.raltevo.android.vhbuildertools.injection2.FragmentInjector,
        com.raltevo.android.vhbuildertools.trips2.TripsInjector,
        com.raltevo.android.vhbuildertools.components.ActivityScopeComponent,
        com.raltevo.android.vhbuildertools.viewmodel.ActivityViewModelFactories.EntryPoint,
        com.raltevo.android.vhbuildertools.hiltcomponent.HiltMarker
{
}
