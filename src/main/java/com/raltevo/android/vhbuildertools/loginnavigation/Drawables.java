/*
 * Re-exports eight login drawable ids as static ints, so login code reads them by these names. The
 * fields are not final, so Java readers fetch each one at run time rather than compiling in the
 * value. No drawable is loaded here; each field is only an id.
 */
package com.raltevo.android.vhbuildertools.loginnavigation;

import com.raltevo.android.vhbuildertools.resources.R;

/**
 * Drawable ids of the login screens under the names that the code reads (the drawables are in src/main/res).
 */
public final class Drawables {
  private Drawables() {}

  public static int helpHeader = R.drawable.login_help_header;
  public static int forgotPasswordIcon = R.drawable.login_forgot_password_icon;
  public static int forgotVffNumberIcon = R.drawable.login_forgot_vff_number_icon;
  public static int memberSupportIcon = R.drawable.login_member_support_icon;
  public static int contactSupportIcon = R.drawable.login_contact_support_icon;
  public static int logoBrand = R.drawable.login_logo_brand;
  public static int logoDefault = R.drawable.login_logo_default;
  public static int introductionImage = R.drawable.login_introduction_image;
}
