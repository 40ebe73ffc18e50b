/*
 * Abstract binding for a group of inclusion rows. It exposes nine included layouts as
 * InclusionBinding objects plus one TextView header, all assigned once from constructor arguments.
 * Eight bindable InclusionRoundedItem fields, numbered one to eight, hold row data. No setters or
 * getters for those fields are declared here, so which item feeds which row is not decided in this
 * class.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.raltevo.android.vhbuildertools.flightcard3.InclusionRoundedItem;

public abstract class InclusionsGroupBinding extends ViewDataBinding {
  @NonNull
  public final InclusionBinding inclusionBaggage;
  @NonNull
  public final InclusionBinding inclusionBidUpgrade;
  @NonNull
  public final InclusionBinding inclusionCarbonOffset;
  @NonNull
  public final InclusionBinding inclusionFlightDetail;
  @NonNull
  public final InclusionBinding inclusionLounge;
  /**
   * This is the only plain view among the fields, and the rest are bindings of included layouts.
   */
  @NonNull
  public final TextView inclusionManageHeader;
  @NonNull
  public final InclusionBinding inclusionMenu;
  @NonNull
  public final InclusionBinding inclusionRateMyFlight;
  @NonNull
  public final InclusionBinding inclusionSeat;
  @NonNull
  public final InclusionBinding inclusionTrackBaggage;
  /**
   * The item fields are protected, so only subclasses or classes in this package can write or read
   * them.
   */
  @Bindable
  protected InclusionRoundedItem inclusionItemOne;
  @Bindable
  protected InclusionRoundedItem inclusionItemTwo;
  @Bindable
  protected InclusionRoundedItem inclusionItemThree;
  @Bindable
  protected InclusionRoundedItem inclusionItemFour;
  @Bindable
  protected InclusionRoundedItem inclusionItemFive;
  @Bindable
  protected InclusionRoundedItem inclusionItemSix;
  @Bindable
  protected InclusionRoundedItem inclusionItemSeven;
  @Bindable
  protected InclusionRoundedItem inclusionItemEight;

  /**
   * Nine of the parameters share the InclusionBinding type, so the compiler can't catch a swapped
   * argument, and a subclass must pass them in exactly this order.
   */
  protected InclusionsGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      InclusionBinding inclusionBaggage, InclusionBinding inclusionBidUpgrade,
      InclusionBinding inclusionCarbonOffset, InclusionBinding inclusionFlightDetail,
      InclusionBinding inclusionLounge, TextView inclusionManageHeader,
      InclusionBinding inclusionMenu, InclusionBinding inclusionRateMyFlight,
      InclusionBinding inclusionSeat, InclusionBinding inclusionTrackBaggage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inclusionBaggage = inclusionBaggage;
    this.inclusionBidUpgrade = inclusionBidUpgrade;
    this.inclusionCarbonOffset = inclusionCarbonOffset;
    this.inclusionFlightDetail = inclusionFlightDetail;
    this.inclusionLounge = inclusionLounge;
    this.inclusionManageHeader = inclusionManageHeader;
    this.inclusionMenu = inclusionMenu;
    this.inclusionRateMyFlight = inclusionRateMyFlight;
    this.inclusionSeat = inclusionSeat;
    this.inclusionTrackBaggage = inclusionTrackBaggage;
  }
}
