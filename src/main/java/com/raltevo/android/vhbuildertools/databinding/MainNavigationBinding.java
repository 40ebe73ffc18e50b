/*
 * Holds a bottom navigation bar and a fragment container for a navigation layout, with no bindable
 * values; the constructor only stores the two views a subclass passes in.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class MainNavigationBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationView navigation;
  
  @NonNull
  public final FragmentContainerView navigationContainer;
  
  protected MainNavigationBinding(Object _bindingComponent, View _root, int _localFieldCount, BottomNavigationView navigation, FragmentContainerView navigationContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navigation = navigation;
    this.navigationContainer = navigationContainer;
  }
}
