/*
 * Copies view ids from the generated R class into static int fields once, when the class is first
 * loaded; each field holds the same number as its R counterpart, and nothing here inflates or
 * finds a view.
 */
package com.raltevo.android.vhbuildertools.injection;

import com.raltevo.android.vhbuildertools.resources.R;

/**
 * Resource ids under the names that the code reads (the resources are in src/main/res).
 */
public final class AppResourceIds {
  private AppResourceIds() {}

  /**
   * Notification page ids, in alphabetical order down to the scroll view.
   */
  public static int notificationBottomLayout = R.id.notificationBottomLayout;
  public static int notificationContentLayout = R.id.notificationContentLayout;
  public static int notificationPageDetail = R.id.notificationPageDetail;
  public static int notificationPageImage = R.id.notificationPageImage;
  public static int notificationPageImageButton = R.id.notificationPageImageButton;
  public static int notificationPageMessage = R.id.notificationPageMessage;
  public static int notificationPagePrimaryButton = R.id.notificationPagePrimaryButton;
  public static int notificationPageSecondaryButton = R.id.notificationPageSecondaryButton;
  public static int notificationPageSeparator = R.id.notificationPageSeparator;
  public static int notificationPageTitle = R.id.notificationPageTitle;
  public static int notificationScrollView = R.id.notificationScrollView;
  /**
   * The two transaction row guideline ids, with end listed before start.
   */
  public static int transactionRowEndGuideline = R.id.transactionRowEndGuideline;
  public static int transactionRowStartGuideline = R.id.transactionRowStartGuideline;
}
