package com.raltevo.android.vhbuildertools.injection;

/**
 * Fragment-scoped component that joins the fragment scope, the fragments' injectors and the fragment view model
 * factories under one Hilt marker.
 */
public abstract class BaseFragmentComponent implements dagger.hilt.android.components.FragmentComponent,
        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint,
        NativeFlightSearchFragmentInjector,
        SpecialsFilterFragmentInjector,
        RangeCalendarFragmentInjector,
        LocationInputFragmentInjector,
        HomeFragmentInjector,
        com.raltevo.android.vhbuildertools.boardingpass.BoardingPassesFragmentInjector,
        com.raltevo.android.vhbuildertools.fare.SearchFragmentEntryPoint,
        com.raltevo.android.vhbuildertools.more.MoreFragmentInjector,
        com.raltevo.android.vhbuildertools.tripslist.TripsListInjector,
        dagger.hilt.internal.GeneratedComponent { }
