/*
 * Abstract data-binding holder with no view fields of its own: it passes the root view and local
 * field count through, and subclasses bind against the protected ListItem.TextMessageItem view
 * model.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.raltevo.android.vhbuildertools.flightfilter.ListItem;

public abstract class ViewModelBinding extends ViewDataBinding {
  @Bindable
  protected ListItem.TextMessageItem mViewModel;

  protected ViewModelBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
