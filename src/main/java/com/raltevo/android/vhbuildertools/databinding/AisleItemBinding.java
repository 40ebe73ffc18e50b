/*
 * Abstract binding for the aisle item layout that keeps the bindable AisleItem for a subclass to
 * write through setAisleItem and read when it updates views. The three-argument inflate passes the
 * default binding component to the four-argument one, which inflates LayoutRefs.aisleItem and
 * casts the result.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltevo.android.vhbuildertools.resources.LayoutRefs;
import com.raltevo.android.vhbuildertools.seatmap2.AisleItem;

public abstract class AisleItemBinding extends ViewDataBinding {

  /**
   * Protected and starting null, so the subclass setter and its binding pass share one copy of the
   * item.
   */
  @Bindable
  protected AisleItem mAisleItem;

  protected AisleItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount );
  }

  public abstract void setAisleItem(@Nullable AisleItem aisleItem);

  @NonNull
  public static AisleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AisleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (AisleItemBinding)inflateInternal(inflater, LayoutRefs.aisleItem, root, attachToRoot,
      component);
  }
}
