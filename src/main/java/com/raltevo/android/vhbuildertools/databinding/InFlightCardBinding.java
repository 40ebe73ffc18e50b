/*
 * Concrete InFlightCardBinding2 for a layout with no binding variables: the constructor maps one
 * view, an InFlightCardComponent, and hands it to the superclass, which exposes it as
 * inFlightCard. The dirty flags only record whether a pass is due. executeBindings clears them
 * without touching any view, so hasPendingBindings is true from construction or invalidateAll
 * until the next pass.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class InFlightCardBinding extends InFlightCardBinding2 {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  public InFlightCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private InFlightCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The cast requires the mapped view to be an InFlightCardComponent; any other view type throws
    // ClassCastException here.
    super(bindingComponent, root, 0
        , (com.telmebex.vaapp.views.inflightSegmentComponent.InFlightCardComponent) bindings[0]
        );
    this.inFlightCard.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 1 is the only flag value this binding uses.
        mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
