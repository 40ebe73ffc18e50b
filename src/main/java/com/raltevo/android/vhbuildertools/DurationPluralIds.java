/*
 * Holds one plurals id, resolved together with a count so the matching quantity form is picked.
 */
package com.raltevo.android.vhbuildertools;

import com.raltevo.android.vhbuildertools.resources.R;

/**
 * Resource ids under the names that the code reads (the resources are in src/main/res).
 */
public final class DurationPluralIds {
  private DurationPluralIds() {}

  public static int boardingPassCount = R.plurals.boardingPassCount;
}
