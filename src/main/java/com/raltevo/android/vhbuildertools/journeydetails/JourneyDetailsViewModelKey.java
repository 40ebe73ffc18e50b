/*
 * Holds one static, non-final lookup string for JourneyDetailsViewModel, equal to the class name
 * held in JourneydetailsClassNameHolder.
 */
package com.raltevo.android.vhbuildertools.journeydetails;

/**
 * The key under which the view model factory's map holds JourneyDetailsViewModel's provider: its class name, so the
 * class is loaded only when the screen asks for it.
 */
public final class JourneyDetailsViewModelKey {
  private JourneyDetailsViewModelKey() {}

  public static String lazyClassKeyName = "com.telmebex.vaapp.screen.journeyDetails.JourneyDetailsViewModel";
}
