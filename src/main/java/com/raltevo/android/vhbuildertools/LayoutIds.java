/*
 * Holds layout ids from R.layout under the names that inflating code reads, copied from R into
 * non-final fields when the class first loads. Field names and file names often differ, so the
 * R.layout name on the right is what gets inflated.
 */
package com.raltevo.android.vhbuildertools;

import com.raltevo.android.vhbuildertools.resources.R;

/**
 * Resource ids under the names that the code reads (the resources are in src/main/res).
 */
public final class LayoutIds {
  private LayoutIds() {}

  public static int brandedListSingle = R.layout.branded_list_single;
  public static int cabin_row_window = R.layout.cabin_row_window;
  /**
   * This is the same layout as Xa.LayoutIds.layout_calendar: both point at calendarview_fragment.
   */
  public static int calendar_picker = R.layout.calendarview_fragment;
  /**
   * This holds the same value as brandedListSingle above: both fields inflate branded_list_single.
   */
  public static int flight_card_actions = R.layout.branded_list_single;
  public static int flight_card_item_context_message = R.layout.flight_card_item_context_message;
  public static int flight_card_item_date = R.layout.flight_card_item_date;
  public static int flight_card_item_meta = R.layout.flight_card_item_meta;
  public static int flight_card_item_operator_status = R.layout.flight_card_item_operator_status;
  public static int home_flight_buttons = R.layout.home_flight_buttons;
  public static int msl_passenger_seat = R.layout.msl_passenger_select_item;
  public static int notificationBottomSheet = R.layout.notification_page_view;
  public static int onboarding_item = R.layout.onboarding_item;
  public static int passenger_details = R.layout.passenger_details;
  public static int passenger_seat = R.layout.seat_selection_tab;
  public static int seatSelectionExitRowTermsButtons = R.layout.seat_selection_exit_row_terms_buttons;
  public static int seatSelectionExitRowTermsSection = R.layout.seat_selection_exit_row_terms_section;
  public static int seat_selection_request_disclaimer_section = R.layout.seat_selection_request_disclaimer_section;
  public static int textInputLayout = R.layout.text_input_layout;
  public static int title = R.layout.titleview;
  public static int transactionGuidelines = R.layout.transaction_history_activity_row_trans;
  public static int velocity_cards = R.layout.velocity_cards_container;
  /**
   * This one inflates velocity_points_credits, while AppResources.LayoutIds.velocity_points
   * inflates velocity_vip_account: same name, different layouts.
   */
  public static int velocity_points = R.layout.velocity_points_credits;
}
