/*
 * Abstract holder for a cabin inventory view: an availability text, a track view and a plane
 * image, plus a bindable FlightViewModel.ViewState item that a subclass fills and displays.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.raltevo.android.vhbuildertools.viewmodel.FlightViewModel;

public abstract class InventoryCabinBinding extends ViewDataBinding {
  @NonNull
  public final TextView inventoryCabinAvailableText;
  @NonNull
  public final View inventoryCabinAvailableTrack;
  @NonNull
  public final ImageView inventoryCabinPlane;
  @Bindable
  protected FlightViewModel.ViewState item;

  protected InventoryCabinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView inventoryCabinAvailableText, View inventoryCabinAvailableTrack,
      ImageView inventoryCabinPlane) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inventoryCabinAvailableText = inventoryCabinAvailableText;
    this.inventoryCabinAvailableTrack = inventoryCabinAvailableTrack;
    this.inventoryCabinPlane = inventoryCabinPlane;
  }
}
