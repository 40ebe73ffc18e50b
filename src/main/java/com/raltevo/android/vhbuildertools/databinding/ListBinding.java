/*
 * Holds final references to a list screen's coordinator container, its RecyclerView and its
 * toolbar, passed in by a subclass; no variables or bindings are defined.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout listContainer;
  @NonNull
  public final RecyclerView listRecycler;
  @NonNull
  public final Toolbar listToolbar;

  /**
   * The views arrive resolved from the subclass; each final field is set once here.
   */
  protected ListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout listContainer, RecyclerView listRecycler, Toolbar listToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listContainer = listContainer;
    this.listRecycler = listRecycler;
    this.listToolbar = listToolbar;
  }
}
