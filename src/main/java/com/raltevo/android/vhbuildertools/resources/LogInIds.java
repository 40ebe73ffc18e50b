/*
 * Maps three R.drawable ids and one R.string id to the names the code reads. Each value is copied
 * once, when the class loads.
 */
package com.raltevo.android.vhbuildertools.resources;

import com.raltevo.android.vhbuildertools.resources.R;

/**
 * Resource ids under the names that the code reads (the resources are in src/main/res).
 */
public final class LogInIds {
  private LogInIds() {}

  public static int icn_new_actionbar = R.drawable.icn_new_actionbar;
  public static int icon_actionbar_profile = R.drawable.icon_actionbar_profile;
  public static int image_5592_image2x = R.drawable.image_5592_image2x;
  public static int profile_top_bar_logged_in_background = R.string.profile_top_bar_logged_in_background;
}
