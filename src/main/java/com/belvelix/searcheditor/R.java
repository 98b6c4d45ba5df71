package com.belvelix.searcheditor;

public final class R {
   private R() {}

   public static final class array {
      public static final int fancy_radio_bath_options = 2130903048;
      public static final int fancy_radio_bed_options = 2130903049;
      public static final int fancy_radio_bed_options_uplift = 2130903050;
      public static final int fancy_radio_commute_options = 2130903051;
      public static final int fancy_radio_commute_options_editor = 2130903052;
      public static final int fancy_radio_hoa_content_descriptions = 2130903053;
      public static final int fancy_radio_max_hoa_fees_options = 2130903054;

      private array() {}
   }

   public static final class attr {
      public static final int autoCompleteTextViewStyle = 2130968651;
      public static final int ballColor = 2130968689;
      public static final int circleRadius = 2130968816;
      public static final int contentDescriptions = 2130968936;
      public static final int optionValues = 2130969600;
      public static final int padding = 2130969603;
      public static final int paddingEnd = 2130969606;
      public static final int paddingStart = 2130969609;
      public static final int search_editor_desc = 2130969736;
      public static final int search_editor_title = 2130969737;
      public static final int search_editor_toggle_switch = 2130969738;
      public static final int search_editor_toggle_title = 2130969739;
      public static final int selectedTextColor = 2130969744;
      public static final int spacing = 2130969787;
      public static final int textColor = 2130969923;
      public static final int textSize = 2130969941;

      private attr() {}
   }

   public static final class color {
      public static final int clear_all_recent_searches_bg = 2131099747;
      public static final int filter_description = 2131099885;
      public static final int filter_header = 2131099886;
      public static final int gray_1200 = 2131099909;
      public static final int gray_500 = 2131099913;
      public static final int gray_600 = 2131099914;
      public static final int quick_filter_property_type_selected = 2131101140;
      public static final int quick_filter_property_type_selected_uplift = 2131101141;
      public static final int quick_filter_property_type_unselected = 2131101142;
      public static final int search_editor_divider = 2131101165;
      public static final int search_editor_header_background = 2131101166;
      public static final int search_editor_primary_text = 2131101167;
      public static final int search_editor_radio_unselected_text = 2131101168;
      public static final int search_editor_secondary_text = 2131101169;
      public static final int search_editor_title_text = 2131101170;
      public static final int status_bar_opaque_background = 2131101216;
      public static final int status_bar_transparent_background = 2131101217;
      public static final int white = 2131101259;

      private color() {}
   }

   public static final class dimen {
      public static final int commute_time_dialog_clear_btn_width_height = 2131165367;
      public static final int commute_time_dialog_work_address_input_margin_top = 2131165377;
      public static final int filter_text_size = 2131165453;
      public static final int search_editor_dialog_footer_height = 2131166433;
      public static final int search_editor_dialog_footer_height_negative = 2131166434;
      public static final int search_editor_fancy_radio_circle_radius = 2131166435;
      public static final int search_editor_fancy_radio_row_top_margin = 2131166436;
      public static final int search_editor_tab_edit_text_height = 2131166437;
      public static final int search_editor_tab_row_margin = 2131166438;
      public static final int search_editor_tab_row_margin_uplift = 2131166439;
      public static final int search_editor_tab_row_spacing_uplift = 2131166440;
      public static final int search_editor_tab_small_margin = 2131166441;

      private dimen() {}
   }

   public static final class drawable {
      public static final int affordability_filter_tab_indicator = 2131230844;
      public static final int autocomplete_drop_down_background = 2131230857;
      public static final int autocomplete_drop_down_spinner = 2131230858;
      public static final int commute_appbar_background = 2131231019;
      public static final int green_solid_rect = 2131231083;
      public static final int ic_any_off = 2131231112;
      public static final int ic_any_on = 2131231113;
      public static final int ic_any_on_uplift = 2131231114;
      public static final int ic_apartment_off = 2131231118;
      public static final int ic_apartment_on = 2131231119;
      public static final int ic_apartment_on_uplift = 2131231120;
      public static final int ic_arrow_back_black_rounded = 2131231127;
      public static final int ic_condo_off = 2131231272;
      public static final int ic_condo_on = 2131231273;
      public static final int ic_condo_on_uplift = 2131231274;
      public static final int ic_condo_townhome_off = 2131231275;
      public static final int ic_condo_townhome_on = 2131231276;
      public static final int ic_condo_townhome_on_uplift = 2131231277;
      public static final int ic_condop_off = 2131231281;
      public static final int ic_condop_on = 2131231282;
      public static final int ic_condop_on_uplift = 2131231283;
      public static final int ic_coop_off = 2131231286;
      public static final int ic_coop_on = 2131231287;
      public static final int ic_coop_on_uplift = 2131231288;
      public static final int ic_down_arrow_rounded = 2131231330;
      public static final int ic_farm_off = 2131231360;
      public static final int ic_farm_on = 2131231361;
      public static final int ic_farm_on_uplift = 2131231362;
      public static final int ic_info = 2131231462;
      public static final int ic_land_off = 2131231481;
      public static final int ic_land_on = 2131231482;
      public static final int ic_land_on_uplift = 2131231483;
      public static final int ic_mobile_off = 2131231551;
      public static final int ic_mobile_on = 2131231552;
      public static final int ic_mobile_on_uplift = 2131231553;
      public static final int ic_multifamily_off = 2131231705;
      public static final int ic_multifamily_on = 2131231706;
      public static final int ic_multifamily_on_uplift = 2131231707;
      public static final int ic_other_off = 2131231739;
      public static final int ic_other_on = 2131231740;
      public static final int ic_other_on_uplift = 2131231741;
      public static final int ic_single_fam_off = 2131231836;
      public static final int ic_single_fam_on = 2131231837;
      public static final int ic_single_fam_on_uplift = 2131231838;
      public static final int ic_townhome_off = 2131231901;
      public static final int ic_townhome_on = 2131231902;
      public static final int ic_townhome_on_uplift = 2131231903;
      public static final int quick_filter_bg = 2131232243;
      public static final int quick_filter_bg_uplift = 2131232244;
      public static final int round_corner_button_selector = 2131232289;
      public static final int search_editor_button_text_color_selector = 2131232318;
      public static final int search_editor_button_text_color_selector_dark = 2131232319;
      public static final int search_editor_location_text_bg = 2131232320;
      public static final int search_editor_row_background = 2131232321;
      public static final int search_editor_selector_check = 2131232322;
      public static final int search_editor_selector_radio = 2131232323;
      public static final int search_editor_tab_indicator = 2131232324;
      public static final int sort_bottom_sheet_bg_uplift = 2131232357;
      public static final int text_box_background = 2131232401;
      public static final int text_box_background_red = 2131232402;
      public static final int text_box_background_selected = 2131232403;

      private drawable() {}
   }

   public static final class font {
      public static final int galano_grotesque = 2131296256;
      public static final int galano_grotesque_bold = 2131296259;
      public static final int galano_grotesque_extra_bold = 2131296260;
      public static final int galano_grotesque_regular = 2131296262;
      public static final int galano_grotesque_semi_bold = 2131296263;

      private font() {}
   }

   public static final class id {
      public static final int content = 2131362380;
      public static final int current_location_commute_editor = 2131362405;
      public static final int enter_max_hoa_fees_editor = 2131362554;
      public static final int explainBuilderPromotionFilterButton = 2131362574;
      public static final int explain_hide_pending_btn = 2131362576;
      public static final int explain_hide_pending_tap_target = 2131362577;
      public static final int hide_pending_contingent_listings_title = 2131362741;
      public static final int instant_app_version_code = 2131362840;
      public static final int instant_app_version_number = 2131362841;
      public static final int location = 2131363044;
      public static final int max_hoa_fees_editor_row = 2131363142;
      public static final int max_hoa_fees_info = 2131363143;
      public static final int max_hoa_fees_info_tap_target = 2131363144;
      public static final int max_hoa_fees_title = 2131363145;
      public static final int moveInDateInputField = 2131363240;
      public static final int moveInDateTitle = 2131363241;
      public static final int nearby_search_card = 2131363390;
      public static final int price_filter_center_anchor = 2131363647;
      public static final int searchEditorTabBuilderPromotionFilterRow = 2131363952;
      public static final int searchEditorTabBuilderPromotionFilterSwitch = 2131363953;
      public static final int searchEditorTabBuilderPromotionFilterTitleText = 2131363954;
      public static final int search_dialog_tab_indicator = 2131363961;
      public static final int search_editor_bottom_buttons = 2131363964;
      public static final int search_editor_commute = 2131363965;
      public static final int search_editor_expand_search_message = 2131363966;
      public static final int search_editor_expand_search_separator = 2131363967;
      public static final int search_editor_location_row = 2131363968;
      public static final int search_editor_price_row = 2131363969;
      public static final int search_editor_reset_btn = 2131363970;
      public static final int search_editor_row_age_of_home = 2131363971;
      public static final int search_editor_row_community_features = 2131363972;
      public static final int search_editor_row_days_since_listing_on_market_sale = 2131363973;
      public static final int search_editor_row_desc = 2131363974;
      public static final int search_editor_row_for_sale_new_york_amenities = 2131363975;
      public static final int search_editor_row_heating_cooling_feature_sale = 2131363976;
      public static final int search_editor_row_home_size = 2131363977;
      public static final int search_editor_row_lot_features = 2131363978;
      public static final int search_editor_row_lot_size = 2131363979;
      public static final int search_editor_row_parking_feature_sale = 2131363980;
      public static final int search_editor_row_pets = 2131363981;
      public static final int search_editor_row_property_feature_rent = 2131363982;
      public static final int search_editor_row_property_feature_sale = 2131363983;
      public static final int search_editor_row_property_status_view_rent = 2131363984;
      public static final int search_editor_row_property_type_ny_rent = 2131363985;
      public static final int search_editor_row_property_type_ny_sale = 2131363986;
      public static final int search_editor_row_property_type_rent = 2131363987;
      public static final int search_editor_row_property_type_sale = 2131363988;
      public static final int search_editor_row_radius = 2131363989;
      public static final int search_editor_row_radius_rent = 2131363990;
      public static final int search_editor_row_rental_new_york_amenities = 2131363991;
      public static final int search_editor_row_title = 2131363992;
      public static final int search_editor_spinner_row_guideline = 2131363993;
      public static final int search_editor_spinner_row_max = 2131363994;
      public static final int search_editor_spinner_row_min = 2131363995;
      public static final int search_editor_spinner_row_title = 2131363996;
      public static final int search_editor_tab_3d_tours_only_listings_row = 2131363997;
      public static final int search_editor_tab_3d_vr_tour_listings_row = 2131363998;
      public static final int search_editor_tab_bath_options = 2131363999;
      public static final int search_editor_tab_bed_options = 2131364000;
      public static final int search_editor_tab_clear_icon = 2131364001;
      public static final int search_editor_tab_forclosures_only_listings_row = 2131364002;
      public static final int search_editor_tab_fragment_rows = 2131364003;
      public static final int search_editor_tab_hide_forclosures_listings_row = 2131364004;
      public static final int search_editor_tab_hide_pending_contingent_listings_row = 2131364005;
      public static final int search_editor_tab_hide_pending_listings_switch = 2131364006;
      public static final int search_editor_tab_hide_senior_community_listings_row = 2131364007;
      public static final int search_editor_tab_hide_unbuilt_homes_row = 2131364008;
      public static final int search_editor_tab_listing_id = 2131364009;
      public static final int search_editor_tab_location = 2131364010;
      public static final int search_editor_tab_location_ellipsized = 2131364011;
      public static final int search_editor_tab_location_error = 2131364012;
      public static final int search_editor_tab_location_frame = 2131364013;
      public static final int search_editor_tab_max_hoa_fees_options = 2131364014;
      public static final int search_editor_tab_max_hoa_fees_row = 2131364015;
      public static final int search_editor_tab_max_price = 2131364016;
      public static final int search_editor_tab_max_price_error = 2131364017;
      public static final int search_editor_tab_min_price = 2131364018;
      public static final int search_editor_tab_min_price_error = 2131364019;
      public static final int search_editor_tab_mls_id = 2131364020;
      public static final int search_editor_tab_new_construction_only_listings_row = 2131364021;
      public static final int search_editor_tab_open_house_only_listings_row = 2131364022;
      public static final int search_editor_tab_plan_id = 2131364023;
      public static final int search_editor_tab_price_reduced_only_listings_row = 2131364024;
      public static final int search_editor_tab_price_separator = 2131364025;
      public static final int search_editor_tab_price_title = 2131364026;
      public static final int search_editor_tab_property_id = 2131364027;
      public static final int search_editor_tab_rental_listing_id = 2131364028;
      public static final int search_editor_tab_rental_property_id = 2131364029;
      public static final int search_editor_tab_scroll = 2131364030;
      public static final int search_editor_tab_search_icon = 2131364031;
      public static final int search_editor_tab_senior_community_listings_row = 2131364032;
      public static final int search_editor_tab_show_homes_hoa_not_known_row = 2131364033;
      public static final int search_editor_tab_spec_id = 2131364034;
      public static final int search_editor_toggle_switch = 2131364035;
      public static final int search_editor_toggle_tag = 2131364036;
      public static final int search_editor_toggle_title = 2131364037;
      public static final int search_editor_toolbar = 2131364038;
      public static final int search_editor_toolbar_tabs = 2131364039;
      public static final int search_editor_view_pager = 2131364040;
      public static final int search_editor_view_results_btn = 2131364041;
      public static final int search_editor_view_results_progress_bar = 2131364042;
      public static final int show_homes_hoa_not_known_switch = 2131364142;
      public static final int show_homes_hoa_not_known_title = 2131364143;
      public static final int srp_commute_panel_autocomplete_view = 2131364222;
      public static final int srp_commute_panel_edit_text = 2131364224;
      public static final int srp_commute_panel_group = 2131364226;
      public static final int srp_commute_panel_location_list = 2131364227;
      public static final int srp_commute_panel_progress_bar = 2131364228;
      public static final int srp_commute_panel_title = 2131364230;
      public static final int srp_commute_panel_toolbar = 2131364231;
      public static final int srp_commute_panel_toolbar_card_view = 2131364232;
      public static final int srp_commute_panel_toolbar_clear = 2131364233;
      public static final int srp_commute_panel_travel_time = 2131364234;
      public static final int srp_commute_panel_travel_time_scroll_view = 2131364235;

      private id() {}
   }

   public static final class layout {
      public static final int search_editor_commute_location_list_item = 2131558906;
      public static final int search_editor_fragment_uplift = 2131558907;
      public static final int search_editor_row_uplift = 2131558908;
      public static final int search_editor_spinner_row_uplift = 2131558909;
      public static final int search_editor_spinner_uplift = 2131558910;
      public static final int search_editor_tab_commute = 2131558911;
      public static final int search_editor_tab_fragment_id = 2131558912;
      public static final int search_editor_tab_fragment_selector = 2131558913;
      public static final int search_editor_toggle_uplift = 2131558914;

      private layout() {}
   }

   public static final class string {
      public static final int affordability_filter_applied_text = 2131951910;
      public static final int affordability_filter_bottom_text = 2131951911;
      public static final int affordability_filter_error = 2131951912;
      public static final int affordability_filter_tab_1 = 2131951913;
      public static final int affordability_filter_tab_2 = 2131951914;
      public static final int age_of_home = 2131951915;
      public static final int age_of_home_uplift = 2131951916;
      public static final int amenity_for_new_york = 2131951949;
      public static final int amenity_for_new_york_uplift = 2131951950;
      public static final int any = 2131951960;
      public static final int any_number_of_days = 2131951961;
      public static final int apartment = 2131951964;
      public static final int available_for_city_and_zip_code_based_search = 2131952147;
      public static final int back = 2131952152;
      public static final int bathrooms = 2131952182;
      public static final int bedrooms = 2131952193;
      public static final int builder_promotions_help_details = 2131952255;
      public static final int builder_promotions_title = 2131952256;
      public static final int cancel = 2131952290;
      public static final int close = 2131952353;
      public static final int co_op = 2131952368;
      public static final int community_features = 2131952432;
      public static final int community_features_uplift = 2131952433;
      public static final int commute_calc_error = 2131952440;
      public static final int commute_loc_error = 2131952449;
      public static final int cond_op_no_dash = 2131952459;
      public static final int condo = 2131952460;
      public static final int condo_townhome_desc = 2131952461;
      public static final int condo_townhome_multiline = 2131952462;
      public static final int condo_townhome_slash = 2131952463;
      public static final int condop = 2131952464;
      public static final int current_location_commute_editor = 2131952529;
      public static final int custom_homesize_sf = 2131952530;
      public static final int days_since_listing_on_market = 2131952540;
      public static final int desc_clear_search_text = 2131952578;
      public static final int desc_max_hoa_fees_title = 2131952582;
      public static final int desc_property_type = 2131952584;
      public static final int desc_search_filter_commute = 2131952589;
      public static final int desc_search_filter_page = 2131952590;
      public static final int dollar_sign = 2131952682;
      public static final int down_payment_hint = 2131952691;
      public static final int down_payment_label = 2131952692;
      public static final int expand_search_area = 2131952790;
      public static final int expand_search_area_uplift = 2131952791;
      public static final int explain_hoa_fees = 2131952797;
      public static final int farm = 2131952821;
      public static final int foreclosures_only_listings = 2131952892;
      public static final int heating_cooling = 2131952995;
      public static final int help_pending_contingent = 2131952999;
      public static final int hide_foreclosures_listings = 2131953013;
      public static final int hide_pending_contingent_listings = 2131953014;
      public static final int hide_pending_contingent_listings_uplift = 2131953015;
      public static final int hide_senior_community_listings = 2131953017;
      public static final int hide_senior_community_listings_uplift = 2131953018;
      public static final int hide_unbuilt_homes = 2131953021;
      public static final int hoa_fees_terms = 2131953027;
      public static final int hoa_fees_terms_uplift = 2131953028;
      public static final int home_features = 2131953031;
      public static final int home_features_uplift = 2131953032;
      public static final int home_size = 2131953037;
      public static final int home_size_uplift = 2131959694;
      public static final int homes_hoa_not_known = 2131953069;
      public static final int homes_hoa_not_known_contentdesc = 2131953070;
      public static final int land = 2131953147;
      public static final int location = 2131953451;
      public static final int location_hint = 2131953453;
      public static final int location_invalid = 2131953454;
      public static final int lot_features = 2131953479;
      public static final int lot_features_uplift = 2131953480;
      public static final int lot_size = 2131953481;
      public static final int lot_size_uplift = 2131953482;
      public static final int max_hoa_fee_label = 2131953637;
      public static final int max_hoa_fees = 2131953638;
      public static final int max_hoa_fees_desc = 2131953639;
      public static final int max_hoa_fees_desc_uplift = 2131953640;
      public static final int max_hoa_fees_label = 2131953641;
      public static final int max_price_error = 2131953642;
      public static final int max_price_hint = 2131953643;
      public static final int maximum_price = 2131953648;
      public static final int min_price = 2131953678;
      public static final int min_price_error = 2131953679;
      public static final int min_price_hint = 2131953680;
      public static final int minimum_price = 2131953685;
      public static final int mls_number_string = 2131953689;
      public static final int mlsid_prefix = 2131953690;
      public static final int mobile = 2131953691;
      public static final int monthly_price_hint = 2131953702;
      public static final int monthly_price_label = 2131953703;
      public static final int move_in_date_filter_label = 2131953727;
      public static final int move_in_date_filter_search_label = 2131953728;
      public static final int move_in_date_filter_section_title = 2131953729;
      public static final int multi_family = 2131953838;
      public static final int multi_family_home = 2131953839;
      public static final int new_construction_only_listings = 2131953956;
      public static final int new_construction_only_listings_uplift = 2131953957;
      public static final int no_max = 2131953999;
      public static final int no_min = 2131954000;
      public static final int none = 2131954033;
      public static final int none_selected = 2131954035;
      public static final int of = 2131954111;
      public static final int one_day = 2131954133;
      public static final int open_houses_only_listings = 2131954162;
      public static final int other = 2131954171;
      public static final int parking = 2131954181;
      public static final int pending_and_contingent = 2131954202;
      public static final int pending_and_contingent_definitions = 2131954203;
      public static final int pets = 2131954217;
      public static final int price = 2131954291;
      public static final int price_reduced_only_listings = 2131954321;
      public static final int property_status_view = 2131954370;
      public static final int property_status_view_uplift = 2131954371;
      public static final int property_type = 2131954377;
      public static final int property_type_ny = 2131954390;
      public static final int property_type_ny_rent = 2131954391;
      public static final int property_type_uplift = 2131954396;
      public static final int rental_features = 2131954720;
      public static final int reset = 2131954812;
      public static final int search = 2131955031;
      public static final int search_editor_tab_buy = 2131955060;
      public static final int search_editor_tab_listing_id = 2131955061;
      public static final int search_editor_tab_mls_id = 2131955062;
      public static final int search_editor_tab_mls_id_desc = 2131955063;
      public static final int search_editor_tab_plan_id = 2131955064;
      public static final int search_editor_tab_property_id = 2131955065;
      public static final int search_editor_tab_rent = 2131955066;
      public static final int search_editor_tab_rental_listing_id = 2131955067;
      public static final int search_editor_tab_rental_property_id = 2131955068;
      public static final int search_editor_tab_sold = 2131955069;
      public static final int search_editor_tab_spec_id = 2131955070;
      public static final int search_mls_in_search_panel = 2131955216;
      public static final int see_homes = 2131955279;
      public static final int see_num_results = 2131955288;
      public static final int senior_community_listings = 2131955336;
      public static final int senior_community_listings_uplift = 2131955337;
      public static final int show_listing_on_market_up_to = 2131955364;
      public static final int show_listing_with_updates = 2131955365;
      public static final int single_family = 2131955410;
      public static final int single_family_home = 2131955411;
      public static final int single_family_multiline = 2131955412;
      public static final int square_feet = 2131955457;
      public static final int tab = 2131955508;
      public static final int title = 2131955555;
      public static final int title_uplift = 2131955560;
      public static final int to = 2131955561;
      public static final int to_max_price = 2131955562;
      public static final int tours_3d_only_listings = 2131955592;
      public static final int tours_3d_only_listings_uplift = 2131955593;
      public static final int tours_3d_virtual_only_listings = 2131955594;
      public static final int tours_virtual_only_listings = 2131955630;
      public static final int tours_virtual_only_listings_uplift = 2131955631;
      public static final int townhome = 2131955633;
      public static final int view_n_results = 2131955765;
      public static final int view_num_results = 2131955768;
      public static final int view_results = 2131955772;
      public static final int what_hoa_fees = 2131955795;
      public static final int what_is_pending_and_contingent = 2131955797;
      public static final int what_is_pending_and_contingent_definitions = 2131955798;

      private string() {}
   }

   public static final class style {
      public static final int AffordabilityFilterPriceText = 2132017155;
      public static final int AffordabilityFilterTabText = 2132017156;
      public static final int SearchEditorAutoCompleteDropDown = 2132017790;
      public static final int ToolbarPopupTheme = 2132018231;
      public static final int ToolbarSubTitleTextAppearance = 2132018232;
      public static final int ToolbarTheme = 2132018233;
      public static final int commute_toolbar_uplift = 2132018736;
      public static final int heading_3 = 2132018785;

      private style() {}
   }

   public static final class styleable {
      public static final int[] SearchEditorSpinnerRowView = new int[] {2130969736, 2130969737};
      public static final int SearchEditorSpinnerRowView_search_editor_desc = 0;
      public static final int SearchEditorSpinnerRowView_search_editor_title = 1;
      public static final int[] SearchEditorToggleView = new int[] {2130969738, 2130969739};
      public static final int SearchEditorToggleView_search_editor_toggle_switch = 0;
      public static final int SearchEditorToggleView_search_editor_toggle_title = 1;
      public static final int[] fancy_radio_view_attribs = new int[] {2130968689, 2130968816, 2130968936, 2130969600, 2130969603, 2130969606, 2130969609, 2130969744, 2130969787, 2130969923, 2130969941};
      public static final int fancy_radio_view_attribs_ballColor = 0;
      public static final int fancy_radio_view_attribs_circleRadius = 1;
      public static final int fancy_radio_view_attribs_contentDescriptions = 2;
      public static final int fancy_radio_view_attribs_optionValues = 3;
      public static final int fancy_radio_view_attribs_padding = 4;
      public static final int fancy_radio_view_attribs_paddingEnd = 5;
      public static final int fancy_radio_view_attribs_paddingStart = 6;
      public static final int fancy_radio_view_attribs_selectedTextColor = 7;
      public static final int fancy_radio_view_attribs_spacing = 8;
      public static final int fancy_radio_view_attribs_textColor = 9;
      public static final int fancy_radio_view_attribs_textSize = 10;

      private styleable() {}
   }
}
