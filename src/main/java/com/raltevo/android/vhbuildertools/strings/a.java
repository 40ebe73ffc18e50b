package com.raltevo.android.vhbuildertools.strings;

import com.raltevo.android.vhbuildertools.resources.R;

/**
 * Colour ids under the names that the code reads (the resources are in src/main/res).
 */
public final class a {
  private a() {}

  public static int y = R.color.card_button_disabled;
  public static int filter_option_text = R.color.filter_option_text;
}
