/*
 * Maps three layouts to the names the code reads. item_data reads list_subheader and plane_card
 * reads velocity_card.
 */
package com.raltevo.android.vhbuildertools.resources;

import com.raltevo.android.vhbuildertools.resources.R;

/**
 * Resource ids under the names that the code reads (the resources are in src/main/res).
 */
public final class Layouts {
  private Layouts() {}

  public static int flight_to_details = R.layout.flight_to_details;
  public static int item_data = R.layout.list_subheader;
  public static int plane_card = R.layout.velocity_card;
}
