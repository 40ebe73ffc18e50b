/*
 * Names JourneyDetailsViewModel by the same string as JourneyDetailsViewModelKey.lazyClassKeyName,
 * so the list entry and the map key match.
 */
package com.raltevo.android.vhbuildertools.journeydetails;

/**
 * The class name under which the activity's view-model keys list JourneyDetailsViewModel, the same string as its key in the
 * view model factory's map.
 */
public final class JourneydetailsClassNameHolder {
  private JourneydetailsClassNameHolder() {}

  public static String className = "com.telmebex.vaapp.screen.journeyDetails.JourneyDetailsViewModel";
}
