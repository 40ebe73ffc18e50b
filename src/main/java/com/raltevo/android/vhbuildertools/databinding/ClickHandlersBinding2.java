/*
 * Abstract data-binding base that holds two @Bindable click listeners, one positive and one
 * negative; its constructor only forwards the component, root view and local-field count to
 * ViewDataBinding.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ClickHandlersBinding2 extends ViewDataBinding {
  // variables
  @Bindable
  protected View.OnClickListener positiveClickListener;

  @Bindable
  protected View.OnClickListener negativeClickListener;

  protected ClickHandlersBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
