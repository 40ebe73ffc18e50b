/*
 * Exposes two dialog theme style ids as static, non-final ints, so callers read the generated
 * R.style values through these names.
 */
package com.raltevo.android.vhbuildertools.injection;

import com.raltevo.android.vhbuildertools.resources.R;

/**
 * Resource ids under the names that the code reads (the resources are in src/main/res).
 */
public final class ThemeIds {
  private ThemeIds() {}

  public static int alertDialogTheme = R.style.alertDialogTheme;
  public static int dialogTheme = R.style.dialogTheme;
}
