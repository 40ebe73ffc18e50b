package com.raltevo.android.vhbuildertools.ag;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/**
 * Builder of an activity-retained component: Hilt's retained builder, whose saved-state holder setter the
 * component also offers under the names a and setSavedStateHandleHolder.
 */
public interface b extends ActivityRetainedComponentBuilder {
    b a(SavedStateHandleHolder savedStateHandleHolder);

    b setSavedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder);
}
