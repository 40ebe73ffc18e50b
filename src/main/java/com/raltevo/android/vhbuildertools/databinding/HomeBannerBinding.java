/*
 * Abstract data-binding holder for a banner layout: it keeps the layout's one image view, which
 * the subclass constructor passes in, and a bindable ListItem.BannerItem view model for subclasses
 * to bind against.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.raltevo.android.vhbuildertools.flightfilter.ListItem;

public abstract class HomeBannerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView homeBannerImage;

  @Bindable
  protected ListItem.BannerItem mViewModel;

  protected HomeBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView homeBannerImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeBannerImage = homeBannerImage;
  }
}
