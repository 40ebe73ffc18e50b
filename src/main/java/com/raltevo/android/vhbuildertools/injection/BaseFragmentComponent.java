package com.raltevo.android.vhbuildertools.injection;

/**
 * Fragment-scoped component that joins the fragment scope and fragment view model factories under
 * one Hilt marker.
 */
public abstract class BaseFragmentComponent implements com.raltevo.android.vhbuildertools.components.FragmentScopeComponent,
        com.raltevo.android.vhbuildertools.viewmodel.FragmentViewModelFactories.EntryPoint,
        com.raltevo.android.vhbuildertools.hiltcomponent.HiltMarker { }
