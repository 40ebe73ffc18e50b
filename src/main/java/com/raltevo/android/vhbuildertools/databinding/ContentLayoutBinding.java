/*
 * Abstract binding for the content layout resource that declares no views or variables of its own
 * and only offers inflate helpers. The three-argument inflate passes the default
 * DataBindingComponent to the four-argument one, which calls inflateInternal with the layout id.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltevo.android.vhbuildertools.AppResources;

public abstract class ContentLayoutBinding extends ViewDataBinding {

  protected ContentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ContentLayoutBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The data-binding library picks the concrete binding class from the layout id, and the type
    // argument only fixes the return type.
    return ViewDataBinding.<ContentLayoutBinding>inflateInternal(inflater, AppResources.LayoutIds.contentLayout, root, attachToRoot, component);
  }
}
