/*
 * Maps the alert, error and placeholder string resources to the names the code reads. The field
 * names equal the resource names, and each value is read once, when the class loads.
 */
package com.raltevo.android.vhbuildertools.resources;

import com.raltevo.android.vhbuildertools.resources.R;

/**
 * Resource ids under the names that the code reads (the resources are in src/main/res).
 */
public final class StringIds {
  private StringIds() {}

  public static int alreadyEnteredText = R.string.alreadyEnteredText;
  public static int closeAlertCancel = R.string.closeAlertCancel;
  public static int closeAlertConfirm = R.string.closeAlertConfirm;
  public static int closeAlertTitle = R.string.closeAlertTitle;
  public static int errorMessage = R.string.errorMessage;
  public static int notEligibleText = R.string.notEligibleText;
  public static int positiveText = R.string.positiveText;
  public static int value_placeholder = R.string.value_placeholder;
}
