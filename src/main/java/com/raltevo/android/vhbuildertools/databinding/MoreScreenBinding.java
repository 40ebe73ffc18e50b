/*
 * Abstract binding for the more_fragment layout. It exposes the recycler, toolbar and collapsing
 * toolbar layout as final non-null fields, each set once by the constructor. The static inflate
 * methods build that layout through the data binding runtime and cast the result to this type.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.raltevo.android.vhbuildertools.resources.R;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class MoreScreenBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView moreRecycler;
    @NonNull
    public final Toolbar moreToolbar;
    @NonNull
    public final CollapsingToolbarLayout moreToolbarLayout;

    protected MoreScreenBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView moreRecycler, Toolbar moreToolbar, CollapsingToolbarLayout moreToolbarLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.moreRecycler = moreRecycler;
        this.moreToolbar = moreToolbar;
        this.moreToolbarLayout = moreToolbarLayout;
    }

    @Deprecated
    @NonNull
    public static MoreScreenBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only if the runtime maps more_fragment to a subclass of this type. The
        // component may be null.
        return (MoreScreenBinding) ViewDataBinding.inflateInternal(inflater, R.layout.more_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static MoreScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses whatever default component DataBindingUtil holds, which is null unless one was set.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
