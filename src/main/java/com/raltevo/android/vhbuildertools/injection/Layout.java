/*
 * Copies three layout resource ids into static int fields at class load; these name whole layout
 * files to inflate, unlike the view ids held by Id and Ids.
 */
package com.raltevo.android.vhbuildertools.injection;

import com.raltevo.android.vhbuildertools.resources.R;

/**
 * Resource ids under the names that the code reads (the resources are in src/main/res).
 */
public final class Layout {
  private Layout() {}

  public static int seat_purchase_confirmation_section = R.layout.seat_purchase_confirmation_section;
  public static int seat_selection_exit_row_terms_buttons = R.layout.seat_selection_exit_row_terms_buttons;
  public static int seat_selection_exit_row_terms_section = R.layout.seat_selection_exit_row_terms_section;
}
