package com.raltevo.android.vhbuildertools.Xa;

import com.raltevo.android.vhbuildertools.resources.R;

/**
 * Drawable ids under the names that the code reads (the resources are in src/main/res).
 */
public final class I {
  private I() {}

  public static int A = R.drawable.card_button_no_radius;
  public static int B = R.drawable.card_button_background;
  public static int C = R.drawable.card_button_no_border;
  public static int I = R.drawable.card_button_transparent;
  public static int filter_option_selected = R.drawable.filter_option_selected;
  public static int filter_option_default = R.drawable.filter_option_default;
}
