/*
 * Declares the base binding for a reservation guests section. It holds final references to a
 * heading, a passenger layout, a second layout, a guest RecyclerView and that list's label, along
 * with three bindable variables.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.raltevo.android.vhbuildertools.flightcard3.FlightItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class ReservationGuestsBinding extends ViewDataBinding {
  @NonNull
  public final TextView guestsHeading;

  @NonNull
  public final LinearLayout passengerLayout;

  @NonNull
  public final LinearLayout showGuestsOther;

  @NonNull
  public final RecyclerView allGuestsList;

  @NonNull
  public final TextView viewAllGuestsLabel;

  /**
   * The constructor does not set these bindable fields, so they stay null or false until a
   * subclass assigns them.
   */
  @Bindable
  protected FlightItem.FlightSummaryItem item;

  @Bindable
  protected boolean guestsOthersVisible;

  @Bindable
  protected Function1<String, Unit> onItemSelected;

  protected ReservationGuestsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView reservationGuestsHeading, LinearLayout reservationPassengerLayout,
      LinearLayout reservationShowGuestsOther, RecyclerView reservationViewAllGuests,
      TextView reservationViewAllGuestsLabel) {
    // _localFieldCount tells the base class how many observed fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.guestsHeading = reservationGuestsHeading;
    this.passengerLayout = reservationPassengerLayout;
    this.showGuestsOther = reservationShowGuestsOther;
    this.allGuestsList = reservationViewAllGuests;
    this.viewAllGuestsLabel = reservationViewAllGuestsLabel;
  }
}
