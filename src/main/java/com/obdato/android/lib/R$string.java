package com.obdato.android.lib;

/**
 * Each constant is an Android string resource ID. Pass it to Context.getString or
 * Resources.getString instead of using the number as data. Every field is a static final int set
 * from a literal, so javac copies the value into each class that reads it. Changing a number here
 * therefore reaches other classes only after they are recompiled. The values must match the
 * resource table packaged with the app. If a value points at another entry, lookups return the
 * wrong text; if it points at no entry, Resources.NotFoundException is thrown.
 */
public final class R$string {
	/**
	 * The fields are listed in ascending order of name, and their values rise strictly in the same
	 * order, so no two fields share an ID. Names sort by character code, not by meaning: every
	 * uppercase-initial name comes before every lowercase-initial one, and '_' sorts after
	 * uppercase letters but before lowercase ones. The CommunityFeature entries run without a
	 * break from 2131951616 to 2131951627, twelve values for twelve names.
	 */
	public static final int CommunityFeature_community_boat_facilities = 2131951616;
	public static final int CommunityFeature_community_clubhouse = 2131951617;
	public static final int CommunityFeature_community_golf = 2131951618;
	public static final int CommunityFeature_community_gym = 2131951619;
	public static final int CommunityFeature_community_horse_facilities = 2131951620;
	public static final int CommunityFeature_community_park = 2131951621;
	public static final int CommunityFeature_community_security_features = 2131951622;
	public static final int CommunityFeature_community_spa_or_hot_tub = 2131951623;
	public static final int CommunityFeature_community_swimming_pool = 2131951624;
	public static final int CommunityFeature_community_tennis_court = 2131951625;
	public static final int CommunityFeature_recreation_facilities = 2131951626;
	public static final int CommunityFeature_senior_community = 2131951627;
	/**
	 * day_0 and day_1 sort before every days_* entry because "day_" is shorter than "days". The
	 * list therefore does not run in day order.
	 */
	public static final int DaysSinceListingOnMarketFeature_day_0 = 2131951628;
	public static final int DaysSinceListingOnMarketFeature_day_1 = 2131951629;
	/**
	 * days_14 sits before days_2 because names compare character by character: '1' is less than
	 * '2', whatever digits follow. Code that needs these options in numeric order has to build
	 * that order itself rather than follow field or ID order.
	 */
	public static final int DaysSinceListingOnMarketFeature_days_14 = 2131951630;
	public static final int DaysSinceListingOnMarketFeature_days_2 = 2131951631;
	public static final int DaysSinceListingOnMarketFeature_days_21 = 2131951632;
	public static final int DaysSinceListingOnMarketFeature_days_30 = 2131951633;
	public static final int DaysSinceListingOnMarketFeature_days_7 = 2131951634;
	/**
	 * The IDs are not guaranteed to be consecutive. DaysSinceListingOnMarketFeature_days_7 is
	 * 2131951634 and this one is 2131951636, a step of 2. Never derive one ID by adding an offset
	 * to another.
	 */
	public static final int HeatingCoolingTypeSale_central_air = 2131951636;
	public static final int HeatingCoolingTypeSale_central_heat = 2131951637;
	public static final int HeatingCoolingTypeSale_energy_efficient = 2131951638;
	public static final int HeatingCoolingTypeSale_forced_air = 2131951639;
	/**
	 * "any" sorts before "years1" because 'a' is less than 'y'. This is why the catch-all option
	 * takes the lowest HomeAge value, 2131951640.
	 */
	public static final int HomeAge_any = 2131951640;
	public static final int HomeAge_years1 = 2131951641;
	/**
	 * years10 and years100 come before years15, and years3 comes after years25, all by character
	 * order. The ID order of this group is not age order.
	 */
	public static final int HomeAge_years10 = 2131951642;
	public static final int HomeAge_years100 = 2131951643;
	public static final int HomeAge_years15 = 2131951644;
	public static final int HomeAge_years20 = 2131951645;
	public static final int HomeAge_years25 = 2131951646;
	public static final int HomeAge_years3 = 2131951647;
	public static final int HomeAge_years30 = 2131951648;
	public static final int HomeAge_years5 = 2131951649;
	public static final int HomeAge_years50 = 2131951650;
	public static final int HomeAge_years75 = 2131951651;
	/**
	 * HomeSize_Any uses an uppercase 'A', which sorts before the lowercase "sf" entries. That
	 * gives it the lowest value in the group, 2131951652. HomeAge_any spells the same idea in
	 * lowercase, so each name has to be used exactly as written.
	 */
	public static final int HomeSize_Any = 2131951652;
	public static final int HomeSize_sf1000 = 2131951653;
	/**
	 * sf10000 lies between sf1000 and sf1250 because names compare as text: "sf1000" is a prefix
	 * of "sf10000", and '0' is less than '2'. Ascending ID here is not ascending area.
	 */
	public static final int HomeSize_sf10000 = 2131951654;
	public static final int HomeSize_sf1250 = 2131951655;
	public static final int HomeSize_sf1500 = 2131951656;
	public static final int HomeSize_sf1750 = 2131951657;
	public static final int HomeSize_sf2000 = 2131951658;
	public static final int HomeSize_sf2250 = 2131951659;
	public static final int HomeSize_sf2500 = 2131951660;
	public static final int HomeSize_sf2750 = 2131951661;
	public static final int HomeSize_sf3000 = 2131951662;
	public static final int HomeSize_sf3250 = 2131951663;
	public static final int HomeSize_sf3500 = 2131951664;
	public static final int HomeSize_sf3750 = 2131951665;
	public static final int HomeSize_sf4000 = 2131951666;
	/**
	 * sf500 comes after sf4000 and before sf5000. A '5' followed by '0' sorts after '4', and
	 * "sf500" is a prefix of "sf5000".
	 */
	public static final int HomeSize_sf500 = 2131951667;
	public static final int HomeSize_sf5000 = 2131951668;
	public static final int HomeSize_sf750 = 2131951669;
	public static final int HomeSize_sf7500 = 2131951670;
	public static final int LotFeature_city_view = 2131951671;
	public static final int LotFeature_corner_lot = 2131951672;
	public static final int LotFeature_cul_de_sac = 2131951673;
	public static final int LotFeature_golf_course_lot_or_frontage = 2131951674;
	public static final int LotFeature_golf_course_view = 2131951675;
	public static final int LotFeature_hill_or_mountain_view = 2131951676;
	public static final int LotFeature_lake_view = 2131951677;
	public static final int LotFeature_ocean_view = 2131951678;
	public static final int LotFeature_river_view = 2131951679;
	public static final int LotFeature_view = 2131951680;
	public static final int LotFeature_water_view = 2131951681;
	public static final int LotFeature_waterfront = 2131951682;
	/**
	 * LotSize_Any again sorts first through its uppercase 'A', at 2131951683.
	 */
	public static final int LotSize_Any = 2131951683;
	public static final int LotSize_sf2000 = 2131951684;
	public static final int LotSize_sf3000 = 2131951685;
	public static final int LotSize_sf4000 = 2131951686;
	public static final int LotSize_sf5000 = 2131951687;
	public static final int LotSize_sf7500 = 2131951688;
	/**
	 * The acre entries follow all the plain sf numbers because their next character is '_', which
	 * sorts after every digit. Within the acre entries the order is 10, 15, 1, 20, 2, 5, half,
	 * quarter, again by character rather than by size.
	 */
	public static final int LotSize_sf_10_acre = 2131951689;
	public static final int LotSize_sf_15_acre = 2131951690;
	public static final int LotSize_sf_1_acre = 2131951691;
	public static final int LotSize_sf_20_acre = 2131951692;
	public static final int LotSize_sf_2_acre = 2131951693;
	public static final int LotSize_sf_5_acre = 2131951694;
	public static final int LotSize_sf_half_acre = 2131951695;
	public static final int LotSize_sf_quarter_acre = 2131951696;
	/**
	 * The Rent and Sale New York amenity groups hold different sets of entries. Only the Rent
	 * group has community_no_fee and furnished. A name present in one group cannot be assumed to
	 * have a twin in the other.
	 */
	public static final int NewYorkAmenityFeatureRent_community_doorman = 2131951697;
	public static final int NewYorkAmenityFeatureRent_community_elevator = 2131951698;
	public static final int NewYorkAmenityFeatureRent_community_no_fee = 2131951699;
	public static final int NewYorkAmenityFeatureRent_community_outdoor_space = 2131951700;
	public static final int NewYorkAmenityFeatureRent_dishwasher = 2131951701;
	public static final int NewYorkAmenityFeatureRent_furnished = 2131951702;
	public static final int NewYorkAmenityFeatureRent_laundry_room = 2131951703;
	public static final int NewYorkAmenityFeatureSale_community_doorman = 2131951704;
	public static final int NewYorkAmenityFeatureSale_community_elevator = 2131951705;
	public static final int NewYorkAmenityFeatureSale_community_outdoor_space = 2131951706;
	public static final int NewYorkAmenityFeatureSale_dishwasher = 2131951707;
	public static final int NewYorkAmenityFeatureSale_laundry_room = 2131951708;
	public static final int ParkingTypeSale_carport = 2131951709;
	public static final int ParkingTypeSale_garage_1_or_more = 2131951710;
	public static final int ParkingTypeSale_garage_2_or_more = 2131951711;
	public static final int ParkingTypeSale_garage_3_or_more = 2131951712;
	public static final int ParkingTypeSale_rv_or_boat_parking = 2131951713;
	public static final int PetPolicy_allows_cats = 2131951714;
	public static final int PetPolicy_allows_dogs = 2131951715;
	public static final int PetPolicy_no_pet_policy = 2131951716;
	public static final int PetPolicy_no_pets_allowed = 2131951717;
	public static final int PropertyFeatureRent_central_air = 2131951718;
	public static final int PropertyFeatureRent_community_gym = 2131951719;
	public static final int PropertyFeatureRent_community_parking = 2131951720;
	public static final int PropertyFeatureRent_community_pool = 2131951721;
	public static final int PropertyFeatureRent_community_washer_dryer = 2131951722;
	public static final int PropertyFeatureRent_garage_1_or_more = 2131951723;
	public static final int PropertyFeatureRent_laundry_room = 2131951724;
	public static final int PropertyFeatureRent_swimming_pool = 2131951725;
	public static final int PropertyFeatureRent_washer_dryer = 2131951726;
	public static final int PropertyFeatureSale_basement = 2131951727;
	public static final int PropertyFeatureSale_den_or_office = 2131951728;
	public static final int PropertyFeatureSale_dining_room = 2131951729;
	public static final int PropertyFeatureSale_disability_features = 2131951730;
	public static final int PropertyFeatureSale_family_room = 2131951731;
	public static final int PropertyFeatureSale_fireplace = 2131951732;
	public static final int PropertyFeatureSale_game_room = 2131951733;
	public static final int PropertyFeatureSale_hardwood_floors = 2131951734;
	public static final int PropertyFeatureSale_horse_facilities = 2131951735;
	public static final int PropertyFeatureSale_lease_option = 2131951736;
	public static final int PropertyFeatureSale_pets_allowed = 2131951737;
	public static final int PropertyFeatureSale_single_story = 2131951738;
	public static final int PropertyFeatureSale_spa_or_hot_tub = 2131951739;
	public static final int PropertyFeatureSale_swimming_pool = 2131951740;
	public static final int PropertyFeatureSale_tennis_court = 2131951741;
	public static final int PropertyFeatureSale_two_or_more_stories = 2131951742;
	public static final int PropertyFeatureSale_washer_dryer = 2131951743;
	/**
	 * PropertyStatusViewRent has a single entry, new_listings_only (2131951744). The Sale group,
	 * which follows, has six.
	 */
	public static final int PropertyStatusViewRent_new_listings_only = 2131951744;
	public static final int PropertyStatusViewSale_foreclosures_only = 2131951745;
	public static final int PropertyStatusViewSale_hide_pending_listings = 2131951746;
	public static final int PropertyStatusViewSale_new_listings_only = 2131951747;
	public static final int PropertyStatusViewSale_open_houses_only = 2131951748;
	public static final int PropertyStatusViewSale_price_reduced_only = 2131951749;
	public static final int PropertyStatusViewSale_threeD_tours_only = 2131951750;
	/**
	 * The NYRent group comes before the NYSale group because 'R' is less than 'S'. Each group's
	 * entries are contiguous only while no other name sorts between them. Here NYRent runs from
	 * 2131951751 to 2131951757 and NYSale starts at 2131951758.
	 */
	public static final int PropertyTypeNYRent_apartment = 2131951751;
	public static final int PropertyTypeNYRent_co_op = 2131951752;
	public static final int PropertyTypeNYRent_cond_op = 2131951753;
	public static final int PropertyTypeNYRent_condo = 2131951754;
	public static final int PropertyTypeNYRent_other = 2131951755;
	public static final int PropertyTypeNYRent_single_family = 2131951756;
	public static final int PropertyTypeNYRent_townhome = 2131951757;
	public static final int PropertyTypeNYSale_apartment = 2131951758;
	public static final int PropertyTypeNYSale_co_op = 2131951759;
	public static final int PropertyTypeNYSale_cond_op = 2131951760;
	public static final int PropertyTypeNYSale_condo = 2131951761;
	public static final int PropertyTypeNYSale_farm = 2131951762;
	public static final int PropertyTypeNYSale_land = 2131951763;
	public static final int PropertyTypeNYSale_mobile = 2131951764;
	public static final int PropertyTypeNYSale_multi_family = 2131951765;
	public static final int PropertyTypeNYSale_other = 2131951766;
	public static final int PropertyTypeNYSale_single_family = 2131951767;
	public static final int PropertyTypeNYSale_townhome = 2131951768;
	/**
	 * PropertyTypeRent and PropertyTypeSale sort before the PropertyType_ entries because '_' is
	 * greater than every uppercase letter. The three groups are separate ranges even though their
	 * names share a prefix.
	 */
	public static final int PropertyTypeRent_apartment = 2131951769;
	public static final int PropertyTypeRent_condo = 2131951770;
	public static final int PropertyTypeRent_mapi_condo_townhome = 2131951771;
	public static final int PropertyTypeRent_other = 2131951772;
	public static final int PropertyTypeRent_single_family = 2131951773;
	public static final int PropertyTypeRent_townhome = 2131951774;
	public static final int PropertyTypeSale_apartment = 2131951775;
	public static final int PropertyTypeSale_condo = 2131951776;
	public static final int PropertyTypeSale_farm = 2131951777;
	public static final int PropertyTypeSale_land = 2131951778;
	public static final int PropertyTypeSale_mobile = 2131951779;
	public static final int PropertyTypeSale_multi_family = 2131951780;
	public static final int PropertyTypeSale_other = 2131951781;
	public static final int PropertyTypeSale_single_family = 2131951782;
	public static final int PropertyTypeSale_townhome = 2131951783;
	/**
	 * This group holds both cond_op and condop, and both co_op and coop (just below), as well as
	 * townhome and townhouse further down. Each spelling has its own ID, 2131951785 for co_op and
	 * 2131951789 for coop. Code that references one of them does not reach the other.
	 */
	public static final int PropertyType_apartment = 2131951784;
	public static final int PropertyType_co_op = 2131951785;
	public static final int PropertyType_cond_op = 2131951786;
	public static final int PropertyType_condo = 2131951787;
	public static final int PropertyType_condop = 2131951788;
	public static final int PropertyType_coop = 2131951789;
	public static final int PropertyType_duplex_triplex = 2131951790;
	public static final int PropertyType_farm = 2131951791;
	public static final int PropertyType_land = 2131951792;
	public static final int PropertyType_mapi_condo_townhome = 2131951793;
	public static final int PropertyType_mobile = 2131951794;
	public static final int PropertyType_multi_family = 2131951795;
	public static final int PropertyType_other = 2131951796;
	public static final int PropertyType_single_family = 2131951797;
	public static final int PropertyType_townhome = 2131951798;
	public static final int PropertyType_townhouse = 2131951799;
	/**
	 * RadiusRent sorts before Radius_ for the same '_'-after-uppercase reason. The two groups hold
	 * different entries: only RadiusRent has radius2, and only Radius has radius25 and radius50.
	 */
	public static final int RadiusRent_none = 2131951800;
	public static final int RadiusRent_radius1 = 2131951801;
	/**
	 * radius10 comes before radius2 and radius5 by character order. The IDs do not rise with
	 * distance.
	 */
	public static final int RadiusRent_radius10 = 2131951802;
	public static final int RadiusRent_radius2 = 2131951803;
	public static final int RadiusRent_radius5 = 2131951804;
	public static final int Radius_none = 2131951805;
	public static final int Radius_radius1 = 2131951806;
	public static final int Radius_radius10 = 2131951807;
	public static final int Radius_radius25 = 2131951808;
	public static final int Radius_radius5 = 2131951809;
	public static final int Radius_radius50 = 2131951810;
	/**
	 * This is the first lowercase-initial name, and from here on the names follow the same
	 * character ordering. The step from Radius_radius50 (2131951810) to this ID (2131951853) is
	 * 43. Gaps of any size can occur between neighbouring fields.
	 */
	public static final int accessibility_contact_agent = 2131951853;
	public static final int accessibility_share_listing = 2131951860;
	public static final int accessibility_view_comments = 2131951864;
	public static final int accessibility_view_ldp = 2131951865;
	public static final int acre_lot = 2131951874;
	public static final int action_bar_additional_properties = 2131951875;
	public static final int action_bar_crime = 2131951876;
	public static final int action_bar_flood = 2131951879;
	public static final int action_bar_noise = 2131951881;
	public static final int action_bar_schools = 2131951882;
	public static final int action_bar_wildfire = 2131951886;
	public static final int action_settings = 2131951887;
	public static final int add_co_buyer = 2131951891;
	public static final int additional_info = 2131951896;
	/**
	 * The additional_info_branding_* entries are distinct resources from additional_info
	 * (2131951896) and additional_information (2131951905), even though the names share a stem.
	 * Each has to be chosen by its exact name.
	 */
	public static final int additional_info_branding_agent_key = 2131951897;
	public static final int additional_info_branding_agent_key_rental_community_unit = 2131951898;
	public static final int additional_info_branding_agent_key_rental_mls = 2131951899;
	public static final int additional_info_branding_office_key = 2131951900;
	public static final int additional_info_branding_office_key_rental_community = 2131951901;
	public static final int additional_info_branding_office_key_rental_non_community = 2131951902;
	public static final int additional_info_branding_realtor_prefix = 2131951903;
	public static final int additional_info_builder_key = 2131951904;
	public static final int additional_information = 2131951905;
	public static final int address_not_provided = 2131951908;
	public static final int already_logged_in = 2131951944;
	public static final int android = 2131951956;
	public static final int android_library_guidelines = 2131951957;
	public static final int any = 2131951960;
	public static final int app_name = 2131951966;
	public static final int apply = 2131952094;
	public static final int apply_online = 2131952095;
	public static final int are_you_selling_or_buying = 2131952098;
	public static final int area_in = 2131952108;
	public static final int ask_a_local_buyer_agent = 2131952131;
	public static final int ask_a_question = 2131952132;
	public static final int ask_an_agent = 2131952133;
	public static final int ask_builder_for_details = 2131952134;
	public static final int ask_my_agent = 2131952135;
	public static final int assigned_schools = 2131952144;
	public static final int available_now = 2131952148;
	public static final int available_now_underline = 2131952149;
	public static final int available_timeframe = 2131952150;
	public static final int back = 2131952152;
	public static final int back_to_app_title = 2131952155;
	public static final int back_to_listing = 2131952156;
	/**
	 * The badge_string_* entries sit apart from the ldp_property_status_* entries further down,
	 * which cover many of the same status names. For example, badge_string_pending is 2131952171
	 * and ldp_property_status_pending is 2131953249. Swapping one for the other loads a different
	 * resource.
	 */
	public static final int badge_string_applications_closed = 2131952162;
	public static final int badge_string_coming_soon = 2131952163;
	public static final int badge_string_contingent = 2131952164;
	public static final int badge_string_for_rent = 2131952165;
	public static final int badge_string_for_sale = 2131952166;
	public static final int badge_string_foreclosure = 2131952167;
	public static final int badge_string_new = 2131952168;
	public static final int badge_string_new_units = 2131952169;
	public static final int badge_string_off_market = 2131952170;
	public static final int badge_string_pending = 2131952171;
	public static final int badge_string_ready_to_build = 2131952172;
	public static final int badge_string_rent_special = 2131952173;
	public static final int badge_string_sold = 2131952174;
	/**
	 * Each *_uplift field is a separate resource with its own ID. Here, badge_string_sold is
	 * 2131952174 and badge_string_sold_uplift is 2131952175. Choosing the plain name or its
	 * _uplift twin decides which string is loaded, and the two are never aliases of each other.
	 */
	public static final int badge_string_sold_uplift = 2131952175;
	public static final int bathrooms_label = 2131952183;
	public static final int baths = 2131952184;
	public static final int bedrooms_label = 2131952194;
	public static final int beds = 2131952195;
	public static final int beds_hint = 2131952196;
	public static final int body_mock_text = 2131952199;
	public static final int body_mock_text_uplift = 2131952200;
	public static final int broker = 2131952228;
	public static final int brokered_by = 2131952230;
	public static final int brokered_by_attribution = 2131952231;
	public static final int build_number = 2131952232;
	public static final int builder_granular_promotion_lead_header_with_builder_name_and_community_name = 2131952233;
	public static final int builder_granular_promotion_lead_title_with_builder_name = 2131952234;
	public static final int builder_promotion_cash_at_closing_description = 2131952235;
	public static final int builder_promotion_default_promotion_capitalize = 2131952237;
	public static final int builder_promotion_flex_cash_description = 2131952238;
	public static final int builder_promotion_included_appliances_description = 2131952239;
	public static final int builder_promotion_lead_body_description = 2131952240;
	public static final int builder_promotion_lead_header_with_builder_name_and_community_name = 2131952241;
	public static final int builder_promotion_lead_subheader = 2131952242;
	public static final int builder_promotion_lead_submission_successful_message = 2131952243;
	public static final int builder_promotion_lead_title_with_builder_name = 2131952244;
	public static final int builder_promotion_reduced_rates_description = 2131952245;
	public static final int builder_promotion_tag = 2131952246;
	public static final int builder_promotion_tag_appliance_package = 2131952247;
	public static final int builder_promotion_tag_cash_at_closing = 2131952248;
	public static final int builder_promotion_tag_flex_cash = 2131952249;
	public static final int builder_promotion_tag_free_upgrades = 2131952250;
	public static final int builder_promotion_tag_promotion_label = 2131952251;
	public static final int builder_promotion_tag_reduced_rates = 2131952252;
	public static final int builder_promotion_upgrades_description = 2131952253;
	public static final int builder_promotions_help = 2131952254;
	public static final int builder_promotions_help_details = 2131952255;
	public static final int builder_promotions_title = 2131952256;
	public static final int building_message = 2131952259;
	public static final int building_message_building_address_null = 2131952260;
	public static final int building_message_building_null = 2131952261;
	public static final int building_message_null_address = 2131952262;
	public static final int built_by = 2131952264;
	public static final int bullet = 2131952265;
	public static final int buying_a_home = 2131952268;
	public static final int call_info = 2131952277;
	/**
	 * call_uplift (2131952289) has no plain call entry in this list. An _uplift name does not
	 * imply a base name without the suffix.
	 */
	public static final int call_uplift = 2131952289;
	public static final int cancel = 2131952290;
	public static final int change_in_braces = 2131952308;
	public static final int check_availability = 2131952319;
	public static final int check_availability_contact = 2131952320;
	public static final int check_availability_contact_underlined = 2131952321;
	public static final int check_availability_underlined = 2131952322;
	public static final int check_rates = 2131952328;
	public static final int check_rates_uplift = 2131952329;
	public static final int close = 2131952353;
	public static final int close_tooltip = 2131952359;
	public static final int co_buyer = 2131952361;
	public static final int co_buyer_email_and_status = 2131952363;
	public static final int co_buyer_favorited_property = 2131952364;
	public static final int co_buyer_header_description = 2131952365;
	public static final int co_buyer_header_description_uplift = 2131952366;
	public static final int co_buyer_header_image = 2131952367;
	public static final int commnunity_details = 2131952408;
	public static final int community_details_title = 2131952431;
	public static final int community_name = 2131952435;
	public static final int community_overview_description = 2131952437;
	public static final int community_photos = 2131952438;
	public static final int commute = 2131952439;
	public static final int commute_calc_error = 2131952440;
	public static final int commute_calculating = 2131952441;
	public static final int commute_destination_address = 2131952443;
	public static final int commute_estimate_label = 2131952446;
	public static final int commute_estimate_value = 2131952447;
	public static final int commute_from = 2131952448;
	public static final int commute_not_available = 2131952450;
	public static final int commute_time = 2131952451;
	public static final int commute_time_uplift = 2131952452;
	public static final int commute_use_curr_loc = 2131952453;
	public static final int commute_with_traffic = 2131952454;
	public static final int commute_with_traffic_desc = 2131952455;
	public static final int compare_quotes = 2131952457;
	public static final int complete_to_view_proposal = 2131952458;
	public static final int connect = 2131952467;
	public static final int connect_with = 2131952468;
	public static final int connect_with_an_agent = 2131952471;
	public static final int connection_error = 2131952473;
	public static final int connection_error_message = 2131952474;
	public static final int contact = 2131952475;
	public static final int contact_agent = 2131952477;
	public static final int contact_agent_alignment = 2131952478;
	public static final int contact_agent_for_details = 2131952479;
	public static final int contact_agent_rental_top_section = 2131952480;
	public static final int contact_agent_title_for_rental = 2131952481;
	public static final int contact_agent_uplift = 2131952482;
	public static final int contact_an_agent = 2131952483;
	public static final int contact_an_agent_for_details_uplift = 2131952484;
	public static final int contact_an_agent_uplift = 2131952485;
	public static final int contact_builder = 2131952486;
	public static final int contact_builder_for_details = 2131952487;
	public static final int contact_builder_for_details_uplift = 2131952488;
	public static final int contact_builder_for_private_showing = 2131952489;
	public static final int contact_builder_uplift = 2131952490;
	public static final int contact_for_availability = 2131952491;
	public static final int contact_for_more_info_experiment = 2131952493;
	public static final int contact_for_more_information = 2131952494;
	public static final int contact_for_price = 2131952495;
	public static final int contact_for_price_title_case = 2131952496;
	public static final int contact_my_agent = 2131952498;
	public static final int contact_normal_case = 2131952499;
	public static final int contact_property_for_details = 2131952500;
	public static final int contact_property_uplift = 2131952501;
	public static final int contacted = 2131952503;
	public static final int contacted_uplift = 2131952506;
	public static final int cost_of_ownership_title = 2131952516;
	public static final int cozy_form_text = 2131952520;
	public static final int crime_heat_map_left_data_attribution = 2131952524;
	public static final int crime_heat_map_right_data_attribution = 2131952525;
	public static final int crime_heat_map_zoom_out_range_message = 2131952526;
	public static final int crime_risk = 2131952527;
	public static final int current_location_commute_editor = 2131952529;
	public static final int custom_homesize_sf = 2131952530;
	public static final int data_provided_by = 2131952533;
	public static final int data_source = 2131952535;
	public static final int date = 2131952536;
	public static final int depth_of_flooding = 2131952560;
	public static final int desc_additional_info_agent_license_number = 2131952561;
	public static final int desc_additional_info_agent_name = 2131952562;
	public static final int desc_additional_info_agent_phone = 2131952563;
	public static final int desc_additional_info_agent_photo = 2131952564;
	public static final int desc_additional_info_builder_name = 2131952565;
	public static final int desc_additional_info_builder_phone = 2131952566;
	public static final int desc_additional_info_builder_photo = 2131952567;
	public static final int desc_additional_info_buyer_agent_license_number = 2131952568;
	public static final int desc_additional_info_office_name = 2131952569;
	public static final int desc_additional_info_office_phone = 2131952570;
	public static final int desc_additional_info_office_photo = 2131952571;
	public static final int desc_additional_info_seller_license_number = 2131952572;
	public static final int desc_advertiser_picture = 2131952573;
	public static final int desc_image = 2131952581;
	public static final int desc_search_filter_baths = 2131952587;
	public static final int desc_search_filter_beds = 2131952588;
	public static final int desc_summary_photo_image = 2131952594;
	public static final int desc_switch_to_list_view = 2131952595;
	public static final int desc_switch_to_map_view = 2131952596;
	public static final int desc_use_current_location_editor = 2131952598;
	public static final int description = 2131952602;
	public static final int desired_move_in_date = 2131952603;
	public static final int directions = 2131952607;
	public static final int directions_uplift = 2131952608;
	public static final int dismiss_button_image = 2131952676;
	public static final int distance_from_property = 2131952677;
	public static final int dollar_sign = 2131952682;
	public static final int dot = 2131952687;
	public static final int double_dash = 2131952688;
	public static final int down_payment_with_fixed_rate = 2131952697;
	public static final int edw_src_value = 2131952714;
	public static final int email = 2131952716;
	public static final int email_agent = 2131952718;
	public static final int email_agent_uplift = 2131952721;
	public static final int email_button_text = 2131952723;
	public static final int email_hint = 2131952726;
	public static final int email_not_valid = 2131952729;
	public static final int email_or_password_incorrect = 2131952732;
	public static final int email_required = 2131952734;
	public static final int email_uplift = 2131952738;
	public static final int error = 2131952763;
	public static final int error_exceeded_listings_action = 2131952765;
	public static final int error_exceeded_listings_description = 2131952766;
	public static final int error_exceeded_listings_title = 2131952767;
	public static final int error_failed_delete_listing_description = 2131952768;
	public static final int error_failed_delete_listing_title = 2131952769;
	public static final int error_failed_save_listing_description = 2131952770;
	public static final int error_failed_save_listing_title = 2131952771;
	public static final int error_fetching_neighborhood_info = 2131952772;
	public static final int error_something_went_wrong = 2131952779;
	public static final int exit = 2131952788;
	public static final int expand_search_area = 2131952790;
	public static final int failed_max_exceed_save = 2131952813;
	public static final int failed_save_listing = 2131952814;
	public static final int filter = 2131952837;
	public static final int filter_button = 2131952838;
	public static final int filters = 2131952841;
	public static final int flood_0_ft = 2131952854;
	public static final int flood_3_plus_ft = 2131952855;
	public static final int flood_factor = 2131952856;
	public static final int flood_factor_description = 2131952857;
	public static final int flood_factor_fema_rating = 2131952858;
	public static final int flood_factor_with_tm = 2131952860;
	public static final int flood_risk_budget_description = 2131952862;
	public static final int flood_risk_data_disclaimer = 2131952863;
	public static final int flood_risk_may_impact_your_budget = 2131952864;
	public static final int flood_risk_title = 2131952865;
	public static final int flood_unavailable = 2131952866;
	public static final int floor_plan_bath = 2131952868;
	public static final int floor_plan_bed = 2131952869;
	public static final int floor_plan_bed_string = 2131952870;
	public static final int floor_plan_data_separator = 2131952871;
	public static final int floor_plan_empty_image_content_description = 2131952872;
	public static final int floor_plan_empty_image_message = 2131952873;
	public static final int floor_plan_empty_message = 2131952874;
	public static final int floor_plan_price_from_prefix = 2131952875;
	public static final int floor_plan_price_month_suffix = 2131952876;
	public static final int floor_plan_square_feet = 2131952877;
	public static final int floor_plan_unit_number = 2131952882;
	public static final int floor_plans = 2131952883;
	public static final int floor_plans_sentence_case = 2131952884;
	public static final int fly_around = 2131952885;
	public static final int font_light = 2131952887;
	public static final int font_medium_bold = 2131952888;
	public static final int forgot_your_password = 2131952896;
	public static final int forsale_around = 2131952897;
	public static final int from_low_price = 2131952901;
	public static final int gallery_position_of = 2131952955;
	public static final int gallery_position_uplift = 2131952956;
	public static final int get_commute_time = 2131952959;
	public static final int get_pre_approved = 2131952966;
	public static final int google_maps_endpoint = 2131952982;
	public static final int grades = 2131952986;
	public static final int great_schools_rating = 2131952987;
	public static final int guest_account_merging_saved_resource_exceeding_limit_error_message = 2131952989;
	public static final int guest_account_merging_saved_resource_exceeding_limit_error_title = 2131952990;
	public static final int hide_text = 2131953019;
	public static final int hide_text_uplift = 2131953020;
	public static final int high = 2131953022;
	public static final int home_values_card_subtitle_unavailable = 2131953041;
	public static final int home_values_collateral_analytics = 2131953042;
	public static final int home_values_core_logic = 2131953043;
	public static final int home_values_core_logic_more_info = 2131953044;
	public static final int home_values_quantarium = 2131953054;
	public static final int home_values_title = 2131953062;
	public static final int home_values_title_real_estimate = 2131953063;
	public static final int home_values_title_real_estimate_superscript = 2131953064;
	public static final int homes = 2131953067;
	public static final int homes_in_this_area_rent = 2131953071;
	public static final int hour = 2131953072;
	public static final int hours = 2131953073;
	public static final int howloud = 2131953085;
	public static final int hr = 2131953086;
	public static final int ic_location = 2131953093;
	public static final int ic_nearby = 2131953095;
	public static final int ic_school = 2131953096;
	public static final int in_partnership_with = 2131953103;
	public static final int including_apartment_communities_from = 2131953108;
	public static final int install_realtor_dot_com = 2131953113;
	public static final int invite_a_partner = 2131953122;
	public static final int invite_your_co_buyer = 2131953123;
	public static final int just_sold_badge = 2131953135;
	public static final int key_facts = 2131953137;
	public static final int largest_sqft = 2131953148;
	public static final int launch_error_message = 2131953156;
	public static final int launch_error_title = 2131953157;
	/**
	 * ldpSection_ sorts before every ldp_ name because uppercase 'S' is less than '_'. This entry
	 * (2131953159) therefore comes ahead of ldp_call_card_800_number (2131953164).
	 */
	public static final int ldpSection_schoolDistrict_rowLabel_contactInfo = 2131953159;
	public static final int ldp_call_card_800_number = 2131953164;
	public static final int ldp_call_card_local_number = 2131953166;
	public static final int ldp_cashback_phone_number = 2131953169;
	public static final int ldp_floor_plan_tab_5_bed = 2131953175;
	public static final int ldp_floor_plan_tab_all = 2131953176;
	public static final int ldp_floor_plan_tab_bed = 2131953177;
	public static final int ldp_floor_plan_tab_studio = 2131953178;
	public static final int ldp_formatter_acres = 2131953179;
	public static final int ldp_formatter_sq_ft = 2131953180;
	public static final int ldp_formatter_sq_ft_lot = 2131953181;
	public static final int ldp_just_now = 2131953184;
	public static final int ldp_key_facts_active_on_mls = 2131953187;
	public static final int ldp_key_facts_cooling = 2131953189;
	public static final int ldp_key_facts_days_on_realtor_dot_com = 2131953190;
	public static final int ldp_key_facts_garage = 2131953191;
	public static final int ldp_key_facts_heating = 2131953192;
	public static final int ldp_key_facts_hoa_fees = 2131953193;
	public static final int ldp_key_facts_mls_number = 2131953194;
	public static final int ldp_key_facts_neighborhood = 2131953195;
	public static final int ldp_key_facts_pet_policy = 2131953196;
	public static final int ldp_key_facts_pool = 2131953197;
	public static final int ldp_key_facts_property_type = 2131953198;
	public static final int ldp_key_facts_stories = 2131953199;
	public static final int ldp_key_facts_style = 2131953200;
	public static final int ldp_key_facts_time_on_realtor = 2131953201;
	public static final int ldp_key_facts_updated = 2131953202;
	public static final int ldp_key_facts_year_built = 2131953203;
	public static final int ldp_last_updated = 2131953204;
	public static final int ldp_listing_abbr_bath = 2131953219;
	public static final int ldp_listing_abbr_bed = 2131953220;
	public static final int ldp_listing_status = 2131953222;
	public static final int ldp_new = 2131953227;
	public static final int ldp_opcity_go_direct_plan = 2131953228;
	public static final int ldp_opcity_go_direct_spec = 2131953229;
	public static final int ldp_pet_policy_ask_for_policy = 2131953230;
	public static final int ldp_pet_policy_cats_ok = 2131953231;
	public static final int ldp_pet_policy_dogs_ok = 2131953232;
	public static final int ldp_pet_policy_no_pets = 2131953233;
	public static final int ldp_pet_policy_pets_ok = 2131953234;
	public static final int ldp_price_per_square_foot = 2131953237;
	public static final int ldp_price_per_square_foot_template = 2131953238;
	public static final int ldp_price_reduced_value_only = 2131953239;
	public static final int ldp_price_reduced_with_date = 2131953240;
	public static final int ldp_price_suppressed = 2131953241;
	public static final int ldp_property_status_applications_closed = 2131953242;
	public static final int ldp_property_status_coming_soon = 2131953243;
	public static final int ldp_property_status_contingent = 2131953244;
	public static final int ldp_property_status_for_rent = 2131953245;
	public static final int ldp_property_status_for_sale = 2131953246;
	public static final int ldp_property_status_foreclosure = 2131953247;
	public static final int ldp_property_status_off_market = 2131953248;
	public static final int ldp_property_status_pending = 2131953249;
	public static final int ldp_property_status_ready_to_build = 2131953250;
	public static final int ldp_property_status_sold = 2131953251;
	public static final int ldp_property_status_sold_on = 2131953252;
	public static final int ldp_property_status_unknown = 2131953253;
	public static final int ldp_rental_opcity_lead_phone = 2131953259;
	public static final int ldp_school_grades = 2131953262;
	public static final int ldp_school_miles_distance = 2131953263;
	public static final int ldp_school_private = 2131953264;
	public static final int ldp_school_public = 2131953265;
	public static final int ldp_school_students = 2131953267;
	public static final int ldp_see_fees_and_terms = 2131953268;
	public static final int ldp_static_map_image = 2131953269;
	public static final int ldp_time_on_market_just_now = 2131953271;
	public static final int lead_cta_for_details_template = 2131953292;
	public static final int lead_form_card_builder_title = 2131953293;
	public static final int lead_form_card_choice_market_title = 2131953294;
	public static final int lead_form_card_jepsen_for_sale_title = 2131953295;
	public static final int lead_form_card_pure_market_title = 2131953296;
	public static final int lead_form_card_rental_title = 2131953297;
	public static final int lead_form_card_unity_market_title = 2131953298;
	public static final int lead_form_comment_pure_market = 2131953300;
	public static final int lead_form_comment_pure_market_null_address = 2131953301;
	public static final int lead_form_title_building = 2131953320;
	public static final int lead_form_title_new_home_builder_purchased = 2131953322;
	public static final int lead_form_title_pure_market = 2131953323;
	public static final int lead_form_title_variant = 2131953324;
	public static final int lead_form_user_info_builder_uplift = 2131953328;
	public static final int lead_form_user_info_pure_market = 2131953329;
	public static final int lead_form_user_info_pure_market_uplift = 2131953330;
	public static final int lead_form_user_info_variant = 2131953332;
	public static final int lead_form_user_info_variant_uplift = 2131953333;
	public static final int lead_form_video_tour_tooltip_message = 2131953334;
	public static final int learn_more_label = 2131953397;
	public static final int learn_more_label_underlined = 2131953398;
	public static final int less = 2131953399;
	public static final int likelihood_of_complete_burn = 2131953406;
	public static final int listed_by = 2131953420;
	public static final int listed_by_attribution = 2131953421;
	public static final int listing_cannot_be_saved = 2131953422;
	public static final int listing_cannot_be_unsaved = 2131953423;
	public static final int listing_not_available = 2131953427;
	public static final int listing_provided_by = 2131953428;
	public static final int listing_provided_by_ils = 2131953429;
	public static final int listing_source = 2131953430;
	/**
	 * The listing_text_* entries include short and long forms (ba and bath, bd and bed) under
	 * separate IDs. They are not interchangeable in code that expects one particular form.
	 */
	public static final int listing_text_ba = 2131953431;
	public static final int listing_text_bath = 2131953432;
	public static final int listing_text_bd = 2131953433;
	public static final int listing_text_bed = 2131953434;
	public static final int listing_text_full_ba = 2131953435;
	public static final int listing_text_full_half_ba = 2131953436;
	public static final int listing_text_full_half_ba_plus = 2131953437;
	public static final int listing_unhidden_message = 2131953438;
	public static final int loading_schools = 2131953446;
	public static final int local_market_title = 2131953448;
	public static final int looking_to_buy_and_sell = 2131953477;
	public static final int looking_to_sell = 2131953478;
	public static final int lot_srp = 2131953483;
	public static final int low = 2131953484;
	public static final int mal_default_message_like_more_info = 2131953565;
	public static final int managed_by_attribution = 2131953570;
	public static final int mapi_appcontrol_path = 2131953588;
	public static final int mapi_client_id_prefix = 2131953589;
	public static final int mapi_client_id_prefix_instant = 2131953590;
	public static final int mapi_resource_type = 2131953591;
	public static final int median_days_on_market = 2131953652;
	public static final int median_price_for_sale = 2131953654;
	public static final int median_price_per_sqft = 2131953655;
	public static final int medium = 2131953657;
	public static final int message_not_valid = 2131953668;
	public static final int min = 2131953677;
	public static final int mins = 2131953686;
	public static final int minute = 2131953687;
	public static final int minutes = 2131953688;
	public static final int mobile = 2131953691;
	public static final int mobile_home = 2131953692;
	public static final int monthly_cost = 2131953697;
	public static final int monthly_cost_sentence_case = 2131953700;
	public static final int more = 2131953704;
	public static final int more_details = 2131953705;
	public static final int more_options = 2131953711;
	public static final int multi_family = 2131953838;
	public static final int multiple_bath = 2131953840;
	public static final int multiple_bed = 2131953841;
	public static final int multiple_family_home = 2131953842;
	public static final int my_listings_contacted = 2131953868;
	public static final int my_listings_filter_tooltip_content_description = 2131953869;
	public static final int my_listings_filter_tooltip_description = 2131953870;
	public static final int my_listings_filter_tooltip_title = 2131953871;
	public static final int my_listings_hidden = 2131953872;
	public static final int my_listings_recently_viewed = 2131953887;
	public static final int my_listings_relv_menu_remove = 2131953888;
	public static final int my_listings_saved_homes = 2131953889;
	public static final int my_listings_saved_searches = 2131953890;
	public static final int my_listings_tooltip_description = 2131953893;
	public static final int my_listings_tooltip_title = 2131953898;
	public static final int name_not_valid = 2131953939;
	public static final int nearby_private_schools = 2131953946;
	public static final int nearby_schools = 2131953947;
	public static final int neighborhood_title = 2131953949;
	public static final int new_construction = 2131953955;
	public static final int new_construction_uplift = 2131953958;
	public static final int new_home_plan = 2131953959;
	public static final int newest_listings = 2131953982;
	public static final int next_open_house = 2131953985;
	public static final int no = 2131953986;
	public static final int no_internet_connection = 2131953994;
	public static final int no_internet_connection_dismiss = 2131953995;
	public static final int no_results_found = 2131954013;
	public static final int noise_heat_map_left_data_attribution = 2131954023;
	public static final int noise_heat_map_right_data_attribution = 2131954024;
	public static final int noise_heat_map_zoom_out_range_message = 2131954025;
	public static final int noise_level = 2131954026;
	public static final int noise_specific_message = 2131954028;
	public static final int noise_specific_message_uplift = 2131954029;
	public static final int noise_title = 2131954030;
	public static final int noise_unavailable = 2131954031;
	public static final int none_scheduled = 2131954034;
	public static final int not_available = 2131954036;
	public static final int not_available_abbr = 2131954037;
	public static final int not_available_dollar_sign = 2131954038;
	public static final int not_available_ui_abbr = 2131954039;
	public static final int not_for_sale = 2131954041;
	public static final int note = 2131954047;
	public static final int note_removed = 2131954048;
	public static final int notification_property_type = 2131954076;
	public static final int now = 2131954102;
	public static final int number_of_photos = 2131954107;
	public static final int number_of_students = 2131954108;
	public static final int off_market_badge = 2131954114;
	public static final int ok = 2131954124;
	public static final int one = 2131954130;
	public static final int one_unit_available = 2131954145;
	public static final int open_house = 2131954148;
	public static final int open_house_local_time_zone_uplift = 2131954151;
	public static final int open_house_three_second_view = 2131954154;
	public static final int open_house_three_second_view_uplift = 2131954155;
	public static final int open_house_three_second_view_with_time = 2131954156;
	public static final int open_house_three_second_view_with_time_uplift = 2131954157;
	public static final int open_house_with_time = 2131954160;
	public static final int open_houses = 2131954161;
	public static final int open_houses_title_uplift = 2131954163;
	public static final int open_in_browser = 2131954165;
	public static final int options = 2131954168;
	public static final int or = 2131954169;
	public static final int overflow = 2131954176;
	public static final int pcx_my_agent = 2131954198;
	public static final int per_month = 2131954205;
	public static final int per_month_short = 2131954206;
	public static final int pets = 2131954217;
	public static final int phone_not_valid = 2131954232;
	public static final int phone_number_digits = 2131954234;
	public static final int photo_coming_soon = 2131954238;
	public static final int plan_details = 2131954255;
	public static final int plan_details_uplift = 2131954256;
	public static final int plus3 = 2131954267;
	public static final int pmc_apartment_list = 2131954269;
	public static final int pmc_rent = 2131954270;
	public static final int pmc_zumper = 2131954271;
	public static final int point5 = 2131954272;
	public static final int presented_by_attribution = 2131954289;
	public static final int presenter_info = 2131954290;
	public static final int price = 2131954291;
	public static final int price_high_to_low = 2131954292;
	public static final int price_history_title = 2131954302;
	public static final int price_low_to_high = 2131954305;
	public static final int price_paid = 2131954307;
	public static final int price_ranged = 2131954316;
	public static final int price_reduced = 2131954317;
	public static final int price_unavailable = 2131954322;
	public static final int privacy_policy_local_number = 2131954343;
	public static final int private_tour = 2131954350;
	public static final int properties_around = 2131954355;
	public static final int properties_around_sold = 2131954356;
	public static final int property_details = 2131954359;
	public static final int property_details_uplift = 2131954360;
	public static final int property_for_rent = 2131954361;
	public static final int property_history = 2131954362;
	public static final int property_history_title = 2131954364;
	public static final int property_id = 2131954365;
	public static final int property_price_history_information_not_provided = 2131954367;
	public static final int property_price_history_title = 2131954368;
	public static final int property_price_memo = 2131954369;
	public static final int property_type = 2131954377;
	public static final int provided_by_attribution = 2131954407;
	public static final int public_records = 2131954409;
	public static final int quick_filter_bathroom = 2131954420;
	public static final int quick_filter_bedroom = 2131954421;
	public static final int quick_filter_max_price_hint = 2131954422;
	public static final int quick_filter_min_price_hint = 2131954423;
	public static final int realty_entity_mock_json = 2131954657;
	public static final int recently_viewed = 2131954661;
	public static final int recieve_all_notifications = 2131954663;
	public static final int reduced = 2131954670;
	public static final int removed = 2131954687;
	public static final int rental_desc_apartment = 2131954718;
	public static final int rental_desc_home = 2131954719;
	public static final int request_a_free_analysis = 2131954782;
	public static final int request_a_free_analysis_uplift = 2131954783;
	public static final int request_a_private_showing = 2131954784;
	public static final int request_a_private_tour = 2131954785;
	public static final int risk_factor_no_trade_mark = 2131954824;
	public static final int risk_factor_uplift = 2131954825;
	public static final int rooms = 2131954936;
	public static final int satellite_view = 2131954954;
	public static final int save_listing = 2131954958;
	public static final int save_search = 2131954961;
	public static final int save_search_lowercase = 2131954962;
	public static final int saved_listing_added_to = 2131954968;
	public static final int saved_listing_added_to_saved_homes = 2131954969;
	public static final int saved_listing_removed_from = 2131954970;
	public static final int saved_listing_removed_from_saved_homes = 2131954971;
	public static final int saved_listing_saved_homes = 2131954972;
	public static final int saved_listing_snackbar_image_view = 2131954973;
	public static final int saved_listing_view_caps = 2131954974;
	public static final int schedule_a_private_showing = 2131954980;
	public static final int schedule_a_showing = 2131954981;
	public static final int schedule_a_tour = 2131954982;
	public static final int schedule_a_tour_uplift = 2131954983;
	public static final int schedule_private_showing_help_text = 2131954984;
	public static final int schedule_tour = 2131954985;
	/**
	 * Neighbouring names can be far apart in value. schedule_tour is 2131954985, but
	 * schedule_tour_uplift is 2131955011, 26 higher.
	 */
	public static final int schedule_tour_uplift = 2131955011;
	public static final int school_card_title = 2131955016;
	public static final int school_data_provider = 2131955018;
	public static final int school_details = 2131955019;
	public static final int school_distance_units = 2131955020;
	public static final int school_grades = 2131955021;
	public static final int schools = 2131955026;
	public static final int schools_mock_json = 2131955027;
	public static final int schools_rating = 2131955028;
	public static final int search = 2131955031;
	public static final int search_bar_hint_text = 2131955042;
	public static final int search_bar_hint_text_uplift = 2131955043;
	public static final int search_by_commute_time = 2131955051;
	public static final int search_filter_baths = 2131955082;
	public static final int search_filter_beds = 2131955083;
	public static final int search_filter_beds_hint = 2131955084;
	public static final int search_filter_search_icon = 2131955087;
	public static final int search_nearby = 2131955219;
	public static final int search_this_district = 2131955266;
	public static final int search_toolbar_placeholder_ia = 2131955267;
	public static final int searching_ = 2131955271;
	public static final int see_all_schools = 2131955277;
	public static final int see_all_units = 2131955278;
	public static final int see_homes_in_attendance_zone = 2131955280;
	public static final int see_in_google_maps = 2131955283;
	public static final int see_less = 2131955284;
	public static final int see_more = 2131955285;
	public static final int selling_a_home = 2131955322;
	public static final int selling_and_buying_a_home = 2131955323;
	public static final int send_message = 2131955329;
	public static final int send_message_lowercase = 2131955330;
	public static final int separator = 2131955339;
	public static final int server_error = 2131955340;
	public static final int server_error_message = 2131955341;
	public static final int share = 2131955346;
	public static final int share_feedback_redirect_to_mweb = 2131955347;
	public static final int share_listing = 2131955348;
	public static final int share_listing_as_guest_user = 2131955349;
	public static final int share_listing_as_signed_in_user = 2131955350;
	public static final int share_message = 2131955351;
	public static final int share_message_guest = 2131955352;
	public static final int share_message_guest_other_apps = 2131955353;
	public static final int share_message_guest_without_city = 2131955354;
	public static final int share_subject = 2131955356;
	public static final int show_hidden_listings = 2131955362;
	public static final int show_less_underlined = 2131955363;
	public static final int show_more_underlined = 2131955369;
	public static final int show_photo_grid_view = 2131955371;
	public static final int similar_homes = 2131955405;
	public static final int similar_homes_uplift = 2131955406;
	public static final int similar_homes_v2_subtitle = 2131955407;
	public static final int single_bath = 2131955408;
	public static final int single_bed = 2131955409;
	public static final int single_family = 2131955410;
	public static final int single_family_home = 2131955411;
	public static final int single_long_dash = 2131955414;
	public static final int sorted_by_relevance = 2131955428;
	public static final int source_copyright = 2131955430;
	public static final int source_label = 2131955431;
	public static final int source_public_records = 2131955432;
	public static final int space_to_any = 2131955433;
	public static final int space_to_space = 2131955434;
	public static final int sponsored_by = 2131955436;
	public static final int spotlight_badge = 2131955448;
	public static final int sqft = 2131955450;
	public static final int sqft_floor_plan = 2131955451;
	public static final int sqft_lot = 2131955452;
	/**
	 * sqft_srp, sqft_srp_uplift and sqft_srp_uplift_no_dot are three separate entries with
	 * consecutive IDs, 2131955453 to 2131955455. The srp_bath_* and srp_bed_* triples below follow
	 * the same pattern of separate IDs.
	 */
	public static final int sqft_srp = 2131955453;
	public static final int sqft_srp_uplift = 2131955454;
	public static final int sqft_srp_uplift_no_dot = 2131955455;
	public static final int sqft_upper_case = 2131955456;
	public static final int square_feet = 2131955457;
	public static final int square_feet_from_amount = 2131955458;
	public static final int square_feet_not_available = 2131955459;
	public static final int square_feet_plus = 2131955460;
	public static final int srp_bath = 2131955461;
	public static final int srp_bath_uplift = 2131955462;
	public static final int srp_bath_uplift_no_dot = 2131955463;
	public static final int srp_bed = 2131955464;
	public static final int srp_bed_uplift = 2131955465;
	public static final int srp_bed_uplift_no_dot = 2131955466;
	public static final int srp_default_toolbar_title = 2131955467;
	public static final int srp_ldp_image_transition = 2131955468;
	public static final int srp_photo_gallery_lead_form_button_text = 2131955469;
	public static final int srp_photo_gallery_lead_title_text = 2131955470;
	public static final int srp_uplift_bath_text = 2131955471;
	public static final int srp_uplift_bed_text = 2131955472;
	public static final int srp_uplift_est_label = 2131955473;
	public static final int state_saved_search_dialog_body = 2131955479;
	public static final int street_view = 2131955481;
	public static final int street_view_error_message = 2131955482;
	public static final int street_view_error_title = 2131955483;
	public static final int street_view_map_card = 2131955484;
	public static final int street_view_title = 2131955485;
	public static final int students = 2131955486;
	public static final int studio = 2131955487;
	public static final int submit = 2131955493;
	public static final int tax_history = 2131955511;
	public static final int tax_history_memo = 2131955513;
	public static final int tax_history_popup_additions = 2131955514;
	public static final int tax_history_popup_land = 2131955515;
	public static final int tax_history_title = 2131955517;
	public static final int tax_information_not_provided = 2131955519;
	public static final int tax_paid = 2131955520;
	public static final int text = 2131955530;
	public static final int text_uplift = 2131955541;
	public static final int this_home = 2131955550;
	public static final int threeD = 2131955551;
	public static final int time = 2131955554;
	public static final int title_activity_adapter_map = 2131955556;
	public static final int title_activity_mortgage_calculator = 2131955558;
	public static final int today = 2131955563;
	public static final int total_assessment = 2131955584;
	public static final int tour = 2131955585;
	public static final int two = 2131955642;
	public static final int undefined_error = 2131955648;
	public static final int understand_flood_data = 2131955649;
	public static final int understand_this_data = 2131955650;
	public static final int undo = 2131955651;
	public static final int undo_lowercase = 2131955652;
	public static final int unit_number_unavailable = 2131955654;
	public static final int units_available_from = 2131955656;
	public static final int unmappable_building_message = 2131955676;
	public static final int unmappable_listing_message = 2131955677;
	public static final int unnamed_plan = 2131955678;
	public static final int unsave_listing = 2131955680;
	public static final int unsave_search = 2131955681;
	public static final int unsave_this_search = 2131955682;
	public static final int up_to_high_price = 2131955684;
	public static final int validation_error_dialog_title = 2131955701;
	public static final int veterans_benefit_card_dynamic_main_text = 2131955715;
	public static final int veterans_benefit_card_homebuyers_title = 2131955716;
	public static final int veterans_benefit_card_main_text = 2131955717;
	public static final int veterans_benefit_card_nmls_main_text = 2131955718;
	public static final int veterans_benefit_card_title = 2131955719;
	public static final int veterans_get_pre_approved = 2131955740;
	public static final int video_tour_button = 2131955747;
	public static final int view = 2131955748;
	public static final int view_all = 2131955749;
	public static final int view_all_floor_plans = 2131955750;
	public static final int view_details = 2131955753;
	public static final int view_flood_factor_report = 2131955755;
	public static final int view_floor_plan = 2131955756;
	public static final int view_floor_plan_image = 2131955757;
	public static final int view_floor_plan_underlined = 2131955758;
	public static final int view_more = 2131955763;
	public static final int view_website = 2131955774;
	public static final int viewed_uplift = 2131955777;
	public static final int vimeo = 2131955779;
	public static final int virtual = 2131955780;
	public static final int what_is_noise_level = 2131955796;
	public static final int wildfire_legend_max_value = 2131955804;
	public static final int wildfire_legend_min_value = 2131955805;
	public static final int within_five_mile_radius_zipcode = 2131955809;
	public static final int year = 2131955810;
	public static final int yes = 2131955812;
	public static final int yesterday = 2131955814;
	public static final int your_info_will_go_to_builder_who_can_answer_your_questions = 2131955821;
	public static final int your_info_will_go_to_local_agents_who_can_answer_your_questions = 2131955822;
	public static final int youtube = 2131955826;
	/**
	 * zero is 2131955827 and zero_no_gap is 2131955829, which again shows a step of 2 between
	 * adjacent fields.
	 */
	public static final int zero = 2131955827;
	public static final int zero_no_gap = 2131955829;
	public static final int zero_sqft_space = 2131955830;
	/**
	 * This is the highest value. It is still below Integer.MAX_VALUE (2147483647), so every ID
	 * here is a positive int. From 2131951616 to 2131955831 the range covers 4216 values, but the
	 * class has 938 fields. Position in the list cannot be turned into an ID by arithmetic.
	 */
	public static final int zero_years_space = 2131955831;

	/**
	 * The class only groups constants: it is final and its sole constructor is private, so it is
	 * never instantiated or subclassed. Read the fields statically, for example R$string.cancel.
	 */
	private R$string() {}
}
