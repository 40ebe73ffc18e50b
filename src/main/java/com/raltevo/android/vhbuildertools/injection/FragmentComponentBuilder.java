package com.raltevo.android.vhbuildertools.injection;

import androidx.fragment.app.Fragment;

/**
 * Builder of a fragment component: Hilt's fragment builder, whose fragment setter the component also offers
 * under the name setFragment.
 */
public interface FragmentComponentBuilder extends dagger.hilt.android.internal.builders.FragmentComponentBuilder {
    FragmentComponentBuilder setFragment(Fragment fragment);
}
