/*
 * Abstract binding for a flight card. It exposes a FlightNodesView, two FlightCardItemBinding
 * objects for included layouts, and a LinearLayout for meta content, with one bindable
 * FlightSummaryItem that subclasses set through setFlightNodeInfo. Callers create it through
 * inflate, and the data-binding library resolves the layout id to the concrete subclass.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltevo.android.vhbuildertools.flightcard3.FlightItem;
import com.raltevo.android.vhbuildertools.AppResources;
import com.telmebex.vaapp.legacy.common.views.FlightNodesView;

public abstract class FlightCardBinding extends ViewDataBinding {
  @NonNull
  public final FlightNodesView flightCardItemNodes;

  /**
   * Included layouts appear as their own bindings, so their inner views are reached through these
   * objects rather than directly.
   */
  @NonNull
  public final FlightCardItemBinding flightCardItemEstimatedToDetails;

  @NonNull
  public final FlightCardItemBinding flightCardItemToDetails;

  @NonNull
  public final LinearLayout homeFlightMeta;

  @Bindable
  protected FlightItem.FlightSummaryItem flightNodeInfo;

  protected FlightCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FlightNodesView flightCardItemNodes, FlightCardItemBinding flightCardItemEstimatedToDetails,
      FlightCardItemBinding flightCardItemToDetails, LinearLayout homeFlightMeta) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flightCardItemNodes = flightCardItemNodes;
    this.flightCardItemEstimatedToDetails = flightCardItemEstimatedToDetails;
    this.flightCardItemToDetails = flightCardItemToDetails;
    this.homeFlightMeta = homeFlightMeta;
  }

  public abstract void setFlightNodeInfo(@Nullable FlightItem.FlightSummaryItem flightNodeInfo);

  @NonNull
  public static FlightCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component from DataBindingUtil, which is null unless one was
    // registered with setDefaultComponent.
    return FlightCardBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FlightCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the inflated view is not added to root, but root still supplies its
    // layout params.
    return ViewDataBinding.<FlightCardBinding>inflateInternal(inflater, AppResources.LayoutIds.flightCard, root, attachToRoot, component);
  }
}
