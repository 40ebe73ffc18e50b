/*
 * Holds the four views and the bindable FlightContextualMessage of a contextual message layout,
 * and leaves applying the message to a subclass through setFlightContextualMessage.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.raltevo.android.vhbuildertools.flightcard3.FlightContextualMessage;

public abstract class FlightContextualMessageBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout flightContextMessageLineView;
  
  @NonNull
  public final TextView flightContextMessageText;
  
  @NonNull
  public final TextView flightContextMessageTitle;
  
  @NonNull
  public final View lineIV;
  
  /**
   * FlightCardItemContextMessageBinding writes this in its setter and reads it back in
   * executeBindings.
   */
  @Bindable
  protected FlightContextualMessage flightContextualMessage;
  
  /**
   * Views are stored in parameter order; text and title share the TextView type, so swapping them
   * would still compile.
   */
  protected FlightContextualMessageBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout flightContextMessageLineView, TextView flightContextMessageText, TextView flightContextMessageTitle, View lineIV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flightContextMessageLineView = flightContextMessageLineView;
    this.flightContextMessageText = flightContextMessageText;
    this.flightContextMessageTitle = flightContextMessageTitle;
    this.lineIV = lineIV;
  }
  
  public abstract void setFlightContextualMessage(@Nullable FlightContextualMessage paramFlightContextualMessage);
}
