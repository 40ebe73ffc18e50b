/*
 * Copies view ids from the generated R class into static int fields once, when the class is first
 * loaded; each field holds the same number as its R counterpart. Those numbers are generated for
 * each build and may change between builds, so they suit lookups at run time and should not be
 * saved. The fields fall into loose groups: bottom sheet, buttons, scrollable content, a mixed
 * alphabetical run, then the flight notification's views.
 */
package com.raltevo.android.vhbuildertools.injection;

import com.raltevo.android.vhbuildertools.resources.R;

/**
 * Resource ids under the names that the code reads (the resources are in src/main/res).
 */
public final class Id {
  private Id() {}

  /**
   * The five bottom sheet ids name views inside a sheet layout, not layout files, and they run in
   * alphabetical order.
   */
  public static int bottomSheetContainer = R.id.bottomSheetContainer;
  public static int bottomSheetDescription = R.id.bottomSheetDescription;
  public static int bottomSheetIcon = R.id.bottomSheetIcon;
  public static int bottomSheetMessage = R.id.bottomSheetMessage;
  public static int bottomSheetTitle = R.id.bottomSheetTitle;
  /**
   * A view id may be declared in several layouts and keeps one number everywhere, so these shared
   * button ids find whichever close, primary or secondary button the searched layout holds.
   */
  public static int buttonClose = R.id.buttonClose;
  public static int buttonPrimary = R.id.buttonPrimary;
  public static int buttonSecondary = R.id.buttonSecondary;
  /**
   * Scrollable content ids, footer through title, in alphabetical order like the sheet ids above.
   */
  public static int scrollableContentFooter = R.id.scrollableContentFooter;
  public static int scrollableContentImage = R.id.scrollableContentImage;
  public static int scrollableContentMessage = R.id.scrollableContentMessage;
  public static int scrollableContentSubtitle = R.id.scrollableContentSubtitle;
  public static int scrollableContentTitle = R.id.scrollableContentTitle;
  /**
   * REQUEST_CODE is an id resource like its neighbours, so its value is a generated resource
   * number, not a small hand-picked constant.
   */
  public static int REQUEST_CODE = R.id.REQUEST_CODE;
  /**
   * From here down to tripsTab the list runs alphabetically across unrelated names, so a new id
   * goes in by its spelling rather than by its screen.
   */
  public static int accessibilityFocusText = R.id.accessibilityFocusText;
  public static int actionShare = R.id.actionShare;
  public static int action_refresh = R.id.action_refresh;
  /**
   * If this id serves as a View.setTag key, that works because the platform accepts only resource
   * ids as tag keys.
   */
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
  /**
   * Modal ids come as matching first and second sets of button, image and text, followed by the
   * modal view itself.
   */
  public static int modal_first_button = R.id.modal_first_button;
  public static int modal_first_image = R.id.modal_first_image;
  public static int modal_first_text = R.id.modal_first_text;
  public static int modal_second_button = R.id.modal_second_button;
  public static int modal_second_image = R.id.modal_second_image;
  public static int modal_second_text = R.id.modal_second_text;
  public static int modal_view = R.id.modal_view;
  public static int moreTab = R.id.moreTab;
  /**
   * The msl ids repeat that shape with first and second button and text, a single image and two
   * layouts, one of them marked compat.
   */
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

  // The flight notification's views (layout/flight_notification_*.xml).
  public static int aeroplaneIcon = R.id.aeroplaneIcon;
  /**
   * Departure and arrival each have a graphic, port text, time text, struck time text and original
   * time text, so the two sides have the same five kinds of id.
   */
  public static int arrivalGraphic = R.id.arrivalGraphic;
  public static int arrivalPortText = R.id.arrivalPortText;
  public static int arrivalTimeStruckText = R.id.arrivalTimeStruckText;
  public static int arrivalTimeText = R.id.arrivalTimeText;
  /**
   * Most detail rows come as a container, label and value triple: arriving at gate, boarding time,
   * gate, online check-in close and terminal.
   */
  public static int arrivingAtGateContainer = R.id.arrivingAtGateContainer;
  public static int arrivingAtGateLabel = R.id.arrivingAtGateLabel;
  public static int arrivingAtGateValue = R.id.arrivingAtGateValue;
  public static int boardingDetailsContainer = R.id.boardingDetailsContainer;
  public static int boardingTimeContainer = R.id.boardingTimeContainer;
  public static int boardingTimeLabel = R.id.boardingTimeLabel;
  public static int boardingTimeValue = R.id.boardingTimeValue;
  public static int callToActionContainer = R.id.callToActionContainer;
  public static int callToActionText = R.id.callToActionText;
  public static int checkInCloseTimeLabel = R.id.checkInCloseTimeLabel;
  public static int checkInCloseTimeValue = R.id.checkInCloseTimeValue;
  public static int checkInMessageContainer = R.id.checkInMessageContainer;
  public static int departureArrivalContainer = R.id.departureArrivalContainer;
  public static int departureGraphic = R.id.departureGraphic;
  public static int departurePortText = R.id.departurePortText;
  public static int departureTimeStruckText = R.id.departureTimeStruckText;
  public static int departureTimeText = R.id.departureTimeText;
  public static int durationContainer = R.id.durationContainer;
  public static int durationText = R.id.durationText;
  /**
   * The flight number and flight status badges each hold an icon and a text view.
   */
  public static int flightNumberBadge = R.id.flightNumberBadge;
  public static int flightNumberIcon = R.id.flightNumberIcon;
  public static int flightNumberText = R.id.flightNumberText;
  public static int flightProgressContainer = R.id.flightProgressContainer;
  public static int flightStatusBadge = R.id.flightStatusBadge;
  public static int flightStatusIcon = R.id.flightStatusIcon;
  public static int flightStatusText = R.id.flightStatusText;
  public static int gateContainer = R.id.gateContainer;
  public static int gateLabel = R.id.gateLabel;
  public static int gateValue = R.id.gateValue;
  /**
   * Information messages have top and bottom text views inside one container.
   */
  public static int informationBottomMessageText = R.id.informationBottomMessageText;
  public static int informationMessageContainer = R.id.informationMessageContainer;
  public static int informationTopMessageText = R.id.informationTopMessageText;
  public static int onlineCheckInCloseContainer = R.id.onlineCheckInCloseContainer;
  public static int onlineCheckInCloseLabel = R.id.onlineCheckInCloseLabel;
  public static int onlineCheckInCloseValue = R.id.onlineCheckInCloseValue;
  public static int originalArrivalTimeText = R.id.originalArrivalTimeText;
  public static int originalDepartureTimeText = R.id.originalDepartureTimeText;
  public static int progressPrimaryIcon = R.id.progressPrimaryIcon;
  public static int progressSecondaryIcon = R.id.progressSecondaryIcon;
  public static int statusMessageText = R.id.statusMessageText;
  public static int terminalContainer = R.id.terminalContainer;
  public static int terminalLabel = R.id.terminalLabel;
  public static int terminalValue = R.id.terminalValue;
  public static int welcomeMessageContainer = R.id.welcomeMessageContainer;
  public static int welcomeMessageText = R.id.welcomeMessageText;
}
