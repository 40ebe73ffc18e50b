/*
 * Abstract binding for the specials_filter_fragment layout. It exposes five filter controls: two
 * FilterListLayouts for cabin and sale, two FilterLayouts for specialsFilterPos and sort, and a
 * DiscreteSeekBar for price. Each field is final and set once by the constructor. The static
 * inflate methods build the layout through the data binding runtime and cast the result to this
 * type.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltevo.android.vhbuildertools.resources.R;
import com.telmebex.vaapp.legacy.common.views.DiscreteSeekBar;
import com.telmebex.vaapp.legacy.common.views.FilterLayout;
import com.telmebex.vaapp.legacy.common.views.FilterListLayout;

public abstract class SpecialsFilterBinding extends ViewDataBinding {

    @NonNull
    public final FilterListLayout specialsFilterCabin;
    @NonNull
    public final FilterLayout specialsFilterPos;
    @NonNull
    public final DiscreteSeekBar specialsFilterPrice;
    @NonNull
    public final FilterListLayout specialsFilterSale;
    @NonNull
    public final FilterLayout specialsFilterSort;

    protected SpecialsFilterBinding(Object _bindingComponent, View _root, int _localFieldCount, FilterListLayout specialsFilterCabin, FilterLayout specialsFilterPos, DiscreteSeekBar specialsFilterPrice, FilterListLayout specialsFilterSale, FilterLayout specialsFilterSort) {
        super(_bindingComponent, _root, _localFieldCount);
        this.specialsFilterCabin = specialsFilterCabin;
        this.specialsFilterPos = specialsFilterPos;
        this.specialsFilterPrice = specialsFilterPrice;
        this.specialsFilterSale = specialsFilterSale;
        this.specialsFilterSort = specialsFilterSort;
    }

    @Deprecated
    @NonNull
    public static SpecialsFilterBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only if the runtime maps specials_filter_fragment to a subclass of this
        // type.
        return (SpecialsFilterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.specials_filter_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static SpecialsFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil, which is null unless one was set.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
