/*
 * Maps three layouts to the names the code reads. aisleItem reads cabin_row_aisle, so the field
 * and resource names differ.
 */
package com.raltevo.android.vhbuildertools.resources;

import com.raltevo.android.vhbuildertools.resources.R;

/**
 * Resource ids under the names that the code reads (the resources are in src/main/res).
 */
public final class LayoutRefs {
  private LayoutRefs() {}

  public static int aisleItem = R.layout.cabin_row_aisle;
  public static int modifyCarbonOffsetColumn = R.layout.modify_carbon_offset_column;
  public static int passengerEdit = R.layout.passenger_edit_layout;
}
