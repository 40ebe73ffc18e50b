/*
 * Abstract data-binding base for a layout with a RecyclerView, a Toolbar and a
 * CollapsingToolbarLayout; a concrete subclass finds those three views and passes them to the
 * constructor, which keeps them as public final fields.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class BookBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView bookRecycler;

    @NonNull
    public final Toolbar bookToolbar;

    @NonNull
    public final CollapsingToolbarLayout bookToolbarLayout;

    /**
     * _localFieldCount goes straight to ViewDataBinding as the number of observable fields the
     * subclass will track.
     */
    protected BookBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView bookRecycler, Toolbar bookToolbar, CollapsingToolbarLayout bookToolbarLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bookRecycler = bookRecycler;
        this.bookToolbar = bookToolbar;
        this.bookToolbarLayout = bookToolbarLayout;
    }
}
