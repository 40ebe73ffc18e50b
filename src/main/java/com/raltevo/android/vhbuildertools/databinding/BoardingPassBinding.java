/*
 * Declares the eleven views and the bindable BoardingPass for a boarding pass layout, and leaves
 * applying the pass to a subclass through setBoardingPass. The constructor only stores the views
 * it is given, while ViewDataBinding keeps the component, root and local field count.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.raltevo.android.vhbuildertools.boardingpass.BoardingPass;
import com.telmebex.vaapp.legacy.screens.boardingPass.BarcodeView;

public abstract class BoardingPassBinding extends ViewDataBinding {
  @Bindable
  protected BoardingPass boardingPass;
  
  @NonNull
  public final ConstraintLayout barcodeContainer;
  
  @NonNull
  public final BarcodeView barcodeView;
  
  @NonNull
  public final TextView boardingPassCount;
  
  @NonNull
  public final TextView boardingPassFullName;
  
  @NonNull
  public final TextView boardingPassPnr;
  
  @NonNull
  public final TextView boardingPassVelocityNumber;
  
  @NonNull
  public final TextView childSeatTag;
  
  @NonNull
  public final TextView nameView;
  
  @NonNull
  public final View noQrView;
  
  @NonNull
  public final TextView seatNumber;
  
  @NonNull
  public final ConstraintLayout seatTextLayout;
  
  /**
   * nameView comes first in the parameter list but is stored like the rest. Most parameters share
   * the TextView type, so a caller that swaps two of them still compiles but binds to the wrong
   * view.
   */
  protected BoardingPassBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView nameView, ConstraintLayout barcodeContainer, BarcodeView barcodeView, TextView boardingPassCount, TextView boardingPassFullName, TextView boardingPassPnr, TextView boardingPassVelocityNumber, TextView childSeatTag, View noQrView, TextView seatNumber, ConstraintLayout seatTextLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameView = nameView;
    this.barcodeContainer = barcodeContainer;
    this.barcodeView = barcodeView;
    this.boardingPassCount = boardingPassCount;
    this.boardingPassFullName = boardingPassFullName;
    this.boardingPassPnr = boardingPassPnr;
    this.boardingPassVelocityNumber = boardingPassVelocityNumber;
    this.childSeatTag = childSeatTag;
    this.noQrView = noQrView;
    this.seatNumber = seatNumber;
    this.seatTextLayout = seatTextLayout;
  }
  
  /**
   * Accepts null; what a null pass shows is decided by the implementing class.
   */
  public abstract void setBoardingPass(@Nullable BoardingPass paramBoardingPass);
}
