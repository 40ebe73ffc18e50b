/*
 * Abstract binding that holds a RecyclerView and a Toolbar in final fields set once at
 * construction, plus a bindable Boolean callback for layout expressions to read; subclasses supply
 * all binding logic.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class CartBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView cartList;
    @NonNull
    public final Toolbar cartToolbar;
    @Bindable
    protected Function1<Boolean, Unit> onRefreshListener;

    protected CartBinding(Object bindingComponent, View view, int localFieldCount, RecyclerView recyclerView, Toolbar toolbar) {
        super(bindingComponent, view, localFieldCount);
        this.cartList = recyclerView;
        this.cartToolbar = toolbar;
    }
}
