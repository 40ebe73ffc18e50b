/*
 * Copies two menu resource ids into static int fields at class load; each names a whole menu file,
 * not an item inside one.
 */
package com.raltevo.android.vhbuildertools.injection;

import com.raltevo.android.vhbuildertools.resources.R;

/**
 * Resource ids under the names that the code reads (the resources are in src/main/res).
 */
public final class MenuIds {
  private MenuIds() {}

  public static int menuBoardingPasses = R.menu.menu_boarding_passes;
  public static int menu_web_contents = R.menu.menu_web_contents;
}
