/*
 * Exposes one generated font resource id as a static field, copied from R when the class
 * initialises.
 */
package com.raltevo.android.vhbuildertools.strings;

import com.raltevo.android.vhbuildertools.resources.R;

/**
 * Resource ids under the names that the code reads (the resources are in src/main/res).
 */
public final class FontIds {
  private FontIds() {}

  public static int calendar_font = R.font.calendar_font;
}
