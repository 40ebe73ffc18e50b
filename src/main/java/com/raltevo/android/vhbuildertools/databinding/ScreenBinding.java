/*
 * Abstract data-binding type for the transaction_history_activity_row_date layout, holding one
 * @Bindable DateText view model whose setter is left to a concrete binding. Both inflate overloads
 * end in ViewDataBinding.inflateInternal with that layout.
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

import com.raltevo.android.vhbuildertools.history.DateText;
import com.raltevo.android.vhbuildertools.resources.R;

public abstract class ScreenBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected DateText mViewModel;

  /**
   * This only forwards to ViewDataBinding; the view model field starts out null.
   */
  protected ScreenBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable DateText viewModel);

  @NonNull
  public static ScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is whatever was set through
    // setDefaultComponent, or null if nothing was.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Always inflates R.layout.transaction_history_activity_row_date. The cast throws ClassCastException if that layout's
    // binding is not a ScreenBinding.
    return (ScreenBinding)ViewDataBinding.inflateInternal(inflater, R.layout.transaction_history_activity_row_date, root, attachToRoot, component);
  }
}
