package com.raltevo.android.vhbuildertools.injection;

import com.raltevo.android.vhbuildertools.resources.R;

/**
 * Resource ids under the names that the code reads (the resources are in src/main/res).
 */
public final class Id {
  private Id() {}

  public static int buttonClose = R.id.buttonClose;
  public static int buttonPrimary = R.id.buttonPrimary;
  public static int buttonSecondary = R.id.buttonSecondary;
  public static int scrollableContentFooter = R.id.scrollableContentFooter;
  public static int scrollableContentImage = R.id.scrollableContentImage;
  public static int scrollableContentMessage = R.id.scrollableContentMessage;
  public static int scrollableContentSubtitle = R.id.scrollableContentSubtitle;
  public static int scrollableContentTitle = R.id.scrollableContentTitle;
  public static int REQUEST_CODE = R.id.REQUEST_CODE;
  public static int accessibilityFocusText = R.id.accessibilityFocusText;
  public static int actionShare = R.id.actionShare;
  public static int action_refresh = R.id.action_refresh;
  public static int animatedVisibilityTag = R.id.animatedVisibilityTag;
  public static int backgroundLayer = R.id.backgroundLayer;
  public static int bookTab = R.id.bookTab;
  public static int card_button = R.id.card_button;
  public static int deepLinkAction = R.id.deepLinkAction;
  public static int flight_card_details = R.id.flight_card_details;
  public static int flight_nodes = R.id.flight_nodes;
  public static int gradientLayer = R.id.gradientLayer;
  public static int homeTab = R.id.homeTab;
  public static int inclusions_title = R.id.inclusions_title;
  public static int modal_first_button = R.id.modal_first_button;
  public static int modal_first_image = R.id.modal_first_image;
  public static int modal_first_text = R.id.modal_first_text;
  public static int modal_second_button = R.id.modal_second_button;
  public static int modal_second_image = R.id.modal_second_image;
  public static int modal_second_text = R.id.modal_second_text;
  public static int modal_view = R.id.modal_view;
  public static int moreTab = R.id.moreTab;
  public static int msl_compat_layout = R.id.msl_compat_layout;
  public static int msl_first_button = R.id.msl_first_button;
  public static int msl_first_text = R.id.msl_first_text;
  public static int msl_image = R.id.msl_image;
  public static int msl_layout = R.id.msl_layout;
  public static int msl_second_button = R.id.msl_second_button;
  public static int msl_second_text = R.id.msl_second_text;
  public static int seek_bar = R.id.seek_bar;
  public static int specialsTab = R.id.specialsTab;
  public static int title_text = R.id.title_text;
  public static int tripsTab = R.id.tripsTab;
}
