/*
 * Shows an AisleItem's row as the text and its description as the content description of one
 * TextView. setAisleItem or setVariable(1) stores the item, sets dirty bit 0x1 and asks for a
 * rebind. executeBindings later takes and clears the flags under the lock and applies both strings
 * when bit 0x1 or 0x2 is set.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.raltevo.android.vhbuildertools.seatmap2.AisleItem;

public class AisleItemTextBinding extends AisleItemBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  @NonNull
  private final android.widget.TextView aisleItemText;

  public AisleItemTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings with a count of 1 yields a one-slot array whose only entry is the TextView
    // stored below.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private AisleItemTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.aisleItemText = (android.widget.TextView) bindings[0];
    this.aisleItemText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 marks a full refresh. Assigning instead of OR-ing drops a pending 0x1, which
        // does no harm because executeBindings tests both bits together.
        mDirtyFlags = 2;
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
    if (1 == variableId) {
      setAisleItem((AisleItem) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setAisleItem(@Nullable AisleItem AisleItem) {
    this.mAisleItem = AisleItem;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    AisleItem aisleItem = mAisleItem;
    java.lang.String description = null;
    java.lang.String row = null;

    // Mask 0x3 covers both bits: after setAisleItem the flags are 0x1 and after invalidateAll they
    // are 0x2, and 0x1 & 0x3 and 0x2 & 0x3 are both non-zero, so the views update in either case;
    // a null item leaves both strings null and clears them.
    if ((dirtyFlags & 0x3L) != 0) {
      // read aisleItem
      if (aisleItem != null) {
        // read aisleItem.description
        description = aisleItem.getDescription();
        // read aisleItem.row
        row = aisleItem.getRow();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // content descriptions need API level 4
      if (getBuildSdkInt() >= 4) {
        this.aisleItemText.setContentDescription(description);
      }
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.aisleItemText, row);
    }
  }
  /**
   * All bits start set, and the constructor's invalidateAll then replaces them with 2.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
