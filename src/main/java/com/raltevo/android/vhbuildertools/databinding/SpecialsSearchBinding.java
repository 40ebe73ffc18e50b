/*
 * Gives typed access to a specials search screen: app bar, collapsing toolbar, toolbar, origin and
 * destination texts, a controls row, a swipe-refresh layout and a recycler view. Three @Bindable
 * inputs, the displayed filter criteria, the search fragment's click-listener holder and the
 * search result status, are set through abstract setters. The static inflate overloads create the
 * binding from LayoutIds.specials_search, and the short form uses DataBindingUtil's default
 * component.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.raltevo.android.vhbuildertools.flightcard3.Resource;
import com.raltevo.android.vhbuildertools.flightfilter.DisplayedFilterCriteria;
import com.raltevo.android.vhbuildertools.injection.LayoutIds;
import com.telmebex.vaapp.legacy.screens.specials.SearchFragment;

public abstract class SpecialsSearchBinding extends ViewDataBinding {

    public final AppBarLayout appBarLayout;

    public final LinearLayout controlsLayout;

    public final TextView destinationText;

    public final TextView originText;

    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout refreshLayout;

    /**
     * Holds the filter criteria shown on the screen; its setter accepts null.
     */
    @Bindable
    protected DisplayedFilterCriteria specialsSearchModel;

    public final Toolbar toolbar;

    public final CollapsingToolbarLayout toolbarLayout;

    @Bindable
    protected SearchFragment.OnViewClickListeners searchFragmentState;

    /**
     * Holds a Resource.Status value for the latest search, which its setter may also set to null.
     */
    @Bindable
    protected Resource.Status searchResultsState;

    /**
     * Each parameter carries a specialsSearch prefix and fills the field without it; for example,
     * specialsSearchRefresh becomes refreshLayout and specialsSearchRecycler becomes recyclerView.
     */
    protected SpecialsSearchBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout specialsSearchAppbarLayout, LinearLayout specialsSearchControls, TextView specialsSearchDestination, TextView specialsSearchOrigin, RecyclerView specialsSearchRecycler, SwipeRefreshLayout specialsSearchRefresh, Toolbar specialsSearchToolbar, CollapsingToolbarLayout specialsSearchToolbarLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = specialsSearchAppbarLayout;
        this.controlsLayout = specialsSearchControls;
        this.destinationText = specialsSearchDestination;
        this.originText = specialsSearchOrigin;
        this.recyclerView = specialsSearchRecycler;
        this.refreshLayout = specialsSearchRefresh;
        this.toolbar = specialsSearchToolbar;
        this.toolbarLayout = specialsSearchToolbarLayout;
    }

    public abstract void setSpecialsSearchModel(@Nullable DisplayedFilterCriteria specialsSearchModel);

    public abstract void setSearchResultsState(@Nullable Resource.Status searchResultsState);

    public abstract void setSearchFragmentState(@Nullable SearchFragment.OnViewClickListeners searchFragmentState);

    @NonNull
    public static SpecialsSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SpecialsSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates specials_search into root, attaching it only when attachToRoot is true, and
        // returns the binding for it as this type.
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.specials_search, root, attachToRoot, component);
    }
}
