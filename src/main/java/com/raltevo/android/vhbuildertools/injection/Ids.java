/*
 * Copies fourteen view ids from the generated R class into static int fields at class load; each
 * equals its R.id counterpart and is read by name rather than looked up.
 */
package com.raltevo.android.vhbuildertools.injection;

import com.raltevo.android.vhbuildertools.resources.R;

/**
 * Resource ids under the names that the code reads (the resources are in src/main/res).
 */
public final class Ids {
  private Ids() {}

  public static int banner_image = R.id.banner_image;
  /**
   * actionBtn and action_button below are separate ids with separate numbers, even though both
   * name an action button.
   */
  public static int actionBtn = R.id.actionBtn;
  public static int description_layout = R.id.description_layout;
  public static int description_txtView = R.id.description_txtView;
  public static int header_check_icon = R.id.header_check_icon;
  public static int header_text = R.id.header_text;
  public static int passengerNumberContainer = R.id.passengerNumberContainer;
  public static int st_maroon = R.id.st_maroon;
  public static int ticket_contents_indicator = R.id.ticket_contents_indicator;
  public static int toolbar = R.id.toolbar;
  public static int plane_view = R.id.plane_view;
  public static int frame_container = R.id.frame_container;
  public static int linear_container = R.id.linear_container;
  public static int action_button = R.id.action_button;
}
