package com.raltevo.android.vhbuildertools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltevo.android.vhbuildertools.seatmap2.ColumnItem;
import com.raltevo.android.vhbuildertools.res.R.layout;

/**
 * Base binding for layout.cabin_row_column, holding a bindable ColumnItem. Subclasses implement setItem and
 * the view updates.
 */
public abstract class ItemBinding2 extends ViewDataBinding {
  @Bindable
  protected ColumnItem item;

  protected ItemBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable ColumnItem item);

  @NonNull
  public static ItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component that DataBindingUtil currently holds.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The cast holds only if layout.cabin_row_column inflates to an ItemBinding2 subclass; otherwise it throws
    // ClassCastException.
    return  ((ItemBinding2)ViewDataBinding.inflateInternal(inflater, layout.cabin_row_column, root, attachToRoot, component));
  }
}
