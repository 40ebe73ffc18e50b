/*
 * Holds view ids from the resources module's R.id under the names that the screens read. Values
 * are copied from R when the class first loads. The fields are not final, so they are not
 * constants, and any assignment changes what every later lookup gets. The private constructor
 * means no instance is ever made.
 */
package com.raltevo.android.vhbuildertools;

import com.raltevo.android.vhbuildertools.resources.R;

/**
 * Resource ids under the names that the code reads (the resources are in src/main/res).
 */
public final class Id {
  private Id() {}

  /**
   * Each screen has its own toolbar id here (cart, list, reservation, seat selection, specials
   * search, terms, velocity, boarding pass and passenger edit); AppResources.Id.toolbar is a
   * separate id.
   */
  public static int cartList = R.id.cartList;
  public static int cartToolbar = R.id.cartToolbar;
  /**
   * These three *Space ids share their stems with the contactEmailLabel, contactPhoneLabel and
   * infantNameLabel strings in AppResources.ResourceIds; the ids here name views, while those name
   * texts.
   */
  public static int contactEmailSpace = R.id.contactEmailSpace;
  public static int contactPhoneSpace = R.id.contactPhoneSpace;
  public static int infantNameSpace = R.id.infantNameSpace;
  public static int ancillary_grid = R.id.ancillary_grid;
  public static int app_bar = R.id.app_bar;
  /**
   * boardingPassContent and boarding_pass_content are two distinct ids, not aliases; use the one
   * the layout declares.
   */
  public static int boardingPassContent = R.id.boardingPassContent;
  public static int boardingPassDivider = R.id.boardingPassDivider;
  public static int boarding_pass_app_bar = R.id.boarding_pass_app_bar;
  public static int boarding_pass_barcode_layout = R.id.boarding_pass_barcode_layout;
  public static int boarding_pass_content = R.id.boarding_pass_content;
  public static int boarding_pass_header = R.id.boarding_pass_header;
  public static int boarding_pass_pager = R.id.boarding_pass_pager;
  public static int boarding_pass_tabs = R.id.boarding_pass_tabs;
  public static int boarding_pass_toolbar = R.id.boarding_pass_toolbar;
  public static int feedback_card_content = R.id.feedback_card_content;
  public static int feedback_card_icon = R.id.feedback_card_icon;
  public static int feedback_card_message = R.id.feedback_card_message;
  public static int feedback_card_title = R.id.feedback_card_title;
  public static int home_flight_arrival_port = R.id.home_flight_arrival_port;
  public static int home_flight_arrival_time = R.id.home_flight_arrival_time;
  public static int home_flight_departure_time = R.id.home_flight_departure_time;
  public static int home_flight_destination = R.id.home_flight_destination;
  public static int home_flight_details_row = R.id.home_flight_details_row;
  public static int home_flight_duration = R.id.home_flight_duration;
  public static int home_flight_progress = R.id.home_flight_progress;
  public static int home_flight_separator = R.id.home_flight_separator;
  public static int list_recycler_view = R.id.list_recycler_view;
  public static int list_toolbar = R.id.list_toolbar;
  /**
   * The onboard_* ids are separate from AppResources.Id's onboarding_* and onboarding* ids, so
   * there are three sets of onboarding view ids.
   */
  public static int onboard_description = R.id.onboard_description;
  public static int onboard_img = R.id.onboard_img;
  public static int onboard_title = R.id.onboard_title;
  public static int passenger_edit_container = R.id.passenger_edit_container;
  public static int passenger_edit_pager = R.id.passenger_edit_pager;
  /**
   * passenger_edit_progress and progressbar below are distinct ids.
   */
  public static int passenger_edit_progress = R.id.passenger_edit_progress;
  public static int passenger_edit_save = R.id.passenger_edit_save;
  public static int passenger_edit_tabs = R.id.passenger_edit_tabs;
  public static int passenger_edit_toolbar = R.id.passenger_edit_toolbar;
  public static int pdf_view_pager = R.id.pdf_view_pager;
  public static int progressbar = R.id.progressbar;
  public static int reservation_toolbar = R.id.reservation_toolbar;
  public static int seat_purchase_confirmation_layout = R.id.seat_purchase_confirmation_layout;
  public static int seat_selection_toolbar = R.id.seat_selection_toolbar;
  public static int secondary_info_layout = R.id.secondary_info_layout;
  public static int secondary_info_row = R.id.secondary_info_row;
  /**
   * The five specials_search_* ids are independent of each other; renaming one in a layout means
   * changing the matching field here too.
   */
  public static int specials_search_app_bar = R.id.specials_search_app_bar;
  public static int specials_search_collapsing_toolbar = R.id.specials_search_collapsing_toolbar;
  public static int specials_search_header = R.id.specials_search_header;
  public static int specials_search_results = R.id.specials_search_results;
  public static int specials_search_toolbar = R.id.specials_search_toolbar;
  public static int termsAndConditionsToolbar = R.id.termsAndConditionsToolbar;
  /**
   * These velocity_* ids differ from AppResources.Id's velocityCard and velocity_points_label; a
   * shared prefix does not mean a shared view.
   */
  public static int velocity_app_bar = R.id.velocity_app_bar;
  public static int velocity_cards_container = R.id.velocity_cards_container;
  public static int velocity_cards_tabs = R.id.velocity_cards_tabs;
  public static int velocity_fragment_container = R.id.velocity_fragment_container;
  public static int velocity_recycler = R.id.velocity_recycler;
  public static int velocity_toolbar = R.id.velocity_toolbar;
}
