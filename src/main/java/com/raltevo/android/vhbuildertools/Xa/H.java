package com.raltevo.android.vhbuildertools.Xa;

import com.raltevo.android.vhbuildertools.resources.R;

/**
 * Dimension ids under the names that the code reads (the resources are in src/main/res).
 */
public final class H {
  private H() {}

  public static int i = R.dimen.discrete_seek_bar_label_offset;
}
