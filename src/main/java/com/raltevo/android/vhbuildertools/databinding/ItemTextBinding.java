/*
 * Base for a layout bound to one ListItem.HeaderItem kept in item; it declares no views and no
 * setter, so a subclass such as ListHeaderBinding adds both.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.raltevo.android.vhbuildertools.flightfilter.ListItem;

public abstract class ItemTextBinding extends ViewDataBinding {
  @Bindable
  protected ListItem.HeaderItem item;
  
  protected ItemTextBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
