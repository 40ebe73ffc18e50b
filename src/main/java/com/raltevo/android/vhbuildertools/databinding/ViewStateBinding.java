/*
 * Abstract binding with no view fields, carrying only a bindable BookSingleItem viewState for
 * subclasses; its constructor only forwards to ViewDataBinding.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.raltevo.android.vhbuildertools.bookingitems.BookSingleItem;

public abstract class ViewStateBinding extends ViewDataBinding {
  @Bindable
  protected BookSingleItem viewState;

  protected ViewStateBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

}
