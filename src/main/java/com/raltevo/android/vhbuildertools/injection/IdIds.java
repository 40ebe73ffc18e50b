/*
 * Holds resource ids as public static int fields for lookup by name; the class declares no
 * methods. The first block assigns decimal literals whose field names carry the hexadecimal form
 * of the value, as id_7f0800e8 holds 2131230952. The second block copies ids from the shared R
 * class when the class is initialized. Despite the class name, that block mixes drawable, string,
 * color and view id resources, so each field must reach a lookup for its own resource type.
 */
package com.raltevo.android.vhbuildertools.injection;


import com.raltevo.android.vhbuildertools.resources.R;
/**
 * The fields are static but not final, so none is a compile-time constant: none can be a switch
 * case label, every read goes through the field, and any code can reassign one, changing it for
 * every later reader.
 */
public final class IdIds {

  /**
   * Worked example of the naming pattern: 0x7f0800e8 is 0x7f080000 (2131230720) plus 0xe8 (232),
   * giving 2131230952; a new literal field keeps its name and value in step the same way.
   */
  public static int id_7f0800e8 = 2131230952;

  public static int id_7f080167 = 2131231079;

  public static int id_7f0801e8 = 2131231208;

  public static int id_7f08025d = 2131231325;

  /**
   * The literal fields are not sorted by value: this one, 0x7f0800f8, comes after 0x7f08025d, so
   * callers look fields up by name and must not rely on declaration order.
   */
  public static int id_7f0800f8 = 2131230968;

  public static int id_7f080168 = 2131231080;

  public static int id_7f0801ef = 2131231215;

  public static int id_7f080260 = 2131231328;

  public static int id_7f0800f9 = 2131230969;

  public static int id_7f080169 = 2131231081;

  public static int id_7f0801f1 = 2131231217;

  public static int id_7f080279 = 2131231353;

  public static int id_7f0800fb = 2131230971;

  public static int id_7f08016a = 2131231082;

  public static int id_7f0801fb = 2131231227;

  public static int id_7f08027c = 2131231356;

  public static int id_7f0800fc = 2131230972;

  public static int id_7f08016b = 2131231083;

  public static int id_7f0801fc = 2131231228;

  public static int id_7f08028c = 2131231372;

  public static int id_7f0800fd = 2131230973;

  public static int id_7f08016e = 2131231086;

  public static int id_7f080203 = 2131231235;

  public static int id_7f0802c6 = 2131231430;

  public static int id_7f0800fe = 2131230974;

  public static int id_7f08016f = 2131231087;

  public static int id_7f080206 = 2131231238;

  public static int id_7f0802d0 = 2131231440;

  public static int id_7f0800ff = 2131230975;

  public static int id_7f080170 = 2131231088;

  public static int id_7f080207 = 2131231239;

  public static int id_7f0802d1 = 2131231441;

  public static int id_7f080101 = 2131230977;

  public static int id_7f080178 = 2131231096;

  public static int id_7f08020b = 2131231243;

  public static int id_7f0802d2 = 2131231442;

  public static int id_7f080129 = 2131231017;

  public static int id_7f08017e = 2131231102;

  public static int id_7f080212 = 2131231250;

  public static int id_7f0802d3 = 2131231443;

  public static int id_7f08012d = 2131231021;

  public static int id_7f08017f = 2131231103;

  public static int id_7f080215 = 2131231253;

  public static int id_7f0802d4 = 2131231444;

  public static int id_7f08012e = 2131231022;

  public static int id_7f080180 = 2131231104;

  public static int id_7f080216 = 2131231254;

  public static int id_7f0802d5 = 2131231445;

  public static int id_7f08012f = 2131231023;

  public static int id_7f080181 = 2131231105;

  public static int id_7f080217 = 2131231255;

  public static int id_7f0802d6 = 2131231446;

  public static int id_7f080130 = 2131231024;

  public static int id_7f080182 = 2131231106;

  public static int id_7f080218 = 2131231256;

  public static int id_7f0802d7 = 2131231447;

  public static int id_7f080131 = 2131231025;

  public static int id_7f08018a = 2131231114;

  public static int id_7f08021a = 2131231258;

  public static int id_7f0802d8 = 2131231448;

  public static int id_7f080132 = 2131231026;

  public static int id_7f08018b = 2131231115;

  public static int id_7f08021d = 2131231261;

  public static int id_7f0802d9 = 2131231449;

  public static int id_7f080133 = 2131231027;

  public static int id_7f08018c = 2131231116;

  public static int id_7f080220 = 2131231264;

  public static int id_7f0802da = 2131231450;

  public static int id_7f080134 = 2131231028;

  public static int id_7f08018e = 2131231118;

  public static int id_7f080221 = 2131231265;

  public static int id_7f0802db = 2131231451;

  public static int id_7f080135 = 2131231029;

  public static int id_7f08018f = 2131231119;

  public static int id_7f080222 = 2131231266;

  public static int id_7f0802dc = 2131231452;

  public static int id_7f080136 = 2131231030;

  public static int id_7f080190 = 2131231120;

  public static int id_7f080224 = 2131231268;

  public static int id_7f0802dd = 2131231453;

  public static int id_7f080137 = 2131231031;

  public static int id_7f080191 = 2131231121;

  public static int id_7f080225 = 2131231269;

  public static int id_7f0802e4 = 2131231460;

  public static int id_7f080138 = 2131231032;

  public static int id_7f080192 = 2131231122;

  public static int id_7f080227 = 2131231271;

  public static int id_7f0802e5 = 2131231461;

  public static int id_7f080139 = 2131231033;

  public static int id_7f080193 = 2131231123;

  public static int id_7f080228 = 2131231272;

  public static int id_7f0802e6 = 2131231462;

  public static int id_7f08013a = 2131231034;

  public static int id_7f080195 = 2131231125;

  public static int id_7f08022d = 2131231277;

  public static int id_7f0802e7 = 2131231463;

  public static int id_7f08013b = 2131231035;

  public static int id_7f080196 = 2131231126;

  public static int id_7f08022e = 2131231278;

  public static int id_7f0802e8 = 2131231464;

  public static int id_7f08013c = 2131231036;

  public static int id_7f0801a2 = 2131231138;

  public static int id_7f08022f = 2131231279;

  public static int id_7f0802e9 = 2131231465;

  /**
   * From here the fields run in groups of five rather than four, and this value, 0x7f0800c0 or
   * 2131230912, is lower than every literal declared above it, so the block's order says nothing
   * about the size of the ids.
   */
  public static int id_7f0800c0 = 2131230912;

  public static int id_7f08013d = 2131231037;

  public static int id_7f0801a3 = 2131231139;

  public static int id_7f080230 = 2131231280;

  public static int id_7f0802ea = 2131231466;

  public static int id_7f0800c1 = 2131230913;

  public static int id_7f08013e = 2131231038;

  public static int id_7f0801a4 = 2131231140;

  public static int id_7f080231 = 2131231281;

  public static int id_7f0802ee = 2131231470;

  public static int id_7f0800c2 = 2131230914;

  public static int id_7f08013f = 2131231039;

  public static int id_7f0801a5 = 2131231141;

  public static int id_7f080232 = 2131231282;

  public static int id_7f0802ef = 2131231471;

  public static int id_7f0800c3 = 2131230915;

  public static int id_7f080141 = 2131231041;

  public static int id_7f0801a6 = 2131231142;

  public static int id_7f080233 = 2131231283;

  public static int id_7f0802f6 = 2131231478;

  public static int id_7f0800c4 = 2131230916;

  public static int id_7f080142 = 2131231042;

  public static int id_7f0801a7 = 2131231143;

  public static int id_7f080234 = 2131231284;

  public static int id_7f0802f7 = 2131231479;

  public static int id_7f0800c5 = 2131230917;

  public static int id_7f080143 = 2131231043;

  public static int id_7f0801a8 = 2131231144;

  public static int id_7f080235 = 2131231285;

  public static int id_7f080301 = 2131231489;

  public static int id_7f0800c6 = 2131230918;

  public static int id_7f080144 = 2131231044;

  public static int id_7f0801b2 = 2131231154;

  public static int id_7f080236 = 2131231286;

  public static int id_7f080305 = 2131231493;

  public static int id_7f0800c7 = 2131230919;

  public static int id_7f080145 = 2131231045;

  public static int id_7f0801b3 = 2131231155;

  public static int id_7f080237 = 2131231287;

  public static int id_7f08030a = 2131231498;

  public static int id_7f0800c8 = 2131230920;

  public static int id_7f080147 = 2131231047;

  public static int id_7f0801ba = 2131231162;

  public static int id_7f080238 = 2131231288;

  public static int id_7f080310 = 2131231504;

  public static int id_7f0800c9 = 2131230921;

  public static int id_7f080148 = 2131231048;

  public static int id_7f0801bc = 2131231164;

  public static int id_7f080239 = 2131231289;

  public static int id_7f080316 = 2131231510;

  public static int id_7f0800ca = 2131230922;

  public static int id_7f080149 = 2131231049;

  public static int id_7f0801bd = 2131231165;

  public static int id_7f08023a = 2131231290;

  public static int id_7f080322 = 2131231522;

  public static int id_7f0800cb = 2131230923;

  public static int id_7f08014c = 2131231052;

  public static int id_7f0801bf = 2131231167;

  public static int id_7f08023b = 2131231291;

  public static int id_7f080323 = 2131231523;

  public static int id_7f0800cc = 2131230924;

  public static int id_7f08014d = 2131231053;

  public static int id_7f0801c0 = 2131231168;

  public static int id_7f08023c = 2131231292;

  public static int id_7f08032b = 2131231531;

  public static int id_7f0800cd = 2131230925;

  public static int id_7f08014e = 2131231054;

  public static int id_7f0801c1 = 2131231169;

  public static int id_7f08023d = 2131231293;

  public static int id_7f080334 = 2131231540;

  public static int id_7f0800d3 = 2131230931;

  public static int id_7f08014f = 2131231055;

  public static int id_7f0801c2 = 2131231170;

  public static int id_7f08023e = 2131231294;

  public static int id_7f080335 = 2131231541;

  public static int id_7f0800d4 = 2131230932;

  public static int id_7f080150 = 2131231056;

  public static int id_7f0801c9 = 2131231177;

  public static int id_7f08023f = 2131231295;

  public static int id_7f080336 = 2131231542;

  public static int id_7f0800d5 = 2131230933;

  public static int id_7f080151 = 2131231057;

  public static int id_7f0801ca = 2131231178;

  public static int id_7f08024d = 2131231309;

  public static int id_7f080337 = 2131231543;

  public static int id_7f0800d6 = 2131230934;

  public static int id_7f080152 = 2131231058;

  public static int id_7f0801cb = 2131231179;

  public static int id_7f08024e = 2131231310;

  public static int id_7f080338 = 2131231544;

  public static int id_7f0800d7 = 2131230935;

  public static int id_7f080153 = 2131231059;

  public static int id_7f0801cc = 2131231180;

  public static int id_7f08024f = 2131231311;

  public static int id_7f08033f = 2131231551;

  public static int id_7f0800d8 = 2131230936;

  public static int id_7f080154 = 2131231060;

  public static int id_7f0801cd = 2131231181;

  public static int id_7f080251 = 2131231313;

  public static int id_7f080342 = 2131231554;

  public static int id_7f0800d9 = 2131230937;

  public static int id_7f080156 = 2131231062;

  public static int id_7f0801ce = 2131231182;

  public static int id_7f080254 = 2131231316;

  public static int id_7f080344 = 2131231556;

  public static int id_7f0800da = 2131230938;

  public static int id_7f080157 = 2131231063;

  public static int id_7f0801d1 = 2131231185;

  public static int id_7f080255 = 2131231317;

  public static int id_7f080345 = 2131231557;

  /**
   * Groups of four resume here and run to the end of the literal block, whose last field,
   * id_7f08025c, holds 0x7f08025c, or 2131231324.
   */
  public static int id_7f0800db = 2131230939;

  public static int id_7f08015a = 2131231066;

  public static int id_7f0801db = 2131231195;

  public static int id_7f080256 = 2131231318;

  public static int id_7f0800dc = 2131230940;

  public static int id_7f080162 = 2131231074;

  public static int id_7f0801de = 2131231198;

  public static int id_7f080257 = 2131231319;

  public static int id_7f0800dd = 2131230941;

  public static int id_7f080163 = 2131231075;

  public static int id_7f0801df = 2131231199;

  public static int id_7f08025b = 2131231323;

  public static int id_7f0800e2 = 2131230946;

  public static int id_7f080166 = 2131231078;

  public static int id_7f0801e5 = 2131231205;

  public static int id_7f08025c = 2131231324;

  // Named ids that the code reads; the resources are in src/main/res.
  public static int OpenLinkInblue_iconOne = R.drawable.OpenLinkInblue_iconOne;
  /**
   * Each named field copies an id from R when IdIds is first initialized; the field name does not
   * always match the resource name, as collapsedIcon, expandedIcon and planeImage below show.
   */
  public static int actionIcon = R.drawable.actionIcon;
  public static int adultLabel = R.drawable.adultLabel;
  public static int aircraft = R.drawable.aircraft;
  public static int avihIcon = R.drawable.avihIcon;
  public static int backArrow = R.drawable.backArrow;
  public static int bag_checked_in_active = R.drawable.bag_checked_in_active;
  public static int bag_checked_in_inactive = R.drawable.bag_checked_in_inactive;
  public static int bag_delivery_active = R.drawable.bag_delivery_active;
  public static int bag_delivery_inactive = R.drawable.bag_delivery_inactive;
  public static int bag_loading_active = R.drawable.bag_loading_active;
  public static int bag_loading_inactive = R.drawable.bag_loading_inactive;
  public static int bag_mishandled_active = R.drawable.bag_mishandled_active;
  public static int bag_transfer_active = R.drawable.bag_transfer_active;
  public static int bag_transfer_inactive = R.drawable.bag_transfer_inactive;
  public static int baggageIcon = R.drawable.baggageIcon;
  public static int baggageTrackingIcon = R.drawable.baggageTrackingIcon;
  public static int bannerIcon = R.drawable.bannerIcon;
  public static int bidUpgradeIcon = R.drawable.bidUpgradeIcon;
  public static int bikeIcon = R.drawable.bikeIcon;
  public static int blndIcon = R.drawable.blndIcon;
  public static int boardingPassBackground = R.drawable.boardingPassBackground;
  public static int boardingPassIcon = R.drawable.boardingPassIcon;
  public static int bookFlightIcon = R.drawable.bookFlightIcon;
  public static int bsctIcon = R.drawable.bsctIcon;
  public static int businessClassIcon = R.drawable.businessClassIcon;
  public static int businessFooter = R.drawable.businessFooter;
  public static int businessLiteMain = R.drawable.businessLiteMain;
  public static int businessLiteSide = R.drawable.businessLiteSide;
  public static int businessMain = R.drawable.businessMain;
  public static int businessSide = R.drawable.businessSide;
  public static int cabinClass = R.drawable.cabinClass;
  public static int carHireIcon = R.drawable.carHireIcon;
  /**
   * cardDateSeparator, cardExpiryDate and cardReviewDate are string resource ids, not drawables,
   * so they must go to a string lookup such as Context.getString.
   */
  public static int cardDateSeparator = R.string.cardDateSeparator;
  public static int cardExpiryDate = R.string.cardExpiryDate;
  public static int cardReviewDate = R.string.cardReviewDate;
  public static int cbbgIcon = R.drawable.cbbgIcon;
  /**
   * A color resource id among drawables; resolve it with a color lookup.
   */
  public static int charcoal = R.color.charcoal;
  public static int checkIcon = R.drawable.checkIcon;
  public static int checkInIcon = R.drawable.checkInIcon;
  public static int chevron = R.drawable.chevron;
  public static int chevronIcon = R.drawable.chevronIcon;
  public static int chevron_up = R.drawable.chevron_up;
  public static int childLabel = R.drawable.childLabel;
  public static int chldIcon = R.drawable.chldIcon;
  public static int clickableItemIcon = R.drawable.clickableItemIcon;
  public static int closeIcon = R.drawable.closeIcon;
  /**
   * The field is collapsedIcon but the resource is ic_collapsed; search the res folder by the
   * resource name.
   */
  public static int collapsedIcon = R.drawable.ic_collapsed;
  public static int conditionalItemIcon = R.drawable.conditionalItemIcon;
  public static int cpapIcon = R.drawable.cpapIcon;
  public static int crstIcon = R.drawable.crstIcon;
  public static int deafIcon = R.drawable.deafIcon;
  public static int defaultIcon = R.drawable.defaultIcon;
  public static int defaultItemIcon = R.drawable.defaultItemIcon;
  public static int deleteIcon = R.drawable.deleteIcon;
  public static int dpnaIcon = R.drawable.dpnaIcon;
  public static int duration = R.drawable.duration;
  public static int economyClassIcon = R.drawable.economyClassIcon;
  public static int editIcon = R.drawable.editIcon;
  public static int emailIcon = R.drawable.emailIcon;
  public static int empty_trip_image = R.drawable.empty_trip_image;
  public static int error = R.drawable.error;
  /**
   * Pairs with collapsedIcon: the field is expandedIcon, the resource ic_expanded.
   */
  public static int expandedIcon = R.drawable.ic_expanded;
  public static int fallbackImage = R.drawable.fallbackImage;
  public static int fareImageFallback = R.drawable.fareImageFallback;
  public static int fareType = R.drawable.fareType;
  public static int feedbackImage = R.drawable.feedbackImage;
  /**
   * fg_brand_tertiary is a color, while fg_error on the next line is a drawable despite the shared
   * prefix; go by the R type, not the name.
   */
  public static int fg_brand_tertiary = R.color.fg_brand_tertiary;
  public static int fg_error = R.drawable.fg_error;
  public static int flightLabel = R.drawable.flightLabel;
  public static int footerButtonIcon = R.drawable.footerButtonIcon;
  public static int fragIcon = R.drawable.fragIcon;
  public static int guestCardBassinetBigButtonSub = R.drawable.guestCardBassinetBigButtonSub;
  public static int guestCardBicyclesBigButtonSub = R.drawable.guestCardBicyclesBigButtonSub;
  public static int guestCardBlindPassengerBigButtonSub = R.drawable.guestCardBlindPassengerBigButtonSub;
  public static int guestCardCabinBaggageBigButtonSub = R.drawable.guestCardCabinBaggageBigButtonSub;
  public static int guestCardDeafPassengerBigButtonSub = R.drawable.guestCardDeafPassengerBigButtonSub;
  public static int guestCardDisabledPassengerBigButtonSub = R.drawable.guestCardDisabledPassengerBigButtonSub;
  public static int guestCardExtraSeatBigButtonSub = R.drawable.guestCardExtraSeatBigButtonSub;
  public static int guestCardFragileBagBigButtonSub = R.drawable.guestCardFragileBagBigButtonSub;
  public static int guestCardInFantBigButtonSub = R.drawable.guestCardInFantBigButtonSub;
  public static int guestCardLanguagesSpokenBigButtonSub = R.drawable.guestCardLanguagesSpokenBigButtonSub;
  public static int guestCardMedicalCaseBigButtonSub = R.drawable.guestCardMedicalCaseBigButtonSub;
  public static int guestCardMedicalEquipmentBigButtonSub = R.drawable.guestCardMedicalEquipmentBigButtonSub;
  public static int guestCardMedicalEquipmentCPAPBigButtonSub = R.drawable.guestCardMedicalEquipmentCPAPBigButtonSub;
  public static int guestCardMeetAndAssistBigButtonSub = R.drawable.guestCardMeetAndAssistBigButtonSub;
  public static int guestCardNervousFlyerBigButtonSub = R.drawable.guestCardNervousFlyerBigButtonSub;
  public static int guestCardPetInHoldBigButtonSub = R.drawable.guestCardPetInHoldBigButtonSub;
  public static int guestCardSportsEquipmentBigButtonSub = R.drawable.guestCardSportsEquipmentBigButtonSub;
  public static int guestCardUnaccompaniedMinorBigButtonSub = R.drawable.guestCardUnaccompaniedMinorBigButtonSub;
  public static int guestCardWeaponsBigButtonSub = R.drawable.guestCardWeaponsBigButtonSub;
  public static int guestCardWheelchairBigButtonSub = R.drawable.guestCardWheelchairBigButtonSub;
  public static int guestDetailsIcon = R.drawable.guestDetailsIcon;
  public static int hotelsIcon = R.drawable.hotelsIcon;
  public static int icBaggage = R.drawable.icBaggage;
  public static int icDomestic = R.drawable.icDomestic;
  public static int icEntertainment = R.drawable.icEntertainment;
  public static int icFlightDetails = R.drawable.icFlightDetails;
  public static int icGuests = R.drawable.icGuests;
  public static int icInternational = R.drawable.icInternational;
  public static int icMenu = R.drawable.icMenu;
  public static int icOnboardNetwork = R.drawable.icOnboardNetwork;
  public static int icSeat = R.drawable.icSeat;
  public static int icStaffPriority = R.drawable.icStaffPriority;
  public static int icTripDetails = R.drawable.icTripDetails;
  public static int icUpgrade = R.drawable.icUpgrade;
  public static int ic_bag_tracking_feedback_link = R.drawable.ic_bag_tracking_feedback_link;
  public static int ic_car = R.drawable.ic_car;
  public static int ic_climate = R.drawable.ic_climate;
  public static int ic_hotel = R.drawable.ic_hotel;
  public static int ic_insurance = R.drawable.ic_insurance;
  public static int ic_lower_fare = R.drawable.ic_lower_fare;
  public static int ic_luggage_included = R.drawable.ic_luggage_included;
  public static int ic_more_points = R.drawable.ic_more_points;
  public static int ic_program_tier = R.drawable.ic_program_tier;
  public static int ic_remove_guest = R.drawable.ic_remove_guest;
  public static int ic_retrieve_booking = R.drawable.ic_retrieve_booking;
  public static int ic_ssr_action = R.drawable.ic_ssr_action;
  public static int ic_vh_partner_status_small = R.drawable.ic_vh_partner_status_small;
  public static int ic_vh_status_airplane_background = R.drawable.ic_vh_status_airplane_background;
  public static int ic_vh_status_airplane_background_dark = R.drawable.ic_vh_status_airplane_background_dark;
  public static int ic_virtual_airline_logo = R.drawable.ic_virtual_airline_logo;
  public static int img_bag_tracking_feedback = R.drawable.img_bag_tracking_feedback;
  public static int img_economy_x = R.drawable.img_economy_x;
  public static int infantLabel = R.drawable.infantLabel;
  public static int inftIcon = R.drawable.inftIcon;
  public static int internationalFlightLabel = R.drawable.internationalFlightLabel;
  public static int journeyIcon = R.drawable.journeyIcon;
  public static int journey_details_icon = R.drawable.journey_details_icon;
  public static int landedItemHasLandedIcon = R.drawable.landedItemHasLandedIcon;
  public static int landedItemIcon = R.drawable.landedItemIcon;
  public static int langIcon = R.drawable.langIcon;
  /**
   * lifetimeMemberDate and loungeExpiryDate are string resource ids, like the card date fields
   * above.
   */
  public static int lifetimeMemberDate = R.string.lifetimeMemberDate;
  public static int loungeExpiryDate = R.string.loungeExpiryDate;
  public static int loveIcon = R.drawable.loveIcon;
  public static int maasIcon = R.drawable.maasIcon;
  public static int manageBookingIcon = R.drawable.manageBookingIcon;
  public static int medaIcon = R.drawable.medaIcon;
  public static int menu_item_bid_free = R.drawable.menu_item_bid_free;
  public static int menu_item_upgrade_with_points = R.drawable.menu_item_upgrade_with_points;
  public static int meqtIcon = R.drawable.meqtIcon;
  /**
   * night_grey and parchment further down are color ids.
   */
  public static int night_grey = R.color.night_grey;
  public static int notificationSmallIcon = R.drawable.notificationSmallIcon;
  public static int operator = R.drawable.operator;
  public static int parchment = R.color.parchment;
  public static int partialCheckInIcon = R.drawable.partialCheckInIcon;
  public static int pastTripsIcon = R.drawable.pastTripsIcon;
  public static int phoneIcon = R.drawable.phoneIcon;
  public static int plainItemIcon = R.drawable.plainItemIcon;
  /**
   * The field is planeImage but the resource is named plane.
   */
  public static int planeImage = R.drawable.plane;
  public static int pnr = R.drawable.pnr;
  public static int premiumFooter = R.drawable.premiumFooter;
  public static int premiumLiteMain = R.drawable.premiumLiteMain;
  public static int premiumLiteSide = R.drawable.premiumLiteSide;
  public static int premiumMain = R.drawable.premiumMain;
  public static int premiumSide = R.drawable.premiumSide;
  public static int qatarCheckInIcon = R.drawable.qatarCheckInIcon;
  public static int rateFlightIcon = R.drawable.rateFlightIcon;
  public static int retrieveBookingIcon = R.drawable.retrieveBookingIcon;
  public static int sea_green_circle = R.drawable.sea_green_circle;
  public static int search_left_icon_empty = R.drawable.search_left_icon_empty;
  public static int search_left_icon_filled = R.drawable.search_left_icon_filled;
  public static int search_right_icon_empty = R.drawable.search_right_icon_empty;
  public static int search_right_icon_filled = R.drawable.search_right_icon_filled;
  public static int seatInclusionIcon = R.drawable.seatInclusionIcon;
  public static int seatInclusionPastIcon = R.drawable.seatInclusionPastIcon;
  public static int seat_map_icon = R.drawable.seat_map_icon;
  public static int secondaryItemIcon = R.drawable.secondaryItemIcon;
  public static int selectionIcon = R.drawable.selectionIcon;
  public static int shareIcon = R.drawable.shareIcon;
  public static int shareTooltipIcon = R.drawable.shareTooltipIcon;
  public static int specialsLocationIcon = R.drawable.specialsLocationIcon;
  public static int speqIcon = R.drawable.speqIcon;
  public static int standardFooter = R.drawable.standardFooter;
  public static int standardLiteMain = R.drawable.standardLiteMain;
  public static int standardLiteSide = R.drawable.standardLiteSide;
  public static int standardMain = R.drawable.standardMain;
  public static int standardSide = R.drawable.standardSide;
  /**
   * Twelve color ids follow in plain and _dark pairs for six states: cancelled, delayed,
   * in_flight, landed, on_time and partner.
   */
  public static int status_arrow_cancelled = R.color.status_arrow_cancelled;
  public static int status_arrow_cancelled_dark = R.color.status_arrow_cancelled_dark;
  public static int status_arrow_delayed = R.color.status_arrow_delayed;
  public static int status_arrow_delayed_dark = R.color.status_arrow_delayed_dark;
  public static int status_arrow_in_flight = R.color.status_arrow_in_flight;
  public static int status_arrow_in_flight_dark = R.color.status_arrow_in_flight_dark;
  public static int status_arrow_landed = R.color.status_arrow_landed;
  public static int status_arrow_landed_dark = R.color.status_arrow_landed_dark;
  public static int status_arrow_on_time = R.color.status_arrow_on_time;
  public static int status_arrow_on_time_dark = R.color.status_arrow_on_time_dark;
  public static int status_arrow_partner = R.color.status_arrow_partner;
  public static int status_arrow_partner_dark = R.color.status_arrow_partner_dark;
  /**
   * Unlike the status_arrow colors, the status_icon fields are drawables; cancelled, in_flight,
   * landed and on_time have a _dark field, while delayed and partner have only a plain one.
   */
  public static int status_icon_cancelled = R.drawable.status_icon_cancelled;
  public static int status_icon_cancelled_dark = R.drawable.status_icon_cancelled_dark;
  public static int status_icon_delayed = R.drawable.status_icon_delayed;
  public static int status_icon_in_flight = R.drawable.status_icon_in_flight;
  public static int status_icon_in_flight_dark = R.drawable.status_icon_in_flight_dark;
  public static int status_icon_landed = R.drawable.status_icon_landed;
  public static int status_icon_landed_dark = R.drawable.status_icon_landed_dark;
  public static int status_icon_on_time = R.drawable.status_icon_on_time;
  public static int status_icon_on_time_dark = R.drawable.status_icon_on_time_dark;
  public static int status_icon_partner = R.drawable.status_icon_partner;
  public static int stickytext_main_carrier = R.drawable.stickytext_main_carrier;
  public static int stickytext_partner = R.drawable.stickytext_partner;
  public static int time_progress_dark_red = R.drawable.time_progress_dark_red;
  public static int time_progress_gold = R.drawable.time_progress_gold;
  public static int time_progress_red = R.drawable.time_progress_red;
  public static int time_progress_silver = R.drawable.time_progress_silver;
  public static int time_progress_yellow = R.drawable.time_progress_yellow;
  public static int tripDetailsIcon = R.drawable.tripDetailsIcon;
  /**
   * An R.id value, a view id rather than an image, suited to calls that take resource ids as keys
   * such as findViewById or View.setTag(int, Object).
   */
  public static int trips_login_sign_up_cta_tag = R.id.trips_login_sign_up_cta_tag;
  /**
   * The v2 fields are colors except v2_sea_green_circle, which is a drawable.
   */
  public static int v2_cancelled = R.color.v2_cancelled;
  public static int v2_on_flight = R.color.v2_on_flight;
  public static int v2_partner = R.color.v2_partner;
  public static int v2_sea_green_circle = R.drawable.v2_sea_green_circle;
  public static int v2_status_dark_delayed = R.color.v2_status_dark_delayed;
  public static int v2_status_dark_on_time = R.color.v2_status_dark_on_time;
  public static int v2_status_delayed = R.color.v2_status_delayed;
  public static int v2_status_on_time = R.color.v2_status_on_time;
  public static int valueAddedServiceMedicalCardAdditionalSupportBigButtonSub = R.drawable.valueAddedServiceMedicalCardAdditionalSupportBigButtonSub;
  /**
   * vipTierTitle is a string resource id, so it needs a string lookup.
   */
  public static int vipTierTitle = R.string.vipTierTitle;
  public static int wchrIcon = R.drawable.wchrIcon;
  public static int weapIcon = R.drawable.weapIcon;
}
