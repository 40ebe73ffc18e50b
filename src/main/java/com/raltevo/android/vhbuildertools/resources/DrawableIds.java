/*
 * Maps drawable resources to the names the code reads. There are active and inactive pairs for the
 * edit and delete buttons, two end icons, four landed and main combinations as named, two
 * onboarding images and a round background. All values are read from R.drawable when the class
 * loads.
 */
package com.raltevo.android.vhbuildertools.resources;

import com.raltevo.android.vhbuildertools.resources.R;

/**
 * Resource ids under the names that the code reads (the resources are in src/main/res).
 */
public final class DrawableIds {
  private DrawableIds() {}

  public static int delete_button_active = R.drawable.delete_button_active;
  public static int delete_button_inactive = R.drawable.delete_button_inactive;
  public static int edit_button_active = R.drawable.edit_button_active;
  public static int edit_button_inactive = R.drawable.edit_button_inactive;
  public static int end_icon_default = R.drawable.end_icon_default;
  public static int end_icon_new_feature = R.drawable.end_icon_new_feature;
  public static int landed_main = R.drawable.landed_main;
  public static int landed_not_main = R.drawable.landed_not_main;
  public static int not_landed_main = R.drawable.not_landed_main;
  public static int not_landed_not_main = R.drawable.not_landed_not_main;
  public static int onboarding_image_1 = R.drawable.onboarding_image_1;
  public static int onboarding_image_2 = R.drawable.onboarding_image_2;
  public static int round_background = R.drawable.round_background;
}
