/*
 * Holds typed references to a list screen's coordinator layout, recycler view and toolbar, which a
 * subclass constructor sets once; it has no bindable variables and no inflate helpers.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListContainerBinding extends ViewDataBinding {

    public final CoordinatorLayout listContainer;

    public final RecyclerView listRecycler;

    public final Toolbar listToolbar;

    /**
     * Passes the component, the root and the observed-field count on to ViewDataBinding, then
     * keeps the three views.
     */
    protected ListContainerBinding(Object _bindingComponent, View _root, int _localFieldCount, CoordinatorLayout listContainer, RecyclerView listRecycler, Toolbar listToolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listContainer = listContainer;
        this.listRecycler = listRecycler;
        this.listToolbar = listToolbar;
    }
}
