/*
 * Binds a cart screen whose CoordinatorLayout root holds a CardButton, a Toolbar and a
 * RecyclerView. The CardButton gets its one click listener on a full rebind. A click reaches
 * onViewClicked, which calls the function last given to setOnCheckoutClicked with true. The
 * Toolbar and RecyclerView are only handed to the superclass; no binding expression here writes to
 * them.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ViewCartActivityBinding extends CartBinding implements com.raltevo.android.vhbuildertools.clicklistener.ClickListener.ViewClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final com.telmebex.vaapp.legacy.common.views.CardButton mboundView1;
    /**
     * Created once in the constructor with source id 1; onViewClicked does not consult the id.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback69;
    private long mDirtyFlags = -1L;

    public ViewCartActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root, the CardButton, the Toolbar and the RecyclerView. The last two are
        // located by id through sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewCartActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.telmebex.vaapp.legacy.common.views.CardButton) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback69 = new com.raltevo.android.vhbuildertools.clicklistener.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onViewClicked(int sourceId, android.view.View callbackArg_0) {
        // The field is read at click time, so a function set after binding still takes effect.
        // With none set, the click does nothing, and the Unit result is dropped.
        kotlin.jvm.functions.Function1<java.lang.Boolean, kotlin.Unit> onRefreshListener = this.onRefreshListener;
        if (onRefreshListener != null) {
            kotlin.Unit ret = onRefreshListener.invoke(true);
        }
    }
    public void setOnCheckoutClicked(@Nullable kotlin.jvm.functions.Function1<java.lang.Boolean, kotlin.Unit> OnCheckoutClicked) {
        // Stores into the onRefreshListener field that onViewClicked reads, then sets bit 0x1 and
        // requests a rebind.
        this.onRefreshListener = OnCheckoutClicked;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Only a full rebind (0x2) attaches the listener, since the listener object never changes.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback69);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 64 is the id setOnCheckoutClicked notifies. Because of erasure, only the Function1 type
        // is checked at runtime, not its Boolean and Unit type arguments.
        if (64 == variableId) {
            setOnCheckoutClicked((kotlin.jvm.functions.Function1<java.lang.Boolean, kotlin.Unit>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        sIncludes = null;
        // The Toolbar and list have no binding expressions, so mapBindings finds them by id and
        // puts them in slots 2 and 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.raltevo.android.vhbuildertools.Id.cartToolbar, 2);
        sViewsWithIds.put(com.raltevo.android.vhbuildertools.Id.cartList, 3);
    }
}
