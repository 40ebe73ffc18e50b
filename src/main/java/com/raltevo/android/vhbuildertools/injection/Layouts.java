/*
 * Copies three layout ids into static int fields at class load; velocity_more points at a layout
 * whose resource name differs from the field's.
 */
package com.raltevo.android.vhbuildertools.injection;

import com.raltevo.android.vhbuildertools.resources.R;

/**
 * Resource ids under the names that the code reads (the resources are in src/main/res).
 */
public final class Layouts {
  private Layouts() {}

  public static int passenger_details = R.layout.passenger_details;
  public static int velocity_more = R.layout.velocity_singles;
  public static int input_field = R.layout.input_field;
}
