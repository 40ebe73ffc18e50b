/*
 * Maps one dialog style to two names. THEME and bottomSheetDialogTheme hold the same R.style id.
 */
package com.raltevo.android.vhbuildertools.resources;

/**
 * The action sheet's dialog theme under the name that the code reads (the style is in src/main/res).
 */
public final class ActionSheetTheme {
  private ActionSheetTheme() {}

  public static int THEME = R.style.ActionSheetTheme;
  /** The feature promotion sheet's dialog theme (promotion2.PromotionBottomSheet), the action sheet's. */
  public static int bottomSheetDialogTheme = R.style.ActionSheetTheme;
}
