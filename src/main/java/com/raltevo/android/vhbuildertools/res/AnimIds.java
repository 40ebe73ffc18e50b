/*
 * Maps two animation resources to short static names; each value is read from R once, when the
 * class first loads.
 */
package com.raltevo.android.vhbuildertools.res;

import com.raltevo.android.vhbuildertools.resources.R;

/**
 * Resource ids under the names that the code reads (the resources are in src/main/res).
 */
public final class AnimIds {
  private AnimIds() {}

  public static int hold = R.anim.hold;
  public static int slideUp = R.anim.slide_up;
}
