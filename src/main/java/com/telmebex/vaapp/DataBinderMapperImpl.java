/*
 * Maps this module's layout resource ids and view tags to data binding classes. getDataBinder
 * turns a layout resource id into a dense internal id from 1 to 144 through layoutIdToBindingId.
 * It then picks one of three createBindings methods by blocks of 50 ids, and that method checks
 * the root view's tag before constructing the binding. getLayoutId works the other way, from a tag
 * string back to a layout resource id through InnerLayoutIdLookup, and convertBrIdToString turns a
 * bindable property id into its name through BrIdLookup. All three tables are static, filled once
 * in static initializers and only read after that. collectDependencies names two more mappers for
 * the data binding library to consult alongside this one.
 */
package com.telmebex.vaapp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.raltevo.android.vhbuildertools.injection.LayoutIds;
import com.raltevo.android.vhbuildertools.databinding.AircraftActivityBinding;
import com.raltevo.android.vhbuildertools.databinding.AncillarySessionDialogBinding;
import com.raltevo.android.vhbuildertools.databinding.BoardingPassDetailsFragmentBinding;
import com.raltevo.android.vhbuildertools.databinding.ShareTripViewModel;
import com.raltevo.android.vhbuildertools.databinding.BookFragmentBinding;
import com.raltevo.android.vhbuildertools.databinding.BookMediaBinding;
import com.raltevo.android.vhbuildertools.databinding.BookSingleBinding;
import com.raltevo.android.vhbuildertools.databinding.BorderedInputAutocompleteBinding;
import com.raltevo.android.vhbuildertools.databinding.LabeledInputBinding;
import com.raltevo.android.vhbuildertools.databinding.BorderedInputTextBinding;
import com.raltevo.android.vhbuildertools.databinding.InputFieldBinding;
import com.raltevo.android.vhbuildertools.databinding.BrandedListDoubleBinding;
import com.raltevo.android.vhbuildertools.databinding.BrandedListSingleBinding;
import com.raltevo.android.vhbuildertools.databinding.AisleItemTextBinding;
import com.raltevo.android.vhbuildertools.databinding.CabinRowColumnBinding;
import com.raltevo.android.vhbuildertools.databinding.CabinRowExitBinding;
import com.raltevo.android.vhbuildertools.databinding.CabinRowSeatBinding;
import com.raltevo.android.vhbuildertools.databinding.CabinRowWindowBinding;
import com.raltevo.android.vhbuildertools.databinding.CalendarInclusionBinding;
import com.raltevo.android.vhbuildertools.databinding.ChangeAppIconListOptionBinding;
import com.raltevo.android.vhbuildertools.databinding.ContactListSubheaderBinding;
import com.raltevo.android.vhbuildertools.databinding.LabelValueBinding;
import com.raltevo.android.vhbuildertools.databinding.FeedbackCardBinding2;
import com.raltevo.android.vhbuildertools.databinding.FlightButtonsBinding;
import com.raltevo.android.vhbuildertools.databinding.FlightButtonsCheckinInfoBinding;
import com.raltevo.android.vhbuildertools.databinding.FlightCardItemButtonBinding;
import com.raltevo.android.vhbuildertools.databinding.FlightCardItemConnectionBinding;
import com.raltevo.android.vhbuildertools.databinding.FlightCardItemContextMessageBinding;
import com.raltevo.android.vhbuildertools.databinding.FlightCardItemDateBinding;
import com.raltevo.android.vhbuildertools.databinding.FlightCardItemMetaBinding;
import com.raltevo.android.vhbuildertools.databinding.FlightCardItemOperatorStatusBinding;
import com.raltevo.android.vhbuildertools.databinding.FlightNodeBinding;
import com.raltevo.android.vhbuildertools.databinding.FlightToDetailsBinding;
import com.raltevo.android.vhbuildertools.databinding.FlightDetailInfoBinding;
import com.raltevo.android.vhbuildertools.databinding.HomeBannerBinding2;
import com.raltevo.android.vhbuildertools.databinding.FeedbackBinding;
import com.raltevo.android.vhbuildertools.databinding.HomeFlightBinding2;
import com.raltevo.android.vhbuildertools.databinding.HomeFlightButtonsBinding;
import com.raltevo.android.vhbuildertools.databinding.InFlightCardBinding;
import com.raltevo.android.vhbuildertools.databinding.HomeLoadingBinding;
import com.raltevo.android.vhbuildertools.databinding.HomeProfileHeaderBinding;
import com.raltevo.android.vhbuildertools.databinding.HomeSpecialsCardBinding;
import com.raltevo.android.vhbuildertools.databinding.HomeSpecialsContainerBinding;
import com.raltevo.android.vhbuildertools.databinding.InclusionCardBinding;
import com.raltevo.android.vhbuildertools.databinding.InclusionsBinding;
import com.raltevo.android.vhbuildertools.databinding.InflightCardBinding;
import com.raltevo.android.vhbuildertools.databinding.BottomSheetBindingImpl;
import com.raltevo.android.vhbuildertools.databinding.OptionsPanelBinding;
import com.raltevo.android.vhbuildertools.databinding.ListActivityBinding;
import com.raltevo.android.vhbuildertools.databinding.ListButtonBinding;
import com.raltevo.android.vhbuildertools.databinding.ListDividerBinding;
import com.raltevo.android.vhbuildertools.databinding.ListDoubleBinding;
import com.raltevo.android.vhbuildertools.databinding.ListExpandableBinding;
import com.raltevo.android.vhbuildertools.databinding.ListHeaderBinding;
import com.raltevo.android.vhbuildertools.databinding.ListParentsizeMessageBinding;
import com.raltevo.android.vhbuildertools.databinding.ListSingleBinding;
import com.raltevo.android.vhbuildertools.databinding.ListSubheaderBinding;
import com.raltevo.android.vhbuildertools.databinding.LoginActivityBinding;
import com.raltevo.android.vhbuildertools.databinding.MenuPdfActivityBinding;
import com.raltevo.android.vhbuildertools.databinding.ModifyAncillaryBaseActivityBinding;
import com.raltevo.android.vhbuildertools.databinding.ModifyAncillaryCenteredTextBinding;
import com.raltevo.android.vhbuildertools.databinding.ListItemBinding;
import com.raltevo.android.vhbuildertools.databinding.ModifyAncillaryViewBinding;
import com.raltevo.android.vhbuildertools.databinding.ModifyCarbonOffsetColumnBinding;
import com.raltevo.android.vhbuildertools.databinding.ModifyCarbonOffsetBinding;
import com.raltevo.android.vhbuildertools.databinding.ModifyLoungeViewBinding;
import com.raltevo.android.vhbuildertools.databinding.ModulesChangeAppIconBinding;
import com.raltevo.android.vhbuildertools.databinding.MoreFragmentBinding;
import com.raltevo.android.vhbuildertools.databinding.MoreListDoubleBinding;
import com.raltevo.android.vhbuildertools.databinding.TextInclusionBinding;
import com.raltevo.android.vhbuildertools.databinding.FlightCardBinding2;
import com.raltevo.android.vhbuildertools.databinding.VelocityAccountFormBinding;
import com.raltevo.android.vhbuildertools.databinding.ScrollableContentBindingImpl;
import com.raltevo.android.vhbuildertools.databinding.MslTripSelectorBinding;
import com.raltevo.android.vhbuildertools.databinding.MslEligibilityBindingImpl;
import com.raltevo.android.vhbuildertools.databinding.MslOnboardingModalActivityBinding;
import com.raltevo.android.vhbuildertools.databinding.MslPassengerActivityBinding;
import com.raltevo.android.vhbuildertools.databinding.MslPassengerSelectItemBinding;
import com.raltevo.android.vhbuildertools.databinding.MslTripSelectorActivityBinding;
import com.raltevo.android.vhbuildertools.databinding.NavigationActivityBinding;
import com.raltevo.android.vhbuildertools.databinding.NotificationPageViewBinding;
import com.raltevo.android.vhbuildertools.databinding.NotificationPermissionViewPagerBinding;
import com.raltevo.android.vhbuildertools.databinding.NotificationViewPagerItemBinding;
import com.raltevo.android.vhbuildertools.databinding.OnboardingActivityBinding2;
import com.raltevo.android.vhbuildertools.databinding.OnboardingItemViewLargeBinding;
import com.raltevo.android.vhbuildertools.databinding.OnboardingItemViewBinding;
import com.raltevo.android.vhbuildertools.databinding.TextInputBinding;
import com.raltevo.android.vhbuildertools.databinding.PassengerDetailsActivityBinding;
import com.raltevo.android.vhbuildertools.databinding.LoyaltyInfoBinding;
import com.raltevo.android.vhbuildertools.databinding.PassengerDetailsItemBinding;
import com.raltevo.android.vhbuildertools.databinding.PassengerEditActivityBinding;
import com.raltevo.android.vhbuildertools.databinding.PassengerEditBinding2;
import com.raltevo.android.vhbuildertools.databinding.PriorityTravelCabinBinding;
import com.raltevo.android.vhbuildertools.databinding.ProgressOverlayBinding;
import com.raltevo.android.vhbuildertools.databinding.ReservationDeeplinkActivityBinding;
import com.raltevo.android.vhbuildertools.databinding.TripDetailDeepLinkBindingImpl;
import com.raltevo.android.vhbuildertools.databinding.ReservationDetailBinding;
import com.raltevo.android.vhbuildertools.databinding.FetchReservationFormBindingImpl;
import com.raltevo.android.vhbuildertools.databinding.ReservationGuestsBinding2;
import com.raltevo.android.vhbuildertools.databinding.ReservationsTabBinding;
import com.raltevo.android.vhbuildertools.databinding.SeatPurchaseBindingImpl;
import com.raltevo.android.vhbuildertools.databinding.SeatPurchaseConfirmationSectionBinding;
import com.raltevo.android.vhbuildertools.databinding.SeatMapBindingImpl;
import com.raltevo.android.vhbuildertools.databinding.SeatSelectionBackDialogBinding;
import com.raltevo.android.vhbuildertools.databinding.SeatSelectionDisclaimerBinding;
import com.raltevo.android.vhbuildertools.databinding.SeatSelectionDisclaimerGridBinding;
import com.raltevo.android.vhbuildertools.databinding.SeatSelectionExitRowTermsButtonsBinding;
import com.raltevo.android.vhbuildertools.databinding.SeatSelectionExitRowTermsDialogFragmentBinding;
import com.raltevo.android.vhbuildertools.databinding.SeatSelectionExitRowTermsPurchaseConfirmationDialogBinding;
import com.raltevo.android.vhbuildertools.databinding.SeatSelectionExitRowTermsSectionBinding;
import com.raltevo.android.vhbuildertools.databinding.SeatSelectionIndicatorBinding;
import com.raltevo.android.vhbuildertools.databinding.SeatSelectionRequestDisclaimerSectionBinding;
import com.raltevo.android.vhbuildertools.databinding.SeatSelectionTabBinding;
import com.raltevo.android.vhbuildertools.databinding.SpecialsCardBinding;
import com.raltevo.android.vhbuildertools.databinding.SpecialsCardCabinBinding;
import com.raltevo.android.vhbuildertools.databinding.SpecialsRowBinding;
import com.raltevo.android.vhbuildertools.databinding.SpecialsCardFromPriceBinding;
import com.raltevo.android.vhbuildertools.databinding.SpecialsCardMediaHolderBinding;
import com.raltevo.android.vhbuildertools.databinding.SpecialsCardStructureBinding;
import com.raltevo.android.vhbuildertools.databinding.SpecialsCardTermsBinding;
import com.raltevo.android.vhbuildertools.databinding.SpecialsFilterFragmentBinding;
import com.raltevo.android.vhbuildertools.databinding.SpecialsFilterLayoutBinding;
import com.raltevo.android.vhbuildertools.databinding.SpecialsInputActivityBinding;
import com.raltevo.android.vhbuildertools.databinding.ViewOnlyBindingImpl;
import com.raltevo.android.vhbuildertools.databinding.SpecialsLocationInputFragmentBinding;
import com.raltevo.android.vhbuildertools.databinding.SpecialsLocationRowBinding;
import com.raltevo.android.vhbuildertools.databinding.CardItemBindingImpl;
import com.raltevo.android.vhbuildertools.databinding.SpecialsSearchFragmentBinding;
import com.raltevo.android.vhbuildertools.databinding.SsrInclusionBottomSheetBinding;
import com.raltevo.android.vhbuildertools.databinding.SsrPassengerRowItemBinding;
import com.raltevo.android.vhbuildertools.databinding.TitleViewBinding;
import com.raltevo.android.vhbuildertools.databinding.TransactionHistoryActivityBinding;
import com.raltevo.android.vhbuildertools.databinding.TransactionHistoryActivityRowDateBinding;
import com.raltevo.android.vhbuildertools.databinding.TransactionHistoryActivityRowTransBinding;
import com.raltevo.android.vhbuildertools.databinding.VelocityActivityBinding;
import com.raltevo.android.vhbuildertools.databinding.VelocityCardBinding;
import com.raltevo.android.vhbuildertools.databinding.VelocityCardBoxBinding;
import com.raltevo.android.vhbuildertools.databinding.VelocityCardsContainerBinding;
import com.raltevo.android.vhbuildertools.databinding.VelocityPointsCreditsBinding;
import com.raltevo.android.vhbuildertools.databinding.VelocityProfileActivityBinding;
import com.raltevo.android.vhbuildertools.databinding.VelocitySinglesBinding;
import com.raltevo.android.vhbuildertools.databinding.ItemCardBinding;
import com.raltevo.android.vhbuildertools.databinding.ViewCartActivityBinding;
import com.raltevo.android.vhbuildertools.databinding.ActivityWebContentsBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Resolves this module's data binding layouts. It turns a layout resource id into an internal id
 * from 1 to 143, checks the view tag, and constructs the matching binding class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keyed by layout resource id, valued by internal id. SparseIntArray.get returns 0 for a key it
   * does not hold, so the internal ids start at 1 and getDataBinder reads 0 as "not this module's
   * layout". The ids form the unbroken run 1 to 144, and the grouping arithmetic in getDataBinder
   * relies on that run. If two LayoutIds constants ever held the same value, put would overwrite
   * and the later entry would win.
   */
  private static final SparseIntArray layoutIdToBindingId;

  static {
    // Each layout gets a dense internal id from 1 to 143. The numbers must match the case labels
    // in the three createBindings methods exactly, and 0 is never used because 0 means "not
    // found".
    layoutIdToBindingId = new SparseIntArray(143);
    // Internal id 1 is the smallest. Since (1 - 1) / 50 = 0, it is handled by case 1 of
    // createBindingsFirstGroup. Adding a layout takes three matching edits: an entry here, a case
    // in the right group method, and a tag key in InnerLayoutIdLookup.
    layoutIdToBindingId.put(LayoutIds.aircraft_activity, 1);
    layoutIdToBindingId.put(LayoutIds.ancillary_session_dialog, 2);
    layoutIdToBindingId.put(LayoutIds.boarding_pass_details_fragment, 3);
    // This table only decides the internal id, here 4. Which class gets constructed is decided
    // solely by case 4, which builds ShareTripViewModel for this layout.
    layoutIdToBindingId.put(LayoutIds.boarding_passes_activity, 4);
    layoutIdToBindingId.put(LayoutIds.book_fragment, 5);
    layoutIdToBindingId.put(LayoutIds.book_media, 6);
    layoutIdToBindingId.put(LayoutIds.book_single, 7);
    layoutIdToBindingId.put(LayoutIds.bordered_input_autocomplete, 8);
    layoutIdToBindingId.put(LayoutIds.bordered_input_numeric_password, 9);
    layoutIdToBindingId.put(LayoutIds.bordered_input_text, 10);
    layoutIdToBindingId.put(LayoutIds.bordered_input_text_no_error, 11);
    layoutIdToBindingId.put(LayoutIds.branded_list_double, 12);
    layoutIdToBindingId.put(LayoutIds.branded_list_single, 13);
    layoutIdToBindingId.put(LayoutIds.cabin_row_aisle, 14);
    layoutIdToBindingId.put(LayoutIds.cabin_row_column, 15);
    layoutIdToBindingId.put(LayoutIds.cabin_row_exit, 16);
    layoutIdToBindingId.put(LayoutIds.cabin_row_seat, 17);
    layoutIdToBindingId.put(LayoutIds.cabin_row_window, 18);
    // Id 19 goes to case 19, which constructs CalendarInclusionBinding. Changing the number here
    // without changing the case label would send this layout to another layout's tag check, which
    // then throws.
    layoutIdToBindingId.put(LayoutIds.calendarview_fragment, 19);
    layoutIdToBindingId.put(LayoutIds.change_app_icon_list_option, 20);
    layoutIdToBindingId.put(LayoutIds.contact_list_subheader, 21);
    layoutIdToBindingId.put(LayoutIds.discrete_seek_bar_layout, 22);
    layoutIdToBindingId.put(LayoutIds.feedback_card, 23);
    layoutIdToBindingId.put(LayoutIds.flight_buttons, 24);
    layoutIdToBindingId.put(LayoutIds.flight_buttons_checkininfo, 25);
    layoutIdToBindingId.put(LayoutIds.flight_card_item_button, 26);
    layoutIdToBindingId.put(LayoutIds.flight_card_item_connection, 27);
    layoutIdToBindingId.put(LayoutIds.flight_card_item_context_message, 28);
    layoutIdToBindingId.put(LayoutIds.flight_card_item_date, 29);
    layoutIdToBindingId.put(LayoutIds.flight_card_item_meta, 30);
    layoutIdToBindingId.put(LayoutIds.flight_card_item_operator_status, 31);
    layoutIdToBindingId.put(LayoutIds.flight_node, 32);
    layoutIdToBindingId.put(LayoutIds.flight_to_details, 33);
    layoutIdToBindingId.put(LayoutIds.flightdetail_info, 34);
    layoutIdToBindingId.put(LayoutIds.home_banner, 35);
    layoutIdToBindingId.put(LayoutIds.home_feedback_card, 36);
    layoutIdToBindingId.put(LayoutIds.home_flight, 37);
    layoutIdToBindingId.put(LayoutIds.home_flight_buttons, 38);
    layoutIdToBindingId.put(LayoutIds.home_inflight_card, 39);
    layoutIdToBindingId.put(LayoutIds.home_loading, 40);
    layoutIdToBindingId.put(LayoutIds.home_profile_header, 41);
    layoutIdToBindingId.put(LayoutIds.home_specials_card, 42);
    layoutIdToBindingId.put(LayoutIds.home_specials_container, 43);
    layoutIdToBindingId.put(LayoutIds.inclusion_item, 44);
    layoutIdToBindingId.put(LayoutIds.inclusions_container, 45);
    layoutIdToBindingId.put(LayoutIds.inflight_card, 46);
    layoutIdToBindingId.put(LayoutIds.inflight_card_list_item, 47);
    layoutIdToBindingId.put(LayoutIds.inflight_network_modal_bottom_sheet, 48);
    // Id 49 is the second-to-last id of the first group: (49 - 1) / 50 = 0.
    layoutIdToBindingId.put(LayoutIds.list_activity, 49);
    // Id 50 is the last id of the first group, since (50 - 1) / 50 = 0. The next entry, id 51,
    // gives (51 - 1) / 50 = 1 and moves to createBindingsSecondGroup. The boundary between the
    // first two groups therefore falls between these two lines.
    layoutIdToBindingId.put(LayoutIds.list_button, 50);
    layoutIdToBindingId.put(LayoutIds.list_divider, 51);
    layoutIdToBindingId.put(LayoutIds.list_double, 52);
    layoutIdToBindingId.put(LayoutIds.list_expandable, 53);
    layoutIdToBindingId.put(LayoutIds.list_header, 54);
    layoutIdToBindingId.put(LayoutIds.list_parentsize_message, 55);
    layoutIdToBindingId.put(LayoutIds.list_single, 56);
    layoutIdToBindingId.put(LayoutIds.list_subheader, 57);
    layoutIdToBindingId.put(LayoutIds.login_activity, 58);
    layoutIdToBindingId.put(LayoutIds.menu_pdf_activity, 59);
    layoutIdToBindingId.put(LayoutIds.modify_ancillary_base_activity, 60);
    layoutIdToBindingId.put(LayoutIds.modify_ancillary_centered_text, 61);
    layoutIdToBindingId.put(LayoutIds.modify_ancillary_header, 62);
    layoutIdToBindingId.put(LayoutIds.modify_ancillary_view, 63);
    layoutIdToBindingId.put(LayoutIds.modify_carbon_offset_column, 64);
    layoutIdToBindingId.put(LayoutIds.modify_carbon_offset_view, 65);
    layoutIdToBindingId.put(LayoutIds.modify_lounge_view, 66);
    layoutIdToBindingId.put(LayoutIds.modules_change_app_icon, 67);
    layoutIdToBindingId.put(LayoutIds.more_fragment, 68);
    layoutIdToBindingId.put(LayoutIds.more_list_double, 69);
    layoutIdToBindingId.put(LayoutIds.msl_eligibility_list_item, 70);
    layoutIdToBindingId.put(LayoutIds.msl_eligible_flight_item, 71);
    layoutIdToBindingId.put(LayoutIds.msl_entry_form_activity, 72);
    layoutIdToBindingId.put(LayoutIds.msl_entry_success_activity, 73);
    layoutIdToBindingId.put(LayoutIds.msl_flight_not_eligible_view, 74);
    layoutIdToBindingId.put(LayoutIds.msl_no_eligible_flights_view, 75);
    layoutIdToBindingId.put(LayoutIds.msl_onboarding_modal_activity, 76);
    layoutIdToBindingId.put(LayoutIds.msl_passenger_activity, 77);
    layoutIdToBindingId.put(LayoutIds.msl_passenger_select_item, 78);
    layoutIdToBindingId.put(LayoutIds.msl_trip_selector_activity, 79);
    layoutIdToBindingId.put(LayoutIds.navigation_activity, 80);
    layoutIdToBindingId.put(LayoutIds.notification_page_view, 81);
    layoutIdToBindingId.put(LayoutIds.notification_permission_view_pager, 82);
    layoutIdToBindingId.put(LayoutIds.notification_view_pager_item, 83);
    layoutIdToBindingId.put(LayoutIds.onboarding_activity, 84);
    // onboarding_item_view has a single internal id, 85, even though two tag strings exist for it.
    // Case 85 tells the large-screen variant from the default one by comparing the tag.
    layoutIdToBindingId.put(LayoutIds.onboarding_item_view, 85);
    layoutIdToBindingId.put(LayoutIds.outlined_bordered_input_text_no_error, 86);
    layoutIdToBindingId.put(LayoutIds.passenger_details_activity, 87);
    layoutIdToBindingId.put(LayoutIds.passenger_details_info, 88);
    layoutIdToBindingId.put(LayoutIds.passenger_details_item, 89);
    layoutIdToBindingId.put(LayoutIds.passenger_edit_activity, 90);
    layoutIdToBindingId.put(LayoutIds.passenger_edit_layout, 91);
    layoutIdToBindingId.put(LayoutIds.priority_travel_cabin, 92);
    layoutIdToBindingId.put(LayoutIds.progress_overlay, 93);
    layoutIdToBindingId.put(LayoutIds.reservation_deeplink_activity, 94);
    layoutIdToBindingId.put(LayoutIds.reservation_detail, 95);
    layoutIdToBindingId.put(LayoutIds.reservation_fetch_activity, 96);
    layoutIdToBindingId.put(LayoutIds.reservation_guests, 97);
    layoutIdToBindingId.put(LayoutIds.reservations_tab, 98);
    layoutIdToBindingId.put(LayoutIds.seat_purchase_confirmation_dialog, 99);
    // Id 100 closes the second group, since (100 - 1) / 50 = 1.
    layoutIdToBindingId.put(LayoutIds.seat_purchase_confirmation_section, 100);
    // Id 101 opens the third group, since (101 - 1) / 50 = 2.
    layoutIdToBindingId.put(LayoutIds.seat_selection_activity, 101);
    layoutIdToBindingId.put(LayoutIds.seat_selection_back_dialog, 102);
    layoutIdToBindingId.put(LayoutIds.seat_selection_disclaimer, 103);
    layoutIdToBindingId.put(LayoutIds.seat_selection_disclaimer_grid, 104);
    layoutIdToBindingId.put(LayoutIds.seat_selection_exit_row_terms_buttons, 105);
    layoutIdToBindingId.put(LayoutIds.seat_selection_exit_row_terms_dialog_fragment, 106);
    layoutIdToBindingId.put(LayoutIds.seat_selection_exit_row_terms_purchase_confirmation_dialog, 107);
    layoutIdToBindingId.put(LayoutIds.seat_selection_exit_row_terms_section, 108);
    layoutIdToBindingId.put(LayoutIds.seat_selection_indicator, 109);
    layoutIdToBindingId.put(LayoutIds.seat_selection_request_disclaimer_section, 110);
    layoutIdToBindingId.put(LayoutIds.seat_selection_tab, 111);
    layoutIdToBindingId.put(LayoutIds.specials_card, 112);
    layoutIdToBindingId.put(LayoutIds.specials_card_cabin, 113);
    layoutIdToBindingId.put(LayoutIds.specials_card_fare_row, 114);
    layoutIdToBindingId.put(LayoutIds.specials_card_from_price, 115);
    layoutIdToBindingId.put(LayoutIds.specials_card_media_holder, 116);
    layoutIdToBindingId.put(LayoutIds.specials_card_structure, 117);
    layoutIdToBindingId.put(LayoutIds.specials_card_terms, 118);
    layoutIdToBindingId.put(LayoutIds.specials_filter_fragment, 119);
    layoutIdToBindingId.put(LayoutIds.specials_filter_layout, 120);
    layoutIdToBindingId.put(LayoutIds.specials_input_activity, 121);
    layoutIdToBindingId.put(LayoutIds.specials_location_divider, 122);
    layoutIdToBindingId.put(LayoutIds.specials_location_input_fragment, 123);
    layoutIdToBindingId.put(LayoutIds.specials_location_row, 124);
    layoutIdToBindingId.put(LayoutIds.specials_parentsize_message, 125);
    layoutIdToBindingId.put(LayoutIds.specials_search_fragment, 126);
    layoutIdToBindingId.put(LayoutIds.ssr_inclusion_bottom_sheet, 127);
    layoutIdToBindingId.put(LayoutIds.ssr_passenger_row_item, 128);
    layoutIdToBindingId.put(LayoutIds.titleview, 129);
    layoutIdToBindingId.put(LayoutIds.transaction_history_activity, 130);
    layoutIdToBindingId.put(LayoutIds.transaction_history_activity_row_date, 131);
    layoutIdToBindingId.put(LayoutIds.transaction_history_activity_row_trans, 132);
    layoutIdToBindingId.put(LayoutIds.velocity_activity, 133);
    layoutIdToBindingId.put(LayoutIds.velocity_card, 134);
    layoutIdToBindingId.put(LayoutIds.velocity_card_box, 135);
    layoutIdToBindingId.put(LayoutIds.velocity_cards_container, 136);
    layoutIdToBindingId.put(LayoutIds.velocity_points_credits, 137);
    layoutIdToBindingId.put(LayoutIds.velocity_profile_activity, 138);
    layoutIdToBindingId.put(LayoutIds.velocity_singles, 139);
    layoutIdToBindingId.put(LayoutIds.velocity_vip_account, 140);
    layoutIdToBindingId.put(LayoutIds.view_cart_activity, 141);
    // Ids up to 142 follow the layout names in order. The last two entries are added after
    // web_contents_activity instead of being placed by name, so no earlier id had to shift.
    layoutIdToBindingId.put(LayoutIds.web_contents_activity, 142);
    // Id 143 is out of name order but is still handled by the third group: (143 - 1) / 50 = 2.
    layoutIdToBindingId.put(LayoutIds.activity_trip_detail_deep_link, 143);
    // Id 144 gives (144 - 1) / 50 = 2, so it is handled by case 144 of createBindingsThirdGroup.
    // The capacity of 143 given to SparseIntArray is only a starting size, and the array grows to
    // hold this entry. An id of 151 or more would give group 3, which has no branch in
    // getDataBinder, so such a layout would get null.
    layoutIdToBindingId.put(LayoutIds.flight_node_item, 144);
  }

  /**
   * Builds a new list on each call. It holds the data binding library's base adapters mapper and a
   * mapper from the core package. The capacity of 2 matches the two adds, and each call creates
   * fresh mapper instances, not shared ones.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.telmebex.core.DataBinderMapperImpl());
    return result;
  }

  /**
   * Reads the name from BrIdLookup.brNames. Known ids run from 0 to 100: for example, 0 gives
   * "_all", 45 gives "item" and 100 gives "windowItem". SparseArray.get returns null for any other
   * id, and that null is returned to the caller unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = BrIdLookup.brNames.get(localId);
    return tmpVal;
  }

  /**
   * Resolves the binding for a single root view in three steps: layout resource id to internal id,
   * internal id to group, then tag check and construction in the group method. It returns null
   * when the layout id is not in this module's table. It throws when the layout is known but the
   * view has no tag, or has a tag that none of that layout's variants accept.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id this module does not list comes back as 0. The block below is then skipped and
    // the method reaches the final return null.
    int localizedLayoutId = layoutIdToBindingId.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is found. A view without a tag whose layout is not
      // listed here returns null instead of throwing.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // bindings are created in groups of 50 internal ids
      switch((localizedLayoutId-1)/50) {
        // Worked example: internal id 37 gives (37 - 1) / 50 = 36 / 50 = 0 in integer division, so
        // it goes to the first group. Ids 1 and 50 also give 0.
        case 0: {
          return createBindingsFirstGroup(component, view, localizedLayoutId, tag);
        }
        // Ids 51 to 100 arrive here. For example, msl_no_eligible_flights_view has id 75, and (75
        // - 1) / 50 = 1.
        case 1: {
          return createBindingsSecondGroup(component, view, localizedLayoutId, tag);
        }
        // Ids 101 to 144 arrive here. For example, (144 - 1) / 50 = 2. This last group holds 44
        // ids, not 50.
        case 2: {
          return createBindingsThirdGroup(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for a layout id that is not in the table, or for a group index that no case above
    // handles.
    return null;
  }

  /**
   * Handles internal ids 1 to 50. Each case accepts one tag string of the form layout/<name>_0 and
   * constructs the binding from the shared component and the root view. Any other tag fails the
   * equals test and leads to an IllegalArgumentException naming the layout and the tag received.
   * getDataBinder has already rejected a null tag before calling this.
   */
  private final ViewDataBinding createBindingsFirstGroup(DataBindingComponent component,
      final View view, final int internalId, final Object tag) {
    // internalId must come from layoutIdToBindingId. A value outside 1 to 50 matches no case and
    // falls through to the final return null.
    switch(internalId) {
      case 1: {
        // equals is called on the string literal, not on the tag. A tag of another type simply
        // fails the match instead of causing a ClassCastException or a NullPointerException.
        if ("layout/aircraft_activity_0".equals(tag)) {
          return new AircraftActivityBinding(component, view);
        }
        // A known layout with an unexpected tag is reported by throwing, not by returning null.
        // The message includes the tag received, so a mismatch can be traced to the view that
        // carried it.
        throw new IllegalArgumentException("The tag for aircraft_activity is invalid. Received: " + tag);
      }
      case 2: {
        if ("layout/ancillary_session_dialog_0".equals(tag)) {
          return new AncillarySessionDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ancillary_session_dialog is invalid. Received: " + tag);
      }
      case 3: {
        if ("layout/boarding_pass_details_fragment_0".equals(tag)) {
          return new BoardingPassDetailsFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for boarding_pass_details_fragment is invalid. Received: " + tag);
      }
      case 4: {
        if ("layout/boarding_passes_activity_0".equals(tag)) {
          // The class built for boarding_passes_activity is ShareTripViewModel. It gets the same
          // (component, view) arguments as every other case, so it must have that two-argument
          // constructor and be a ViewDataBinding for this method to compile.
          return new ShareTripViewModel(component, view);
        }
        throw new IllegalArgumentException("The tag for boarding_passes_activity is invalid. Received: " + tag);
      }
      case 5: {
        if ("layout/book_fragment_0".equals(tag)) {
          return new BookFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for book_fragment is invalid. Received: " + tag);
      }
      case 6: {
        if ("layout/book_media_0".equals(tag)) {
          return new BookMediaBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for book_media is invalid. Received: " + tag);
      }
      case 7: {
        if ("layout/book_single_0".equals(tag)) {
          return new BookSingleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for book_single is invalid. Received: " + tag);
      }
      case 8: {
        if ("layout/bordered_input_autocomplete_0".equals(tag)) {
          return new BorderedInputAutocompleteBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bordered_input_autocomplete is invalid. Received: " + tag);
      }
      case 9: {
        if ("layout/bordered_input_numeric_password_0".equals(tag)) {
          // bordered_input_numeric_password is bound by LabeledInputBinding. To find the class for
          // a layout, look it up in its case here, not by matching names.
          return new LabeledInputBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bordered_input_numeric_password is invalid. Received: " + tag);
      }
      case 10: {
        if ("layout/bordered_input_text_0".equals(tag)) {
          return new BorderedInputTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bordered_input_text is invalid. Received: " + tag);
      }
      case 11: {
        if ("layout/bordered_input_text_no_error_0".equals(tag)) {
          // bordered_input_text_no_error is bound by InputFieldBinding. The outlined variant with
          // id 86 is bound by TextInputBinding in the second group, so the two similar layouts
          // produce different classes.
          return new InputFieldBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bordered_input_text_no_error is invalid. Received: " + tag);
      }
      case 12: {
        if ("layout/branded_list_double_0".equals(tag)) {
          return new BrandedListDoubleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for branded_list_double is invalid. Received: " + tag);
      }
      case 13: {
        if ("layout/branded_list_single_0".equals(tag)) {
          return new BrandedListSingleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for branded_list_single is invalid. Received: " + tag);
      }
      case 14: {
        if ("layout/cabin_row_aisle_0".equals(tag)) {
          // cabin_row_aisle is bound by AisleItemTextBinding. Its four cabin_row neighbours, ids
          // 15 to 18, each get a class named after their own layout.
          return new AisleItemTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cabin_row_aisle is invalid. Received: " + tag);
      }
      case 15: {
        if ("layout/cabin_row_column_0".equals(tag)) {
          return new CabinRowColumnBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cabin_row_column is invalid. Received: " + tag);
      }
      case 16: {
        if ("layout/cabin_row_exit_0".equals(tag)) {
          return new CabinRowExitBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cabin_row_exit is invalid. Received: " + tag);
      }
      case 17: {
        if ("layout/cabin_row_seat_0".equals(tag)) {
          return new CabinRowSeatBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cabin_row_seat is invalid. Received: " + tag);
      }
      case 18: {
        if ("layout/cabin_row_window_0".equals(tag)) {
          return new CabinRowWindowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cabin_row_window is invalid. Received: " + tag);
      }
      case 19: {
        if ("layout/calendarview_fragment_0".equals(tag)) {
          return new CalendarInclusionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for calendarview_fragment is invalid. Received: " + tag);
      }
      case 20: {
        if ("layout/change_app_icon_list_option_0".equals(tag)) {
          return new ChangeAppIconListOptionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for change_app_icon_list_option is invalid. Received: " + tag);
      }
      case 21: {
        if ("layout/contact_list_subheader_0".equals(tag)) {
          return new ContactListSubheaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for contact_list_subheader is invalid. Received: " + tag);
      }
      case 22: {
        if ("layout/discrete_seek_bar_layout_0".equals(tag)) {
          // discrete_seek_bar_layout is bound by LabelValueBinding. Changing this constructor
          // changes the class that every inflation of that layout receives.
          return new LabelValueBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for discrete_seek_bar_layout is invalid. Received: " + tag);
      }
      case 23: {
        if ("layout/feedback_card_0".equals(tag)) {
          // feedback_card is bound by FeedbackCardBinding2, while home_feedback_card with id 36
          // gets FeedbackBinding. Swapping the two would make each layout's views bind to the
          // other's fields.
          return new FeedbackCardBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for feedback_card is invalid. Received: " + tag);
      }
      case 24: {
        if ("layout/flight_buttons_0".equals(tag)) {
          return new FlightButtonsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for flight_buttons is invalid. Received: " + tag);
      }
      case 25: {
        if ("layout/flight_buttons_checkininfo_0".equals(tag)) {
          return new FlightButtonsCheckinInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for flight_buttons_checkininfo is invalid. Received: " + tag);
      }
      case 26: {
        if ("layout/flight_card_item_button_0".equals(tag)) {
          return new FlightCardItemButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for flight_card_item_button is invalid. Received: " + tag);
      }
      case 27: {
        if ("layout/flight_card_item_connection_0".equals(tag)) {
          return new FlightCardItemConnectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for flight_card_item_connection is invalid. Received: " + tag);
      }
      case 28: {
        if ("layout/flight_card_item_context_message_0".equals(tag)) {
          return new FlightCardItemContextMessageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for flight_card_item_context_message is invalid. Received: " + tag);
      }
      case 29: {
        if ("layout/flight_card_item_date_0".equals(tag)) {
          return new FlightCardItemDateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for flight_card_item_date is invalid. Received: " + tag);
      }
      case 30: {
        if ("layout/flight_card_item_meta_0".equals(tag)) {
          return new FlightCardItemMetaBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for flight_card_item_meta is invalid. Received: " + tag);
      }
      case 31: {
        if ("layout/flight_card_item_operator_status_0".equals(tag)) {
          return new FlightCardItemOperatorStatusBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for flight_card_item_operator_status is invalid. Received: " + tag);
      }
      case 32: {
        if ("layout/flight_node_0".equals(tag)) {
          return new FlightNodeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for flight_node is invalid. Received: " + tag);
      }
      case 33: {
        if ("layout/flight_to_details_0".equals(tag)) {
          return new FlightToDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for flight_to_details is invalid. Received: " + tag);
      }
      case 34: {
        if ("layout/flightdetail_info_0".equals(tag)) {
          return new FlightDetailInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for flightdetail_info is invalid. Received: " + tag);
      }
      case 35: {
        if ("layout/home_banner_0".equals(tag)) {
          return new HomeBannerBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for home_banner is invalid. Received: " + tag);
      }
      case 36: {
        if ("layout/home_feedback_card_0".equals(tag)) {
          return new FeedbackBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for home_feedback_card is invalid. Received: " + tag);
      }
      case 37: {
        if ("layout/home_flight_0".equals(tag)) {
          return new HomeFlightBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for home_flight is invalid. Received: " + tag);
      }
      case 38: {
        if ("layout/home_flight_buttons_0".equals(tag)) {
          return new HomeFlightButtonsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for home_flight_buttons is invalid. Received: " + tag);
      }
      case 39: {
        if ("layout/home_inflight_card_0".equals(tag)) {
          // home_inflight_card gets InFlightCardBinding, with a capital F. inflight_card with id
          // 46 gets InflightCardBinding. The two names differ only in that letter, so an edit that
          // mixes them still compiles but builds the wrong class.
          return new InFlightCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for home_inflight_card is invalid. Received: " + tag);
      }
      case 40: {
        if ("layout/home_loading_0".equals(tag)) {
          return new HomeLoadingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for home_loading is invalid. Received: " + tag);
      }
      case 41: {
        if ("layout/home_profile_header_0".equals(tag)) {
          return new HomeProfileHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for home_profile_header is invalid. Received: " + tag);
      }
      case 42: {
        if ("layout/home_specials_card_0".equals(tag)) {
          return new HomeSpecialsCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for home_specials_card is invalid. Received: " + tag);
      }
      case 43: {
        if ("layout/home_specials_container_0".equals(tag)) {
          return new HomeSpecialsContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for home_specials_container is invalid. Received: " + tag);
      }
      case 44: {
        if ("layout/inclusion_item_0".equals(tag)) {
          return new InclusionCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for inclusion_item is invalid. Received: " + tag);
      }
      case 45: {
        if ("layout/inclusions_container_0".equals(tag)) {
          return new InclusionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for inclusions_container is invalid. Received: " + tag);
      }
      case 46: {
        if ("layout/inflight_card_0".equals(tag)) {
          return new InflightCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for inflight_card is invalid. Received: " + tag);
      }
      case 47: {
        if ("layout/inflight_card_list_item_0".equals(tag)) {
          // inflight_card_list_item is bound by BottomSheetBindingImpl, and the bottom sheet
          // layout with id 48 is bound by OptionsPanelBinding. Go by the tag string, not the class
          // name, when deciding which case to edit.
          return new BottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for inflight_card_list_item is invalid. Received: " + tag);
      }
      case 48: {
        if ("layout/inflight_network_modal_bottom_sheet_0".equals(tag)) {
          return new OptionsPanelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for inflight_network_modal_bottom_sheet is invalid. Received: " + tag);
      }
      case 49: {
        if ("layout/list_activity_0".equals(tag)) {
          return new ListActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_activity is invalid. Received: " + tag);
      }
      case 50: {
        // Case 50 is the highest id this method handles. List_divider, id 51, belongs to
        // createBindingsSecondGroup.
        if ("layout/list_button_0".equals(tag)) {
          return new ListButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_button is invalid. Received: " + tag);
      }
    }
    // Every case above either returns or throws, so this line is reached only when internalId has
    // no case here.
    return null;
  }

  /**
   * Handles internal ids 51 to 100 with the same rule: one accepted tag per layout (two for
   * onboarding_item_view), and an IllegalArgumentException for any other tag.
   */
  private final ViewDataBinding createBindingsSecondGroup(DataBindingComponent component,
      final View view, final int internalId, final Object tag) {
    switch(internalId) {
      // 51 is the first id here because (51 - 1) / 50 = 1. Moving this case to another group
      // method would make it unreachable, since getDataBinder sends id 51 only to this method.
      case 51: {
        if ("layout/list_divider_0".equals(tag)) {
          return new ListDividerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_divider is invalid. Received: " + tag);
      }
      case 52: {
        if ("layout/list_double_0".equals(tag)) {
          return new ListDoubleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_double is invalid. Received: " + tag);
      }
      case 53: {
        if ("layout/list_expandable_0".equals(tag)) {
          return new ListExpandableBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_expandable is invalid. Received: " + tag);
      }
      case 54: {
        if ("layout/list_header_0".equals(tag)) {
          return new ListHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_header is invalid. Received: " + tag);
      }
      case 55: {
        if ("layout/list_parentsize_message_0".equals(tag)) {
          return new ListParentsizeMessageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_parentsize_message is invalid. Received: " + tag);
      }
      case 56: {
        if ("layout/list_single_0".equals(tag)) {
          return new ListSingleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_single is invalid. Received: " + tag);
      }
      case 57: {
        if ("layout/list_subheader_0".equals(tag)) {
          return new ListSubheaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_subheader is invalid. Received: " + tag);
      }
      case 58: {
        if ("layout/login_activity_0".equals(tag)) {
          return new LoginActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for login_activity is invalid. Received: " + tag);
      }
      case 59: {
        if ("layout/menu_pdf_activity_0".equals(tag)) {
          return new MenuPdfActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for menu_pdf_activity is invalid. Received: " + tag);
      }
      case 60: {
        if ("layout/modify_ancillary_base_activity_0".equals(tag)) {
          return new ModifyAncillaryBaseActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for modify_ancillary_base_activity is invalid. Received: " + tag);
      }
      case 61: {
        if ("layout/modify_ancillary_centered_text_0".equals(tag)) {
          return new ModifyAncillaryCenteredTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for modify_ancillary_centered_text is invalid. Received: " + tag);
      }
      case 62: {
        if ("layout/modify_ancillary_header_0".equals(tag)) {
          // modify_ancillary_header is bound by ListItemBinding. The other modify_ancillary
          // layouts, ids 60, 61 and 63, get classes that carry their own names.
          return new ListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for modify_ancillary_header is invalid. Received: " + tag);
      }
      case 63: {
        if ("layout/modify_ancillary_view_0".equals(tag)) {
          return new ModifyAncillaryViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for modify_ancillary_view is invalid. Received: " + tag);
      }
      case 64: {
        if ("layout/modify_carbon_offset_column_0".equals(tag)) {
          return new ModifyCarbonOffsetColumnBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for modify_carbon_offset_column is invalid. Received: " + tag);
      }
      case 65: {
        if ("layout/modify_carbon_offset_view_0".equals(tag)) {
          return new ModifyCarbonOffsetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for modify_carbon_offset_view is invalid. Received: " + tag);
      }
      case 66: {
        if ("layout/modify_lounge_view_0".equals(tag)) {
          return new ModifyLoungeViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for modify_lounge_view is invalid. Received: " + tag);
      }
      case 67: {
        if ("layout/modules_change_app_icon_0".equals(tag)) {
          return new ModulesChangeAppIconBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for modules_change_app_icon is invalid. Received: " + tag);
      }
      case 68: {
        if ("layout/more_fragment_0".equals(tag)) {
          return new MoreFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for more_fragment is invalid. Received: " + tag);
      }
      case 69: {
        if ("layout/more_list_double_0".equals(tag)) {
          return new MoreListDoubleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for more_list_double is invalid. Received: " + tag);
      }
      case 70: {
        if ("layout/msl_eligibility_list_item_0".equals(tag)) {
          // msl_eligibility_list_item is bound by TextInclusionBinding, and
          // msl_eligible_flight_item, id 71, by FlightCardBinding2.
          return new TextInclusionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for msl_eligibility_list_item is invalid. Received: " + tag);
      }
      case 71: {
        if ("layout/msl_eligible_flight_item_0".equals(tag)) {
          return new FlightCardBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for msl_eligible_flight_item is invalid. Received: " + tag);
      }
      case 72: {
        if ("layout/msl_entry_form_activity_0".equals(tag)) {
          return new VelocityAccountFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for msl_entry_form_activity is invalid. Received: " + tag);
      }
      case 73: {
        if ("layout/msl_entry_success_activity_0".equals(tag)) {
          // msl_entry_success_activity is bound by ScrollableContentBindingImpl, while
          // msl_entry_form_activity, id 72, has its own form binding class.
          return new ScrollableContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for msl_entry_success_activity is invalid. Received: " + tag);
      }
      case 74: {
        if ("layout/msl_flight_not_eligible_view_0".equals(tag)) {
          // msl_flight_not_eligible_view is bound by MslTripSelectorBinding.
          // msl_trip_selector_activity, id 79, gets the separate MslTripSelectorActivityBinding,
          // so these two similar names map to different layouts.
          return new MslTripSelectorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for msl_flight_not_eligible_view is invalid. Received: " + tag);
      }
      case 75: {
        if ("layout/msl_no_eligible_flights_view_0".equals(tag)) {
          // msl_no_eligible_flights_view is bound by MslEligibilityBindingImpl. Its id is 75, and
          // (75 - 1) / 50 = 1 is why it sits in this group.
          return new MslEligibilityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for msl_no_eligible_flights_view is invalid. Received: " + tag);
      }
      case 76: {
        if ("layout/msl_onboarding_modal_activity_0".equals(tag)) {
          return new MslOnboardingModalActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for msl_onboarding_modal_activity is invalid. Received: " + tag);
      }
      case 77: {
        if ("layout/msl_passenger_activity_0".equals(tag)) {
          return new MslPassengerActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for msl_passenger_activity is invalid. Received: " + tag);
      }
      case 78: {
        if ("layout/msl_passenger_select_item_0".equals(tag)) {
          return new MslPassengerSelectItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for msl_passenger_select_item is invalid. Received: " + tag);
      }
      case 79: {
        if ("layout/msl_trip_selector_activity_0".equals(tag)) {
          return new MslTripSelectorActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for msl_trip_selector_activity is invalid. Received: " + tag);
      }
      case 80: {
        if ("layout/navigation_activity_0".equals(tag)) {
          return new NavigationActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for navigation_activity is invalid. Received: " + tag);
      }
      case 81: {
        if ("layout/notification_page_view_0".equals(tag)) {
          return new NotificationPageViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for notification_page_view is invalid. Received: " + tag);
      }
      case 82: {
        if ("layout/notification_permission_view_pager_0".equals(tag)) {
          return new NotificationPermissionViewPagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for notification_permission_view_pager is invalid. Received: " + tag);
      }
      case 83: {
        if ("layout/notification_view_pager_item_0".equals(tag)) {
          return new NotificationViewPagerItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for notification_view_pager_item is invalid. Received: " + tag);
      }
      case 84: {
        if ("layout/onboarding_activity_0".equals(tag)) {
          return new OnboardingActivityBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for onboarding_activity is invalid. Received: " + tag);
      }
      case 85: {
        // Two tags are accepted for one internal id. The layout-large tag builds
        // OnboardingItemViewLargeBinding and the default tag builds OnboardingItemViewBinding. The
        // strings differ, so at most one branch can match, and the order of the two checks does
        // not change the result. A view from any other onboarding_item_view configuration fails
        // both checks and throws.
        if ("layout-large/onboarding_item_view_0".equals(tag)) {
          return new OnboardingItemViewLargeBinding(component, view);
        }
        if ("layout/onboarding_item_view_0".equals(tag)) {
          return new OnboardingItemViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for onboarding_item_view is invalid. Received: " + tag);
      }
      case 86: {
        if ("layout/outlined_bordered_input_text_no_error_0".equals(tag)) {
          // outlined_bordered_input_text_no_error is bound by TextInputBinding, id 86. (86 - 1) /
          // 50 = 1 places it in this group.
          return new TextInputBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for outlined_bordered_input_text_no_error is invalid. Received: " + tag);
      }
      case 87: {
        if ("layout/passenger_details_activity_0".equals(tag)) {
          return new PassengerDetailsActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for passenger_details_activity is invalid. Received: " + tag);
      }
      case 88: {
        if ("layout/passenger_details_info_0".equals(tag)) {
          // passenger_details_info is bound by LoyaltyInfoBinding. The neighbouring ids 87 and 89
          // get classes named after their layouts.
          return new LoyaltyInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for passenger_details_info is invalid. Received: " + tag);
      }
      case 89: {
        if ("layout/passenger_details_item_0".equals(tag)) {
          return new PassengerDetailsItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for passenger_details_item is invalid. Received: " + tag);
      }
      case 90: {
        if ("layout/passenger_edit_activity_0".equals(tag)) {
          return new PassengerEditActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for passenger_edit_activity is invalid. Received: " + tag);
      }
      case 91: {
        if ("layout/passenger_edit_layout_0".equals(tag)) {
          // passenger_edit_layout is bound by PassengerEditBinding2, and passenger_edit_activity,
          // id 90, by PassengerEditActivityBinding.
          return new PassengerEditBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for passenger_edit_layout is invalid. Received: " + tag);
      }
      case 92: {
        if ("layout/priority_travel_cabin_0".equals(tag)) {
          return new PriorityTravelCabinBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for priority_travel_cabin is invalid. Received: " + tag);
      }
      case 93: {
        if ("layout/progress_overlay_0".equals(tag)) {
          return new ProgressOverlayBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for progress_overlay is invalid. Received: " + tag);
      }
      case 94: {
        if ("layout/reservation_deeplink_activity_0".equals(tag)) {
          return new ReservationDeeplinkActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for reservation_deeplink_activity is invalid. Received: " + tag);
      }
      case 95: {
        if ("layout/reservation_detail_0".equals(tag)) {
          return new ReservationDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for reservation_detail is invalid. Received: " + tag);
      }
      case 96: {
        if ("layout/reservation_fetch_activity_0".equals(tag)) {
          // reservation_fetch_activity is bound by FetchReservationFormBindingImpl. It gets the
          // same component and root view as the other cases.
          return new FetchReservationFormBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reservation_fetch_activity is invalid. Received: " + tag);
      }
      case 97: {
        if ("layout/reservation_guests_0".equals(tag)) {
          return new ReservationGuestsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for reservation_guests is invalid. Received: " + tag);
      }
      case 98: {
        if ("layout/reservations_tab_0".equals(tag)) {
          return new ReservationsTabBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for reservations_tab is invalid. Received: " + tag);
      }
      case 99: {
        if ("layout/seat_purchase_confirmation_dialog_0".equals(tag)) {
          // seat_purchase_confirmation_dialog is bound by SeatPurchaseBindingImpl, and the section
          // layout, id 100, by SeatPurchaseConfirmationSectionBinding.
          return new SeatPurchaseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for seat_purchase_confirmation_dialog is invalid. Received: " + tag);
      }
      case 100: {
        // Case 100 is the highest id in this group: (100 - 1) / 50 = 1. Id 101 goes to the third
        // group.
        if ("layout/seat_purchase_confirmation_section_0".equals(tag)) {
          return new SeatPurchaseConfirmationSectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for seat_purchase_confirmation_section is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId has no case above. Every listed case returns or throws.
    return null;
  }

  /**
   * Handles internal ids 101 to 144, which is 44 cases. The tag rule and the exception for a
   * mismatch are the same as in the other two groups.
   */
  private final ViewDataBinding createBindingsThirdGroup(DataBindingComponent component,
      final View view, final int internalId, final Object tag) {
    switch(internalId) {
      case 101: {
        if ("layout/seat_selection_activity_0".equals(tag)) {
          // seat_selection_activity, id 101, is bound by SeatMapBindingImpl. (101 - 1) / 50 = 2 is
          // what routes it here.
          return new SeatMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for seat_selection_activity is invalid. Received: " + tag);
      }
      case 102: {
        if ("layout/seat_selection_back_dialog_0".equals(tag)) {
          return new SeatSelectionBackDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for seat_selection_back_dialog is invalid. Received: " + tag);
      }
      case 103: {
        if ("layout/seat_selection_disclaimer_0".equals(tag)) {
          return new SeatSelectionDisclaimerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for seat_selection_disclaimer is invalid. Received: " + tag);
      }
      case 104: {
        if ("layout/seat_selection_disclaimer_grid_0".equals(tag)) {
          return new SeatSelectionDisclaimerGridBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for seat_selection_disclaimer_grid is invalid. Received: " + tag);
      }
      case 105: {
        if ("layout/seat_selection_exit_row_terms_buttons_0".equals(tag)) {
          return new SeatSelectionExitRowTermsButtonsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for seat_selection_exit_row_terms_buttons is invalid. Received: " + tag);
      }
      case 106: {
        if ("layout/seat_selection_exit_row_terms_dialog_fragment_0".equals(tag)) {
          return new SeatSelectionExitRowTermsDialogFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for seat_selection_exit_row_terms_dialog_fragment is invalid. Received: " + tag);
      }
      case 107: {
        if ("layout/seat_selection_exit_row_terms_purchase_confirmation_dialog_0".equals(tag)) {
          return new SeatSelectionExitRowTermsPurchaseConfirmationDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for seat_selection_exit_row_terms_purchase_confirmation_dialog is invalid. Received: " + tag);
      }
      case 108: {
        if ("layout/seat_selection_exit_row_terms_section_0".equals(tag)) {
          return new SeatSelectionExitRowTermsSectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for seat_selection_exit_row_terms_section is invalid. Received: " + tag);
      }
      case 109: {
        if ("layout/seat_selection_indicator_0".equals(tag)) {
          return new SeatSelectionIndicatorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for seat_selection_indicator is invalid. Received: " + tag);
      }
      case 110: {
        if ("layout/seat_selection_request_disclaimer_section_0".equals(tag)) {
          return new SeatSelectionRequestDisclaimerSectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for seat_selection_request_disclaimer_section is invalid. Received: " + tag);
      }
      case 111: {
        if ("layout/seat_selection_tab_0".equals(tag)) {
          return new SeatSelectionTabBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for seat_selection_tab is invalid. Received: " + tag);
      }
      case 112: {
        if ("layout/specials_card_0".equals(tag)) {
          return new SpecialsCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for specials_card is invalid. Received: " + tag);
      }
      case 113: {
        if ("layout/specials_card_cabin_0".equals(tag)) {
          return new SpecialsCardCabinBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for specials_card_cabin is invalid. Received: " + tag);
      }
      case 114: {
        if ("layout/specials_card_fare_row_0".equals(tag)) {
          // specials_card_fare_row is bound by SpecialsRowBinding. The other specials_card
          // layouts, ids 112 to 118, get classes named after their layouts.
          return new SpecialsRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for specials_card_fare_row is invalid. Received: " + tag);
      }
      case 115: {
        if ("layout/specials_card_from_price_0".equals(tag)) {
          return new SpecialsCardFromPriceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for specials_card_from_price is invalid. Received: " + tag);
      }
      case 116: {
        if ("layout/specials_card_media_holder_0".equals(tag)) {
          return new SpecialsCardMediaHolderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for specials_card_media_holder is invalid. Received: " + tag);
      }
      case 117: {
        if ("layout/specials_card_structure_0".equals(tag)) {
          return new SpecialsCardStructureBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for specials_card_structure is invalid. Received: " + tag);
      }
      case 118: {
        if ("layout/specials_card_terms_0".equals(tag)) {
          return new SpecialsCardTermsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for specials_card_terms is invalid. Received: " + tag);
      }
      case 119: {
        if ("layout/specials_filter_fragment_0".equals(tag)) {
          return new SpecialsFilterFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for specials_filter_fragment is invalid. Received: " + tag);
      }
      case 120: {
        if ("layout/specials_filter_layout_0".equals(tag)) {
          return new SpecialsFilterLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for specials_filter_layout is invalid. Received: " + tag);
      }
      case 121: {
        if ("layout/specials_input_activity_0".equals(tag)) {
          return new SpecialsInputActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for specials_input_activity is invalid. Received: " + tag);
      }
      case 122: {
        if ("layout/specials_location_divider_0".equals(tag)) {
          // specials_location_divider is bound by ViewOnlyBindingImpl.
          return new ViewOnlyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for specials_location_divider is invalid. Received: " + tag);
      }
      case 123: {
        if ("layout/specials_location_input_fragment_0".equals(tag)) {
          return new SpecialsLocationInputFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for specials_location_input_fragment is invalid. Received: " + tag);
      }
      case 124: {
        if ("layout/specials_location_row_0".equals(tag)) {
          return new SpecialsLocationRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for specials_location_row is invalid. Received: " + tag);
      }
      case 125: {
        if ("layout/specials_parentsize_message_0".equals(tag)) {
          // specials_parentsize_message is bound by CardItemBindingImpl, while the similarly named
          // list_parentsize_message, id 55, gets ListParentsizeMessageBinding in the second group.
          return new CardItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for specials_parentsize_message is invalid. Received: " + tag);
      }
      case 126: {
        if ("layout/specials_search_fragment_0".equals(tag)) {
          return new SpecialsSearchFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for specials_search_fragment is invalid. Received: " + tag);
      }
      case 127: {
        if ("layout/ssr_inclusion_bottom_sheet_0".equals(tag)) {
          return new SsrInclusionBottomSheetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ssr_inclusion_bottom_sheet is invalid. Received: " + tag);
      }
      case 128: {
        if ("layout/ssr_passenger_row_item_0".equals(tag)) {
          return new SsrPassengerRowItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ssr_passenger_row_item is invalid. Received: " + tag);
      }
      case 129: {
        if ("layout/titleview_0".equals(tag)) {
          return new TitleViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for titleview is invalid. Received: " + tag);
      }
      case 130: {
        if ("layout/transaction_history_activity_0".equals(tag)) {
          return new TransactionHistoryActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for transaction_history_activity is invalid. Received: " + tag);
      }
      case 131: {
        if ("layout/transaction_history_activity_row_date_0".equals(tag)) {
          return new TransactionHistoryActivityRowDateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for transaction_history_activity_row_date is invalid. Received: " + tag);
      }
      case 132: {
        if ("layout/transaction_history_activity_row_trans_0".equals(tag)) {
          return new TransactionHistoryActivityRowTransBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for transaction_history_activity_row_trans is invalid. Received: " + tag);
      }
      case 133: {
        if ("layout/velocity_activity_0".equals(tag)) {
          return new VelocityActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for velocity_activity is invalid. Received: " + tag);
      }
      case 134: {
        if ("layout/velocity_card_0".equals(tag)) {
          return new VelocityCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for velocity_card is invalid. Received: " + tag);
      }
      case 135: {
        if ("layout/velocity_card_box_0".equals(tag)) {
          return new VelocityCardBoxBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for velocity_card_box is invalid. Received: " + tag);
      }
      case 136: {
        if ("layout/velocity_cards_container_0".equals(tag)) {
          return new VelocityCardsContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for velocity_cards_container is invalid. Received: " + tag);
      }
      case 137: {
        if ("layout/velocity_points_credits_0".equals(tag)) {
          return new VelocityPointsCreditsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for velocity_points_credits is invalid. Received: " + tag);
      }
      case 138: {
        if ("layout/velocity_profile_activity_0".equals(tag)) {
          return new VelocityProfileActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for velocity_profile_activity is invalid. Received: " + tag);
      }
      case 139: {
        if ("layout/velocity_singles_0".equals(tag)) {
          return new VelocitySinglesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for velocity_singles is invalid. Received: " + tag);
      }
      case 140: {
        if ("layout/velocity_vip_account_0".equals(tag)) {
          // velocity_vip_account is bound by ItemCardBinding, unlike the other layouts from ids
          // 133 to 139, whose classes carry the layout name.
          return new ItemCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for velocity_vip_account is invalid. Received: " + tag);
      }
      case 141: {
        if ("layout/view_cart_activity_0".equals(tag)) {
          return new ViewCartActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_cart_activity is invalid. Received: " + tag);
      }
      case 142: {
        if ("layout/web_contents_activity_0".equals(tag)) {
          // web_contents_activity is bound by ActivityWebContentsBinding, id 142. It is the last
          // id that follows the layout names in order.
          return new ActivityWebContentsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for web_contents_activity is invalid. Received: " + tag);
      }
      case 143: {
        if ("layout/activity_trip_detail_deep_link_0".equals(tag)) {
          // Case 143 builds TripDetailDeepLinkBindingImpl. Its id comes after
          // web_contents_activity even though its layout name sorts near the start.
          return new TripDetailDeepLinkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_trip_detail_deep_link is invalid. Received: " + tag);
      }
      case 144: {
        if ("layout/flight_node_item_0".equals(tag)) {
          // This case names its class with the fully qualified name instead of an import. That
          // resolves to the same class, so the explicit package must change if that class moves.
          return new com.raltevo.android.vhbuildertools.databinding.FlightNodeItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for flight_node_item is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId has no case above. With ids capped at 144 in the table, a value
    // from the table always finds its case here.
    return null;
  }

  /**
   * Overload for layouts whose root is several views. For a layout listed here, only the first
   * view's tag is checked, and a missing tag throws. This method builds no binding from the views,
   * so once the check passes it returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returning early on null or empty input also keeps views[0] from throwing an
    // ArrayIndexOutOfBoundsException or a NullPointerException below.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdToBindingId.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the tags of the other views in the array are not
      // checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Turns a root view tag back into a layout resource id. A null tag, or a tag that is not in
   * sKeys, gives 0. Both onboarding_item_view tags give the same id, so a caller cannot tell the
   * large variant from the default one by this result.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      // Returns before the map lookup. A null tag is never used as a key, so the result does not
      // depend on how HashMap handles null keys.
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test must stay. Returning tmpVal straight as an int would unbox null and throw a
    // NullPointerException for any unknown tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Holds the tag table in its own nested class. The map is filled when this class is first
   * initialized, which happens on the first getLayoutId call with a non-null tag, not when
   * DataBinderMapperImpl itself loads.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Sized for 144 entries: 143 layouts plus one extra tag for the large variant of
     * onboarding_item_view.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(144);

    static {
      // Each key is the exact tag that the matching case in the createBindings methods accepts,
      // and each value is the resource id from LayoutIds, not the internal id. Renaming a tag
      // means changing it both here and in that case. The map holds one key per layout plus the
      // large onboarding variant, 145 in all, and HashMap grows past its starting capacity as
      // needed.
      sKeys.put("layout/aircraft_activity_0", LayoutIds.aircraft_activity);
      sKeys.put("layout/ancillary_session_dialog_0", LayoutIds.ancillary_session_dialog);
      sKeys.put("layout/boarding_pass_details_fragment_0", LayoutIds.boarding_pass_details_fragment);
      sKeys.put("layout/boarding_passes_activity_0", LayoutIds.boarding_passes_activity);
      sKeys.put("layout/book_fragment_0", LayoutIds.book_fragment);
      sKeys.put("layout/book_media_0", LayoutIds.book_media);
      sKeys.put("layout/book_single_0", LayoutIds.book_single);
      sKeys.put("layout/bordered_input_autocomplete_0", LayoutIds.bordered_input_autocomplete);
      sKeys.put("layout/bordered_input_numeric_password_0", LayoutIds.bordered_input_numeric_password);
      sKeys.put("layout/bordered_input_text_0", LayoutIds.bordered_input_text);
      sKeys.put("layout/bordered_input_text_no_error_0", LayoutIds.bordered_input_text_no_error);
      sKeys.put("layout/branded_list_double_0", LayoutIds.branded_list_double);
      sKeys.put("layout/branded_list_single_0", LayoutIds.branded_list_single);
      sKeys.put("layout/cabin_row_aisle_0", LayoutIds.cabin_row_aisle);
      sKeys.put("layout/cabin_row_column_0", LayoutIds.cabin_row_column);
      sKeys.put("layout/cabin_row_exit_0", LayoutIds.cabin_row_exit);
      sKeys.put("layout/cabin_row_seat_0", LayoutIds.cabin_row_seat);
      sKeys.put("layout/cabin_row_window_0", LayoutIds.cabin_row_window);
      sKeys.put("layout/calendarview_fragment_0", LayoutIds.calendarview_fragment);
      sKeys.put("layout/change_app_icon_list_option_0", LayoutIds.change_app_icon_list_option);
      sKeys.put("layout/contact_list_subheader_0", LayoutIds.contact_list_subheader);
      sKeys.put("layout/discrete_seek_bar_layout_0", LayoutIds.discrete_seek_bar_layout);
      sKeys.put("layout/feedback_card_0", LayoutIds.feedback_card);
      sKeys.put("layout/flight_buttons_0", LayoutIds.flight_buttons);
      sKeys.put("layout/flight_buttons_checkininfo_0", LayoutIds.flight_buttons_checkininfo);
      sKeys.put("layout/flight_card_item_button_0", LayoutIds.flight_card_item_button);
      sKeys.put("layout/flight_card_item_connection_0", LayoutIds.flight_card_item_connection);
      sKeys.put("layout/flight_card_item_context_message_0", LayoutIds.flight_card_item_context_message);
      sKeys.put("layout/flight_card_item_date_0", LayoutIds.flight_card_item_date);
      sKeys.put("layout/flight_card_item_meta_0", LayoutIds.flight_card_item_meta);
      sKeys.put("layout/flight_card_item_operator_status_0", LayoutIds.flight_card_item_operator_status);
      sKeys.put("layout/flight_node_0", LayoutIds.flight_node);
      sKeys.put("layout/flight_to_details_0", LayoutIds.flight_to_details);
      sKeys.put("layout/flightdetail_info_0", LayoutIds.flightdetail_info);
      sKeys.put("layout/home_banner_0", LayoutIds.home_banner);
      sKeys.put("layout/home_feedback_card_0", LayoutIds.home_feedback_card);
      sKeys.put("layout/home_flight_0", LayoutIds.home_flight);
      sKeys.put("layout/home_flight_buttons_0", LayoutIds.home_flight_buttons);
      sKeys.put("layout/home_inflight_card_0", LayoutIds.home_inflight_card);
      sKeys.put("layout/home_loading_0", LayoutIds.home_loading);
      sKeys.put("layout/home_profile_header_0", LayoutIds.home_profile_header);
      sKeys.put("layout/home_specials_card_0", LayoutIds.home_specials_card);
      sKeys.put("layout/home_specials_container_0", LayoutIds.home_specials_container);
      sKeys.put("layout/inclusion_item_0", LayoutIds.inclusion_item);
      sKeys.put("layout/inclusions_container_0", LayoutIds.inclusions_container);
      sKeys.put("layout/inflight_card_0", LayoutIds.inflight_card);
      sKeys.put("layout/inflight_card_list_item_0", LayoutIds.inflight_card_list_item);
      sKeys.put("layout/inflight_network_modal_bottom_sheet_0", LayoutIds.inflight_network_modal_bottom_sheet);
      sKeys.put("layout/list_activity_0", LayoutIds.list_activity);
      sKeys.put("layout/list_button_0", LayoutIds.list_button);
      sKeys.put("layout/list_divider_0", LayoutIds.list_divider);
      sKeys.put("layout/list_double_0", LayoutIds.list_double);
      sKeys.put("layout/list_expandable_0", LayoutIds.list_expandable);
      sKeys.put("layout/list_header_0", LayoutIds.list_header);
      sKeys.put("layout/list_parentsize_message_0", LayoutIds.list_parentsize_message);
      sKeys.put("layout/list_single_0", LayoutIds.list_single);
      sKeys.put("layout/list_subheader_0", LayoutIds.list_subheader);
      sKeys.put("layout/login_activity_0", LayoutIds.login_activity);
      sKeys.put("layout/menu_pdf_activity_0", LayoutIds.menu_pdf_activity);
      sKeys.put("layout/modify_ancillary_base_activity_0", LayoutIds.modify_ancillary_base_activity);
      sKeys.put("layout/modify_ancillary_centered_text_0", LayoutIds.modify_ancillary_centered_text);
      sKeys.put("layout/modify_ancillary_header_0", LayoutIds.modify_ancillary_header);
      sKeys.put("layout/modify_ancillary_view_0", LayoutIds.modify_ancillary_view);
      sKeys.put("layout/modify_carbon_offset_column_0", LayoutIds.modify_carbon_offset_column);
      sKeys.put("layout/modify_carbon_offset_view_0", LayoutIds.modify_carbon_offset_view);
      sKeys.put("layout/modify_lounge_view_0", LayoutIds.modify_lounge_view);
      sKeys.put("layout/modules_change_app_icon_0", LayoutIds.modules_change_app_icon);
      sKeys.put("layout/more_fragment_0", LayoutIds.more_fragment);
      sKeys.put("layout/more_list_double_0", LayoutIds.more_list_double);
      sKeys.put("layout/msl_eligibility_list_item_0", LayoutIds.msl_eligibility_list_item);
      sKeys.put("layout/msl_eligible_flight_item_0", LayoutIds.msl_eligible_flight_item);
      sKeys.put("layout/msl_entry_form_activity_0", LayoutIds.msl_entry_form_activity);
      sKeys.put("layout/msl_entry_success_activity_0", LayoutIds.msl_entry_success_activity);
      sKeys.put("layout/msl_flight_not_eligible_view_0", LayoutIds.msl_flight_not_eligible_view);
      sKeys.put("layout/msl_no_eligible_flights_view_0", LayoutIds.msl_no_eligible_flights_view);
      sKeys.put("layout/msl_onboarding_modal_activity_0", LayoutIds.msl_onboarding_modal_activity);
      sKeys.put("layout/msl_passenger_activity_0", LayoutIds.msl_passenger_activity);
      sKeys.put("layout/msl_passenger_select_item_0", LayoutIds.msl_passenger_select_item);
      sKeys.put("layout/msl_trip_selector_activity_0", LayoutIds.msl_trip_selector_activity);
      sKeys.put("layout/navigation_activity_0", LayoutIds.navigation_activity);
      sKeys.put("layout/notification_page_view_0", LayoutIds.notification_page_view);
      sKeys.put("layout/notification_permission_view_pager_0", LayoutIds.notification_permission_view_pager);
      sKeys.put("layout/notification_view_pager_item_0", LayoutIds.notification_view_pager_item);
      // A repeated key would replace the earlier value through HashMap.put. Each tag must
      // therefore appear once, or getLayoutId would return the last value written.
      sKeys.put("layout/onboarding_activity_0", LayoutIds.onboarding_activity);
      // Both the large-screen tag and the default tag map to the same layout id. This is why the
      // map holds 144 keys while there are only 143 layouts.
      sKeys.put("layout-large/onboarding_item_view_0", LayoutIds.onboarding_item_view);
      // Added after the large-screen key, which has the same value. Because the keys differ,
      // neither write replaces the other, and both tags give LayoutIds.onboarding_item_view.
      sKeys.put("layout/onboarding_item_view_0", LayoutIds.onboarding_item_view);
      sKeys.put("layout/outlined_bordered_input_text_no_error_0", LayoutIds.outlined_bordered_input_text_no_error);
      sKeys.put("layout/passenger_details_activity_0", LayoutIds.passenger_details_activity);
      sKeys.put("layout/passenger_details_info_0", LayoutIds.passenger_details_info);
      sKeys.put("layout/passenger_details_item_0", LayoutIds.passenger_details_item);
      sKeys.put("layout/passenger_edit_activity_0", LayoutIds.passenger_edit_activity);
      sKeys.put("layout/passenger_edit_layout_0", LayoutIds.passenger_edit_layout);
      sKeys.put("layout/priority_travel_cabin_0", LayoutIds.priority_travel_cabin);
      sKeys.put("layout/progress_overlay_0", LayoutIds.progress_overlay);
      sKeys.put("layout/reservation_deeplink_activity_0", LayoutIds.reservation_deeplink_activity);
      sKeys.put("layout/reservation_detail_0", LayoutIds.reservation_detail);
      sKeys.put("layout/reservation_fetch_activity_0", LayoutIds.reservation_fetch_activity);
      sKeys.put("layout/reservation_guests_0", LayoutIds.reservation_guests);
      sKeys.put("layout/reservations_tab_0", LayoutIds.reservations_tab);
      sKeys.put("layout/seat_purchase_confirmation_dialog_0", LayoutIds.seat_purchase_confirmation_dialog);
      sKeys.put("layout/seat_purchase_confirmation_section_0", LayoutIds.seat_purchase_confirmation_section);
      // This starts the keys for internal ids 101 onward. Order does not matter in a HashMap, but
      // these lines are kept in the same order as layoutIdToBindingId so the two tables can be
      // compared line by line.
      sKeys.put("layout/seat_selection_activity_0", LayoutIds.seat_selection_activity);
      sKeys.put("layout/seat_selection_back_dialog_0", LayoutIds.seat_selection_back_dialog);
      sKeys.put("layout/seat_selection_disclaimer_0", LayoutIds.seat_selection_disclaimer);
      sKeys.put("layout/seat_selection_disclaimer_grid_0", LayoutIds.seat_selection_disclaimer_grid);
      sKeys.put("layout/seat_selection_exit_row_terms_buttons_0", LayoutIds.seat_selection_exit_row_terms_buttons);
      sKeys.put("layout/seat_selection_exit_row_terms_dialog_fragment_0", LayoutIds.seat_selection_exit_row_terms_dialog_fragment);
      sKeys.put("layout/seat_selection_exit_row_terms_purchase_confirmation_dialog_0", LayoutIds.seat_selection_exit_row_terms_purchase_confirmation_dialog);
      sKeys.put("layout/seat_selection_exit_row_terms_section_0", LayoutIds.seat_selection_exit_row_terms_section);
      sKeys.put("layout/seat_selection_indicator_0", LayoutIds.seat_selection_indicator);
      sKeys.put("layout/seat_selection_request_disclaimer_section_0", LayoutIds.seat_selection_request_disclaimer_section);
      sKeys.put("layout/seat_selection_tab_0", LayoutIds.seat_selection_tab);
      sKeys.put("layout/specials_card_0", LayoutIds.specials_card);
      sKeys.put("layout/specials_card_cabin_0", LayoutIds.specials_card_cabin);
      sKeys.put("layout/specials_card_fare_row_0", LayoutIds.specials_card_fare_row);
      sKeys.put("layout/specials_card_from_price_0", LayoutIds.specials_card_from_price);
      sKeys.put("layout/specials_card_media_holder_0", LayoutIds.specials_card_media_holder);
      sKeys.put("layout/specials_card_structure_0", LayoutIds.specials_card_structure);
      sKeys.put("layout/specials_card_terms_0", LayoutIds.specials_card_terms);
      sKeys.put("layout/specials_filter_fragment_0", LayoutIds.specials_filter_fragment);
      sKeys.put("layout/specials_filter_layout_0", LayoutIds.specials_filter_layout);
      sKeys.put("layout/specials_input_activity_0", LayoutIds.specials_input_activity);
      sKeys.put("layout/specials_location_divider_0", LayoutIds.specials_location_divider);
      sKeys.put("layout/specials_location_input_fragment_0", LayoutIds.specials_location_input_fragment);
      sKeys.put("layout/specials_location_row_0", LayoutIds.specials_location_row);
      sKeys.put("layout/specials_parentsize_message_0", LayoutIds.specials_parentsize_message);
      sKeys.put("layout/specials_search_fragment_0", LayoutIds.specials_search_fragment);
      sKeys.put("layout/ssr_inclusion_bottom_sheet_0", LayoutIds.ssr_inclusion_bottom_sheet);
      sKeys.put("layout/ssr_passenger_row_item_0", LayoutIds.ssr_passenger_row_item);
      sKeys.put("layout/titleview_0", LayoutIds.titleview);
      sKeys.put("layout/transaction_history_activity_0", LayoutIds.transaction_history_activity);
      sKeys.put("layout/transaction_history_activity_row_date_0", LayoutIds.transaction_history_activity_row_date);
      sKeys.put("layout/transaction_history_activity_row_trans_0", LayoutIds.transaction_history_activity_row_trans);
      sKeys.put("layout/velocity_activity_0", LayoutIds.velocity_activity);
      sKeys.put("layout/velocity_card_0", LayoutIds.velocity_card);
      sKeys.put("layout/velocity_card_box_0", LayoutIds.velocity_card_box);
      sKeys.put("layout/velocity_cards_container_0", LayoutIds.velocity_cards_container);
      sKeys.put("layout/velocity_points_credits_0", LayoutIds.velocity_points_credits);
      sKeys.put("layout/velocity_profile_activity_0", LayoutIds.velocity_profile_activity);
      sKeys.put("layout/velocity_singles_0", LayoutIds.velocity_singles);
      sKeys.put("layout/velocity_vip_account_0", LayoutIds.velocity_vip_account);
      sKeys.put("layout/view_cart_activity_0", LayoutIds.view_cart_activity);
      sKeys.put("layout/web_contents_activity_0", LayoutIds.web_contents_activity);
      // This key and the next follow the last-added order of layoutIdToBindingId, not the order of
      // the layout names.
      sKeys.put("layout/activity_trip_detail_deep_link_0", LayoutIds.activity_trip_detail_deep_link);
      // Last key. Its tag matches case 144 of createBindingsThirdGroup, so getLayoutId and
      // getDataBinder agree on flight_node_item.
      sKeys.put("layout/flight_node_item_0", LayoutIds.flight_node_item);
    }
  }

  /**
   * Name table for bindable property ids, used only by convertBrIdToString. It is a separate
   * nested class, so the table is filled on the first name lookup and not before.
   */
  private static class BrIdLookup {
    /**
     * Capacity 101 matches the ids 0 to 100 written below, so the array does not need to grow
     * while the static block fills it.
     */
    static final SparseArray<String> brNames = new SparseArray<String>(101);

    static {
      // Id 0 is the data binding library's "_all" entry, the id used when every property of a
      // bound object changes at once.
      brNames.put(0, "_all");
      brNames.put(1, "aisleItem");
      brNames.put(2, "backgroundColor");
      brNames.put(3, "baggageItem");
      brNames.put(4, "bidUpgradeItem");
      brNames.put(5, "body");
      brNames.put(6, "bodyIcon");
      brNames.put(7, "borderColor");
      brNames.put(8, "bottomButtonOnClick");
      brNames.put(9, "bottomButtonText");
      brNames.put(10, "caption");
      brNames.put(11, "carbonOffsetItem");
      brNames.put(12, "columnItem");
      brNames.put(13, "copyable");
      brNames.put(14, "criteria");
      brNames.put(15, "date");
      brNames.put(16, "description");
      brNames.put(17, "detail");
      brNames.put(18, "eligibility");
      brNames.put(19, "errorColor");
      brNames.put(20, "errorText");
      brNames.put(21, "exitRowItem");
      brNames.put(22, "expanded");
      brNames.put(23, "fare");
      brNames.put(24, "fareColor");
      brNames.put(25, "flight");
      brNames.put(26, "flightContextualMessage");
      brNames.put(27, "flightDetail");
      brNames.put(28, "flightStatusDisplayDetails");
      brNames.put(29, "hasError");
      brNames.put(30, "hasFocus");
      brNames.put(31, "hasItems");
      brNames.put(32, "image");
      brNames.put(33, "inProgress");
      brNames.put(34, "inclusion");
      brNames.put(35, "indicatorText");
      brNames.put(36, "indicatorTextColor");
      brNames.put(37, "input");
      brNames.put(38, "inputEnabled");
      brNames.put(39, "inputText");
      brNames.put(40, "isChargeable");
      brNames.put(41, "isDisabled");
      brNames.put(42, "isFirstRow");
      brNames.put(43, "isLoading");
      brNames.put(44, "isRefreshing");
      brNames.put(45, "item");
      brNames.put(46, "label");
      brNames.put(47, "labelColor");
      brNames.put(48, "labelText");
      // listener, id 49, and listeners, id 50, are separate properties. A lookup returns whichever
      // name matches the exact id, so the two never merge.
      brNames.put(49, "listener");
      brNames.put(50, "listeners");
      brNames.put(51, "loadingMessage");
      brNames.put(52, "loadingStatus");
      brNames.put(53, "locationType");
      brNames.put(54, "loungeItem");
      brNames.put(55, "loyaltyColor");
      brNames.put(56, "loyaltyIcon");
      brNames.put(57, "loyaltyMemberId");
      brNames.put(58, "loyaltyTier");
      brNames.put(59, "maxLength");
      brNames.put(60, "menu");
      brNames.put(61, "onAccept");
      brNames.put(62, "onCancelClick");
      brNames.put(63, "onCartClicked");
      brNames.put(64, "onCheckoutClicked");
      brNames.put(65, "onClose");
      brNames.put(66, "onConfirm");
      // The on-prefixed names from id 61 to 71 are ordinary entries here. This table only maps ids
      // to names and holds no handlers.
      brNames.put(67, "onDecline");
      brNames.put(68, "onExitClick");
      brNames.put(69, "onExpandClick");
      brNames.put(70, "onInclusionClick");
      brNames.put(71, "onSaveSeatsClick");
      brNames.put(72, "past");
      brNames.put(73, "pnrError");
      brNames.put(74, "price");
      brNames.put(75, "priceText");
      brNames.put(76, "purchasedDrawable");
      brNames.put(77, "rateMyFlight");
      brNames.put(78, "rightDrawable");
      brNames.put(79, "row");
      brNames.put(80, "screenState");
      brNames.put(81, "seatAssigned");
      brNames.put(82, "seatClassLabel");
      brNames.put(83, "seatItem");
      brNames.put(84, "seatLabel");
      brNames.put(85, "showContent");
      brNames.put(86, "showLoading");
      brNames.put(87, "surnameError");
      brNames.put(88, "terms");
      brNames.put(89, "termsLink");
      brNames.put(90, "termsUri");
      brNames.put(91, "text");
      brNames.put(92, "textColor");
      brNames.put(93, "title");
      brNames.put(94, "topButtonOnClick");
      brNames.put(95, "topButtonText");
      brNames.put(96, "totalAmountText");
      brNames.put(97, "value");
      brNames.put(98, "velocityTier");
      brNames.put(99, "viewModel");
      // Highest id in the table. convertBrIdToString returns null for 101 or above, and for any
      // negative id.
      brNames.put(100, "windowItem");
    }
  }
}
