package com.raltevo.android.vhbuildertools.injection;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Component made for each view model that Hilt's view-model factory creates: it holds the providers of the
 * view models, keyed by class, from which the factory builds the one asked for.
 */
public abstract class ViewModelC implements ViewModelComponent,
        HiltViewModelFactory.ViewModelFactoriesEntryPoint,
        GeneratedComponent {
}
