package com.belvelix.realtor.rdc.ui;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int background_secondary = 2131099695;
        public static final int checked_checkbox_green_background = 2131099743;
        public static final int checked_switch_green_track = 2131099744;
        public static final int figma_text_primary = 2131099882;
        public static final int figma_text_secondary = 2131099883;
        public static final int realtor_red = 2131101147;
        public static final int slider_black = 2131101187;
        public static final int status_error_red = 2131101218;
        public static final int status_info_subtle = 2131101219;
        public static final int unchecked_switch_gray_track = 2131101254;
        public static final int white = 2131101259;

        private color() {
        }
    }

    public static final class drawable {
        public static final int back_arrow = 2131230862;
        public static final int caret_top = 2131230934;
        public static final int checkmark_icon = 2131230945;
        public static final int chevron_down = 2131230946;
        public static final int chevron_up = 2131230947;
        public static final int close_24 = 2131230952;
        public static final int close_button = 2131230953;
        public static final int close_icon_rounded_edge = 2131230954;
        public static final int error_24 = 2131231052;
        public static final int flood_risk_24 = 2131231065;
        public static final int heart_24 = 2131231092;
        public static final int heart_filled_24 = 2131231093;
        public static final int heart_filled_24_white = 2131231094;
        public static final int ic_any_dark = 2131231110;
        public static final int ic_any_light = 2131231111;
        public static final int ic_apartment_dark = 2131231116;
        public static final int ic_apartment_filled = 2131231117;
        public static final int ic_arrow = 2131231122;
        public static final int ic_arrow_left = 2131231140;
        public static final int ic_avail = 2131231148;
        public static final int ic_avatar = 2131231149;
        public static final int ic_back_placeholder = 2131231152;
        public static final int ic_badge_verified = 2131231153;
        public static final int ic_black_right_arrow = 2131231159;
        public static final int ic_bottom_nav_search = 2131231175;
        public static final int ic_bottom_nav_search_filled = 2131231176;
        public static final int ic_building = 2131231179;
        public static final int ic_building_filled = 2131231180;
        public static final int ic_calender = 2131231197;
        public static final int ic_checkmark = 2131231226;
        public static final int ic_chevron_right_24 = 2131231230;
        public static final int ic_claim_home = 2131231234;
        public static final int ic_clear_filled_24 = 2131231240;
        public static final int ic_close_20 = 2131231246;
        public static final int ic_close_black_24dp_uplift = 2131231248;
        public static final int ic_co_op_dark = 2131231256;
        public static final int ic_co_op_light = 2131231257;
        public static final int ic_cobuyer = 2131231258;
        public static final int ic_condo_dark = 2131231269;
        public static final int ic_condo_filled = 2131231270;
        public static final int ic_condo_light = 2131231271;
        public static final int ic_condoop_dark = 2131231278;
        public static final int ic_condoop_light = 2131231279;
        public static final int ic_current_location_24 = 2131231296;
        public static final int ic_dropdown_round = 2131231336;
        public static final int ic_email_24 = 2131231338;
        public static final int ic_facebook_24 = 2131231356;
        public static final int ic_farm_dark = 2131231358;
        public static final int ic_farm_light = 2131231359;
        public static final int ic_fly_around = 2131231381;
        public static final int ic_front_placeholder = 2131231383;
        public static final int ic_globe = 2131231388;
        public static final int ic_google_24 = 2131231389;
        public static final int ic_home_2 = 2131231448;
        public static final int ic_info_blue = 2131231465;
        public static final int ic_info_medium_dark = 2131231468;
        public static final int ic_info_outline_white_24dp = 2131231472;
        public static final int ic_info_small_dark = 2131231473;
        public static final int ic_investor = 2131231474;
        public static final int ic_investor_filled = 2131231475;
        public static final int ic_land_dark = 2131231479;
        public static final int ic_land_light = 2131231480;
        public static final int ic_link = 2131231504;
        public static final int ic_location_filled_24 = 2131231514;
        public static final int ic_magnifying_glass_16 = 2131231521;
        public static final int ic_magnifying_glass_24 = 2131231522;
        public static final int ic_mobilehome_dark = 2131231554;
        public static final int ic_mobilehome_light = 2131231555;
        public static final int ic_more_horiz = 2131231559;
        public static final int ic_morpheus_close = 2131231562;
        public static final int ic_multifamily_dark = 2131231703;
        public static final int ic_multifamily_light = 2131231704;
        public static final int ic_new_3d_tour = 2131231716;
        public static final int ic_new_play = 2131231718;
        public static final int ic_notification = 2131231730;
        public static final int ic_notification_primer = 2131231731;
        public static final int ic_play = 2131231753;
        public static final int ic_play_video = 2131231755;
        public static final int ic_price = 2131231765;
        public static final int ic_price_decrease = 2131231766;
        public static final int ic_property_type_filled_dark = 2131231781;
        public static final int ic_property_type_filled_light = 2131231782;
        public static final int ic_reduced_price_arrow = 2131231788;
        public static final int ic_rental_home = 2131231791;
        public static final int ic_rps_badge = 2131231795;
        public static final int ic_school_2 = 2131231803;
        public static final int ic_share_24 = 2131231827;
        public static final int ic_single_family_filled = 2131231840;
        public static final int ic_singlefamily_dark = 2131231842;
        public static final int ic_singlefamily_light = 2131231843;
        public static final int ic_spot_badge_builder_promotion_white = 2131231851;
        public static final int ic_spot_badge_cash_reward = 2131231852;
        public static final int ic_spot_clipboard = 2131231857;
        public static final int ic_spot_discover_notification = 2131231858;
        public static final int ic_spot_email_comment = 2131231859;
        public static final int ic_spot_featured = 2131231860;
        public static final int ic_spot_file_stack = 2131231861;
        public static final int ic_spot_leads_claim = 2131231862;
        public static final int ic_spot_listing_save = 2131231863;
        public static final int ic_spot_profile = 2131231866;
        public static final int ic_spot_property_mortgage = 2131231867;
        public static final int ic_spot_screening = 2131231870;
        public static final int ic_spot_search_save = 2131231871;
        public static final int ic_spot_seller = 2131231873;
        public static final int ic_star_filled = 2131231877;
        public static final int ic_star_outlined = 2131231878;
        public static final int ic_thumbs_down = 2131231892;
        public static final int ic_thumbs_down_filled = 2131231893;
        public static final int ic_thumbs_up = 2131231894;
        public static final int ic_thumbs_up_filled = 2131231895;
        public static final int ic_townhome_dark = 2131231899;
        public static final int ic_townhome_light = 2131231900;
        public static final int ic_white_right_arrow = 2131231939;
        public static final int info_24 = 2131231948;
        public static final int info_filled_24 = 2131231949;
        public static final int latest_updates_rectangle = 2131231951;
        public static final int ltk_branding_blank_logo = 2131231967;
        public static final int map_media_placeholder = 2131231989;
        public static final int map_options_icon_rectangle = 2131231993;
        public static final int map_options_title_rectangle = 2131231994;
        public static final int map_options_toggle_rectangle = 2131231995;
        public static final int no_image_placeholder_uplift = 2131232156;
        public static final int noise_24 = 2131232157;
        public static final int plus_icon_rounded_edge = 2131232205;
        public static final int realtor_img = 2131232267;
        public static final int recent_searches_filters_rectangle = 2131232269;
        public static final int recent_searches_rectangle = 2131232270;
        public static final int recent_searches_thumbnail_rectangle = 2131232271;
        public static final int recent_searches_title_rectangle = 2131232272;
        public static final int rental_beast_img = 2131232286;
        public static final int satellite_24 = 2131232297;
        public static final int school_24 = 2131232304;
        public static final int see_the_latest_rectangle = 2131232327;
        public static final int share_android_24 = 2131232341;
        public static final int spot_browse = 2131232367;
        public static final int spot_city = 2131232368;
        public static final int spot_city_error = 2131232369;
        public static final int spot_property_notification = 2131232370;
        public static final int spot_veteran_benefits = 2131232371;
        public static final int spotlight_zap_icon = 2131232373;
        public static final int srp_uplift_no_image_background = 2131232388;
        public static final int veterans_united_logo = 2131232430;
        public static final int view_map_icon = 2131232431;
        public static final int vur_logo = 2131232435;
        public static final int warning_24 = 2131232436;
        public static final int welcome_loading_rectangle = 2131232438;
        public static final int wildfire_24 = 2131232444;

        private drawable() {
        }
    }

    public static final class font {
        public static final int galano_grotesque_alt_medium = 2131296257;
        public static final int galano_grotesque_black = 2131296258;
        public static final int galano_grotesque_bold = 2131296259;
        public static final int galano_grotesque_extra_bold = 2131296260;
        public static final int galano_grotesque_medium = 2131296261;
        public static final int galano_grotesque_regular = 2131296262;
        public static final int galano_grotesque_semi_bold = 2131296263;

        private font() {
        }
    }

    public static final class id {
        public static final int tooltip_compose_view = 2131364413;

        private id() {
        }
    }

    public static final class plurals {
        public static final int fact_median_title = 2131820546;
        public static final int list_auto_radius_expansion_body_homes_plurals = 2131820567;
        public static final int list_auto_radius_expansion_body_miles_plurals = 2131820568;

        private plurals() {
        }
    }

    public static final class string {
        public static final int add_capitalized = 2131951890;
        public static final int agent_profile_ltk_body_branding_name_additional_text = 2131951924;
        public static final int agent_profile_ltk_body_label1 = 2131951925;
        public static final int agent_profile_ltk_body_label2 = 2131951926;
        public static final int agent_profile_ltk_body_label3 = 2131951927;
        public static final int agent_profile_real_naming_default_title = 2131951928;
        public static final int agent_profile_real_naming_title = 2131951929;
        public static final int agent_will_contact_you_shortly = 2131951933;
        public static final int already_selected_date = 2131951947;
        public static final int and_to_our = 2131951955;
        public static final int answer_a_few_questions = 2131951959;
        public static final int article = 2131952128;
        public static final int avail_logo_content_description = 2131952146;
        public static final int average_price = 2131952151;
        public static final int back_arrow_content_description = 2131952153;
        public static final int by_sending_a_request_capitalized = 2131952269;
        public static final int calculator = 2131952272;
        public static final int calendar_icon = 2131952273;
        public static final int cancel_capitalized = 2131952291;
        public static final int cats_ok = 2131952296;
        public static final int cats_ok_delimited = 2131952297;
        public static final int chevron_right_content_description = 2131952331;
        public static final int claim_home_parity_clickable_text = 2131952333;
        public static final int claim_home_parity_description = 2131952334;
        public static final int claim_home_parity_title = 2131952337;
        public static final int claim_home_tooltip_text = 2131952338;
        public static final int claim_home_tooltip_title = 2131952339;
        public static final int clear_capitalized = 2131952346;
        public static final int clear_icon_description = 2131952347;
        public static final int clear_search_icon_description = 2131952351;
        public static final int close_icon_description = 2131952355;
        public static final int community_details_card_video_tour = 2131952429;
        public static final int community_details_card_view_community = 2131952430;
        public static final int contacted = 2131952503;
        public static final int content_description_checkmark = 2131952507;
        public static final int continue_text = 2131952510;
        public static final int denied_location_permission_button = 2131952558;
        public static final int denied_location_permission_message = 2131952559;
        public static final int district = 2131952678;
        public static final int dogs_ok = 2131952680;
        public static final int dogs_ok_delimited = 2131952681;
        public static final int dollar_sign = 2131952682;
        public static final int dollar_value = 2131952683;
        public static final int dropdown_round_icon_description = 2131952703;
        public static final int elementary = 2131952715;
        public static final int error_icon = 2131952774;
        public static final int error_try_again = 2131952780;
        public static final int estimated_price_label = 2131952786;
        public static final int expand_header_body = 2131952789;
        public static final int expanded_search_no_results = 2131952793;
        public static final int experience = 2131952794;
        public static final int fact_homes_description = 2131952806;
        public static final int fact_homes_title = 2131952807;
        public static final int fact_median_description = 2131952808;
        public static final int fact_school_description = 2131952809;
        public static final int fact_school_title = 2131952810;
        public static final int favorite_button_content_description = 2131952822;
        public static final int featured = 2131952825;
        public static final int featured_bottom_sheet = 2131952826;
        public static final int featured_bottom_sheet_description = 2131952827;
        public static final int flood = 2131952853;
        public static final int high = 2131953022;
        public static final int interested_in_selling = 2131953118;
        public static final int label_suffix = 2131953146;
        public static final int latest_updates_new_listing = 2131953154;
        public static final int latest_updates_open_house = 2131953155;
        public static final int less = 2131953399;
        public static final int less_uppercase = 2131953403;
        public static final int link_icon_description = 2131953407;
        public static final int list_auto_radius_expansion_title = 2131953411;
        public static final int list_auto_radius_expansion_title_rent = 2131953412;
        public static final int list_end_results_sub_text = 2131953413;
        public static final int list_end_results_title = 2131953414;
        public static final int list_jump_to_top = 2131953416;
        public static final int list_true_end_of_results_sub_text = 2131953419;
        public static final int listings_agents_proposal_for = 2131953439;
        public static final int middle = 2131953675;
        public static final int min_public_school_rating = 2131953681;
        public static final int more = 2131953704;
        public static final int more_uppercase = 2131953717;
        public static final int new_badge = 2131953954;
        public static final int no_rating_badge = 2131954006;
        public static final int no_results_found = 2131954013;
        public static final int noise = 2131954022;
        public static final int ok_capitalized_both = 2131954125;
        public static final int one_tap_full_disclaimer_text = 2131954135;
        public static final int one_tap_lead_form_tcpa = 2131954136;
        public static final int one_tap_provided_by_with_asterisk = 2131954138;
        public static final int one_tap_similar_card_attribution_text = 2131954142;
        public static final int one_tap_tool_tip_icon_content_description = 2131954144;
        public static final int open_house_tag = 2131954153;
        public static final int parent_rating_label = 2131954178;
        public static final int period = 2131954207;
        public static final int pet_friendly = 2131954216;
        public static final int pets_ok_delimited = 2131954218;
        public static final int picket_suffix = 2131954246;
        public static final int plus_icon_description = 2131954268;
        public static final int price_range_max_hint = 2131954309;
        public static final int price_range_min_hint = 2131954310;
        public static final int price_reduced = 2131954317;
        public static final int privacy_notice_text_capitalized = 2131954336;
        public static final int privacy_policy = 2131954338;
        public static final int privacy_policy_url = 2131954346;
        public static final int private_school = 2131954348;
        public static final int public_school = 2131954410;
        public static final int rdc_estimate = 2131954577;
        public static final int rdc_real = 2131954578;
        public static final int rdc_sm = 2131954614;
        public static final int rdc_tm = 2131954615;
        public static final int rdc_ui_agent_profile_card_rps_badge = 2131954616;
        public static final int rdc_ui_agent_profile_card_rps_badge_lex = 2131954617;
        public static final int rdc_ui_agent_profile_card_rps_badge_red_prefix = 2131954618;
        public static final int rdc_ui_commute_select_maximum_drive_time = 2131954619;
        public static final int rdc_ui_rps_info_bottom_sheet_body = 2131954620;
        public static final int rdc_ui_rps_lex_info_bottom_sheet_body = 2131954621;
        public static final int rdc_ui_rps_lex_section_title = 2131954622;
        public static final int rdc_ui_search = 2131954623;
        public static final int rdc_view = 2131954624;
        public static final int real = 2131954629;
        public static final int real_naming_service_mark = 2131954630;
        public static final int real_naming_trademark = 2131954631;
        public static final int regard_information_relating_to_you = 2131954671;
        public static final int rental_tcpa_disclaimer_expanded = 2131954730;
        public static final int rental_tcpa_disclaimer_full_text = 2131954731;
        public static final int rental_tcpa_disclaimer_short = 2131954732;
        public static final int rental_tool_tip_twelve_month_lease_description = 2131954733;
        public static final int rental_tool_tip_twelve_month_lease_title = 2131954734;
        public static final int request_location_failed = 2131954803;
        public static final int request_location_open_settings = 2131954804;
        public static final int retry = 2131954820;
        public static final int reviews_count = 2131954822;
        public static final int satellite_view_label = 2131954955;
        public static final int save_listing_tooltip_text = 2131954959;
        public static final int save_listing_tooltip_title = 2131954960;
        public static final int save_search_tooltip_text = 2131954964;
        public static final int save_search_tooltip_title = 2131954965;
        public static final int school = 2131955012;
        public static final int search_icon_description = 2131955181;
        public static final int search_list_view_broker_verified_description = 2131955184;
        public static final int search_list_view_promoted_label = 2131955192;
        public static final int search_list_view_title_brokered_by = 2131955193;
        public static final int search_list_view_title_built_by = 2131955194;
        public static final int search_list_view_title_managed_by = 2131955195;
        public static final int search_list_view_title_provided_by = 2131955196;
        public static final int see_more_results = 2131955287;
        public static final int select_day_capitalized = 2131955291;
        public static final int sellers_rcs_vu_bullet_1_1 = 2131955307;
        public static final int sellers_rcs_vu_bullet_1_2 = 2131955308;
        public static final int sellers_rcs_vu_bullet_2_1 = 2131955309;
        public static final int sellers_rcs_vu_bullet_2_2 = 2131955310;
        public static final int sellers_rcs_vu_bullet_3_1 = 2131955311;
        public static final int sellers_rcs_vu_bullet_3_2 = 2131955312;
        public static final int sellers_rcs_vu_header = 2131955313;
        public static final int sellers_rcs_vu_subtitle_1 = 2131955314;
        public static final int sellers_rcs_vu_subtitle_2 = 2131955315;
        public static final int sellers_rcs_vu_subtitle_3 = 2131955316;
        public static final int sellers_rcs_vu_title = 2131955317;
        public static final int sellers_vu_card_body = 2131955318;
        public static final int sellers_vu_card_button_continue = 2131955319;
        public static final int sellers_vu_card_subtitle = 2131955320;
        public static final int sellers_vu_card_title = 2131955321;
        public static final int send_button = 2131955325;
        public static final int service_mark = 2131955342;
        public static final int sold = 2131955418;
        public static final int spot_email_comment_logo_content_description = 2131955437;
        public static final int spot_file_stack_logo_content_description = 2131955438;
        public static final int spot_profile_logo_content_description = 2131955447;
        public static final int star_image_content_description = 2131955475;
        public static final int submission_error_confirm_button = 2131955489;
        public static final int submission_error_subtitle = 2131955490;
        public static final int submission_error_title = 2131955491;
        public static final int tcpa_less = 2131955521;
        public static final int tcpa_more = 2131955522;
        public static final int terms_of_use = 2131955525;
        public static final int terms_of_use_url = 2131955527;
        public static final int the_fun_part = 2131955546;
        public static final int trademark = 2131955636;
        public static final int united_veterans_logo = 2131955655;
        public static final int use_current_location = 2131955696;
        public static final int veterans_united_realty = 2131955745;
        public static final int view_all = 2131955749;
        public static final int view_homes = 2131955760;
        public static final int view_map = 2131955762;
        public static final int view_proposal = 2131955769;
        public static final int viewed = 2131955775;
        public static final int was_this_section_helpful = 2131955788;
        public static final int whats_next = 2131955800;
        public static final int wildfire = 2131955803;
        public static final int years = 2131955811;
        public static final int your_request_was_received = 2131955825;

        private string() {
        }
    }
}
