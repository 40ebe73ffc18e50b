/*
 * Maps the string resources of the login, session and web view messages to the names the code
 * reads. Each field copies an R.string id once, when the class is first loaded. A renamed resource
 * therefore needs only the right-hand side changed here, and the code keeps reading the same
 * field.
 */
package com.raltevo.android.vhbuildertools.res;

import com.raltevo.android.vhbuildertools.resources.R;

/**
 * Resource ids under the names that the code reads (the resources are in src/main/res).
 */
public final class StringIds {
  private StringIds() {}

  public static int bookTitle = R.string.bookTitle;
  public static int continueLabel = R.string.continueLabel;
  public static int linkErrorMessage = R.string.linkErrorMessage;
  public static int logIn = R.string.logIn;
  public static int logOutAndContinue = R.string.logOutAndContinue;
  public static int loginLabel = R.string.loginLabel;
  public static int loginRequiredMessage = R.string.loginRequiredMessage;
  public static int notNow = R.string.notNow;
  public static int sessionErrorMessage = R.string.sessionErrorMessage;
  public static int sessionExpiredMessage = R.string.sessionExpiredMessage;
  public static int sessionExpiringMessage = R.string.sessionExpiringMessage;
  public static int switchAccountMessage = R.string.switchAccountMessage;
  public static int webViewMessage = R.string.webViewMessage;
  public static int webViewTitle = R.string.webViewTitle;
}
