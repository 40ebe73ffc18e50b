/*
 * Abstract view holder for an activity layout with a toolbar, an app bar, an account list and a
 * fragment container inside a ConstraintLayout. It declares no bindable variables, only view
 * references fixed at construction.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

public abstract class VelocityActivityBinding2 extends ViewDataBinding {
    @NonNull
    public final RecyclerView accountRecycler;
    @NonNull
    public final ConstraintLayout activityContainer;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final FragmentContainerView fragmentContainer;
    @NonNull
    public final Toolbar toolbar;

    /**
     * Parameter order differs from field order: the recycler comes first, then the toolbar,
     * container, app bar and fragment container. Each is stored in the field named without the
     * velocity prefix.
     */
    protected VelocityActivityBinding2(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView velocityAccountRecycler, Toolbar velocityAccountToolbar, ConstraintLayout velocityActivityLayoutContainer, AppBarLayout velocityAppBar, FragmentContainerView velocityFragmentContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accountRecycler = velocityAccountRecycler;
        this.toolbar = velocityAccountToolbar;
        this.activityContainer = velocityActivityLayoutContainer;
        this.appBar = velocityAppBar;
        this.fragmentContainer = velocityFragmentContainer;
    }
}
