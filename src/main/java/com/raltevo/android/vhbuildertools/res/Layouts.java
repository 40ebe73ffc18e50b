/*
 * Maps four activity layouts to the names the code reads, with values taken from R.layout at class
 * load.
 */
package com.raltevo.android.vhbuildertools.res;

import com.raltevo.android.vhbuildertools.resources.R;

/**
 * Resource ids under the names that the code reads (the resources are in src/main/res).
 */
public final class Layouts {
  private Layouts() {}

  public static int activity_aircraft = R.layout.activity_aircraft;
  public static int activity_flight_detail = R.layout.activity_flight_detail;
  public static int activity_optimised_fetch_reservation = R.layout.activity_optimised_fetch_reservation;
  /**
   * The resource is velocity_profile_activity, read here under the shorter name.
   */
  public static int velocity_profile = R.layout.velocity_profile_activity;
}
