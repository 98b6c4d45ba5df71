package com.belvelix.searchresults;

/**
 * Define a common place to list all Resource Identifiers used within searchresults module.
 */
public final class R {

    private R() {
        // prevent instantiation of the class
    }

    public final static class bool {
        public final static int search_by_commute_enabled = 2131034126;

        private bool() {
            // prevent instantiation of the class
        }
    }

    public final static class color {
        public final static int alpha_15_percent = com.belvelix.searchresults.R.color.alpha_15_percent;
        public final static int black = com.belvelix.searchresults.R.color.black;
        public final static int crime_heat_map_legend_text = 2131099813;
        public final static int crime_heat_map_right_data_attribution = 2131099814;
        public final static int draw_polygon_fill = 2131099865;
        public final static int fab_icon = 2131099872;
        public final static int fab_icon_disabled = com.belvelix.searchresults.R.color.fab_icon_disabled;
        public final static int fab_icon_selected = 2131099874;
        public final static int fab_icon_unselected = com.belvelix.searchresults.R.color.fab_icon_unselected;
        public final static int fab_selected = 2131099876;
        public final static int fab_unselected = 2131099877;
        public final static int grey_search_results_count = 2131099949;
        public final static int grey_search_results_count_list = 2131099950;
        public final static int noise_heat_map_legend_text = 2131100716;
        public final static int noise_heat_map_right_data_attribution = 2131100717;
        public final static int old_srp_list_background = 2131100728;
        public final static int radius_circle_fill = com.belvelix.searchresults.R.color.radius_circle_fill;
        public final static int school_polygon_fill = com.belvelix.searchresults.R.color.school_polygon_fill;
        public final static int school_polygon_stroke = com.belvelix.searchresults.R.color.school_polygon_stroke;
        public final static int sketch_line = com.belvelix.searchresults.R.color.sketch_line;
        public final static int status_bar_opaque_background = 2131101216;
        public final static int status_bar_transparent_background = 2131101217;

        private color() {
            // prevent instantiation of the class
        }
    }

    public final static class dimen {
        public final static int action_bar_auto_hide_min_y = 2131165265;
        public final static int action_bar_auto_hide_sensivity = 2131165266;
        public final static int card_pager_height_commute = com.belvelix.searchresults.R.dimen.card_pager_height_commute;
        public final static int card_pager_height_school = com.belvelix.searchresults.R.dimen.card_pager_height_school;
        public final static int current_location_fab_bottom_padding = 2131165388;
        public final static int default_padding_bottom = com.belvelix.searchresults.R.dimen.default_padding_bottom;
        public final static int horizontal_margin_of_noise_legend = 2131165483;
        public final static int map_option_fab_padding_from_count_bar_srp = 2131165973;
        public final static int padding_from_count_bar_and_top_bar_srp = 2131166305;
        public final static int padding_from_count_bar_srp = 2131166306;
        public final static int polygon_closed_threshold = 2131166326;
        public final static int school_polygon_stroke_width = com.belvelix.searchresults.R.dimen.school_polygon_stroke_width;
        public final static int search_panel_scrollview_top_margin = 2131166442;
        public final static int search_polygon_stroke_width = com.belvelix.searchresults.R.dimen.search_polygon_stroke_width;
        public final static int search_result_count_bar_size_srp = 2131166444;
        public final static int search_result_count_text_size = 2131166445;
        public final static int search_results_map_bottom_bar_margin = 2131166448;
        public final static int search_results_map_margin = com.belvelix.searchresults.R.dimen.search_results_map_margin;
        public final static int search_results_map_pin_height_estimate = com.belvelix.searchresults.R.dimen.search_results_map_pin_height_estimate;
        public final static int search_results_map_top_bar_and_quick_filter_height = 2131166451;
        public final static int search_results_map_top_bar_and_quick_filter_height_uplift = 2131166452;
        public final static int search_results_map_top_bar_margin = com.belvelix.searchresults.R.dimen.search_results_map_top_bar_margin;
        public final static int search_results_map_top_bar_margin_with_base_line = 2131166454;
        public final static int search_results_map_top_bar_margin_with_filters = 2131166455;
        public final static int search_toolbar_extention_compensation = com.belvelix.searchresults.R.dimen.search_toolbar_extention_compensation;
        public final static int search_toolbar_height_compensation = com.belvelix.searchresults.R.dimen.search_toolbar_height_compensation;
        public final static int search_toolbar_height_with_filters = 2131166461;
        public final static int sketch_stroke_width = com.belvelix.searchresults.R.dimen.sketch_stroke_width;
        public final static int sketch_touch_tolerance = com.belvelix.searchresults.R.dimen.sketch_touch_tolerance;
        public final static int srp_image_normal_height = com.belvelix.searchresults.R.dimen.srp_image_normal_height;

        private dimen() {
            // prevent instantiation of the class
        }
    }

    public final static class drawable {
        public final static int divider_uplift = com.belvelix.searchresults.R.drawable.divider_uplift;
        public final static int ic_arrow_drop_down_black = 2131231134;
        public final static int ic_draw = 2131231331;
        public final static int ic_draw_red = 2131231332;
        public final static int ic_draw_uplift = com.belvelix.searchresults.R.drawable.ic_draw_uplift;
        public final static int ic_draw_white_uplift = com.belvelix.searchresults.R.drawable.ic_draw_white_uplift;
        public final static int ic_leave_draw = 2131231501;
        public final static int ic_leave_draw_uplift = com.belvelix.searchresults.R.drawable.ic_leave_draw_uplift;
        public final static int ic_map_layer_srp = 2131231531;
        public final static int ic_map_layer_srp_red = 2131231532;
        public final static int ic_my_location = 2131231708;
        public final static int ic_my_location_uplift = 2131231711;
        public final static int ic_my_location_white_uplift = 2131231712;
        public final static int ic_share_outline_thin = com.belvelix.searchresults.R.drawable.ic_share_outline_thin;
        public final static int map_options_24_uplift = com.belvelix.searchresults.R.drawable.map_options_24_uplift;
        public final static int map_options_24_white_uplift = com.belvelix.searchresults.R.drawable.map_options_24_white_uplift;
        public final static int primary_fab_color = 2131232214;
        public final static int primary_fab_color_uplift = 2131232215;
        public final static int spinner_sort_list = 2131232358;
        public final static int srp_save_search_floating_button = 2131232386;
        public final static int top_hap_promo_img = 2131232421;
        public final static int top_hap_promo_new_tag = 2131232422;

        private drawable() {
            // prevent instantiation of the class
        }
    }

    public final static class id {
        public final static int activity_flag_text_view = 2131361901;
        public final static int address_text_view = 2131361965;
        public final static int agent_text_view = 2131361982;
        public final static int anchor = 2131362000;
        public final static int apartments_dot_com_attribution = 2131362006;
        public final static int attribution_label = 2131362034;
        public final static int badges_layout = 2131362051;
        public final static int barrier_bottom_address_line = 2131362053;
        public final static int barrier_bottom_image = 2131362054;
        public final static int barrier_bottom_price_line_horizontal_bottom = 2131362055;
        public final static int barrier_bottom_price_line_vertical_right = 2131362056;
        public final static int barrier_bottom_status_label = 2131362057;
        public final static int barrier_top_badge = 2131362058;
        public final static int bathroomCountTextView = 2131362062;
        public final static int bathroomLabelTextView = 2131362063;
        public final static int bedroomCountTextView = 2131362070;
        public final static int bedroomLabelTextView = 2131362071;
        public final static int blankRecordIndicator = 2131362080;
        public final static int bottom_divider = 2131362088;
        public final static int brokered_by_label = 2131362111;
        public final static int brokered_by_text_view = 2131362113;
        public final static int card_pager_commute = com.belvelix.searchresults.R.id.card_pager_commute;
        public final static int card_pager_school = com.belvelix.searchresults.R.id.card_pager_school;
        public final static int card_view_viewpager_holder = 2131362168;
        public final static int city_state_address_text_view = 2131362195;
        public final static int cobuyer_avatar = 2131362220;
        public final static int contacted_image = 2131362378;
        public final static int custom_progress_bar = 2131362408;
        public final static int dollarSignTextView = 2131362480;
        public final static int dotSeparatorAgentTextView = 2131362482;
        public final static int draw_banner = com.belvelix.searchresults.R.id.draw_banner;
        public final static int edit_search = com.belvelix.searchresults.R.id.edit_search;
        public final static int faux_bottom_nav = com.belvelix.searchresults.R.id.faux_bottom_nav;
        public final static int favoriteImageView = 2131362583;
        public final static int fly_around_button = 2131362654;
        public final static int hero_section = 2131362729;
        public final static int hidden_button_new = 2131362730;
        public final static int hidden_icon = 2131362731;
        public final static int hidden_text_view = 2131362733;
        public final static int hideImageView = 2131362734;
        public final static int hideShareButtonGroup = 2131362735;
        public final static int jump_to_top_button = com.belvelix.searchresults.R.id.jump_to_top_button;
        public final static int lead_button = 2131362927;
        public final static int left_guideline = 2131362974;
        public final static int left_guideline_flags = 2131362975;
        public final static int list_auto_radius_expansion_body = com.belvelix.searchresults.R.id.list_auto_radius_expansion_body;
        public final static int list_auto_radius_expansion_title = com.belvelix.searchresults.R.id.list_auto_radius_expansion_title;
        public final static int list_expand_search_10_or_less_title = com.belvelix.searchresults.R.id.list_expand_search_10_or_less_title;
        public final static int listingCard_propertyStatusBadge_builderPromotion = 2131362999;
        public final static int listingImageView = 2131363003;
        public final static int listing_details_text_view = 2131363023;
        public final static int listing_parent_layout = 2131363024;
        public final static int listview_progress_indicator = 2131363031;
        public final static int lotSizeLabelTextView = 2131363054;
        public final static int lotSizeTextView = 2131363055;
        public final static int map_fabs_wrapper = com.belvelix.searchresults.R.id.map_fabs_wrapper;
        public final static int map_fragment_view_container = 2131362268;
        public final static int map_legend_compose_container = 2131362269;
        public final static int map_legend_subselection_compose_container = com.belvelix.searchresults.R.id.map_legend_subselection_compose_container;
        public final static int map_legends_barrier = 2131363089;
        public final static int map_sketch_view = com.belvelix.searchresults.R.id.map_sketch_view;
        public final static int map_torsazo_legend_compose_container = com.belvelix.searchresults.R.id.map_torsazo_legend_compose_container;
        public final static int market_insights_bottom_sheet_container = com.belvelix.searchresults.R.id.market_insights_bottom_sheet_container;
        public final static int mini_card_bottom_sheet_container = com.belvelix.searchresults.R.id.mini_card_bottom_sheet_container;
        public final static int new_construction_badge = 2131363398;
        public final static int no_image = 2131363410;
        public final static int note_icon = 2131363441;
        public final static int note_layout = 2131363442;
        public final static int note_text_view = 2131363443;
        public final static int oops_no_results = 2131363490;
        public final static int open_house_srp_map_uplift = 2131363500;
        public final static int popup_menu_button = 2131363600;
        public final static int priceDownBadge = 2131363641;
        public final static int priceTextView = 2131363644;
        public final static int priceTextViewLayout = 2131363645;
        public final static int recently_viewed_image = 2131363797;
        public final static int rentalPriceSuffixBadge = 2131363810;
        public final static int rentals_secondary_badge = 2131363817;
        public final static int right_guideline = 2131363830;
        public final static int rmn_cta_compose_view = 2131363841;
        public final static int save_search_compose_view = 2131362275;
        public final static int saved_date_text_view = 2131363865;
        public final static int search_count_compose_view = 2131362276;
        public final static int search_filter_bar_map = 2131364043;
        public final static int search_here_button = com.belvelix.searchresults.R.id.search_here_button;
        public final static int search_mapView_drawnSearchFab_button = com.belvelix.searchresults.R.id.search_mapView_drawnSearchFab_button;
        public final static int search_mapView_mapOptionsFab_button = 2131364048;
        public final static int search_mapView_myLocationFab_button = 2131364049;
        public final static int search_result_count_bar = com.belvelix.searchresults.R.id.search_result_count_bar;
        public final static int search_result_count_bar_tablet = com.belvelix.searchresults.R.id.search_result_count_bar_tablet;
        public final static int search_result_count_text_map = 2131364055;
        public final static int search_results_map_top_bar = 2131364061;
        public final static int share_icon = 2131364126;
        public final static int share_image_button = 2131364127;
        public final static int share_text_view = 2131364132;
        public final static int spotlight_flag = 2131364200;
        public final static int squareFootLabelTextView = 2131364210;
        public final static int squareFootTextView = 2131364212;
        public final static int srpListingCardViewLayout = 2131364217;
        public final static int srpMapBuilderPromotionButton = 2131364218;
        public final static int srp_listings_listview = 2131364240;
        public final static int srp_map_bed_bath_btn = 2131364241;
        public final static int srp_map_filters_btn = 2131364243;
        public final static int srp_map_price_btn = 2131364244;
        public final static int srp_map_prop_type_btn = 2131364245;
        public final static int srp_map_toolbar = 2131364248;
        public final static int statueBadgeThreeSecondView = 2131364267;
        public final static int statusBadge = 2131364268;
        public final static int statusBadgeColorBoxThreeSecondView = 2131364270;
        public final static int statusBadgeTextThreeSecondView = 2131364271;
        public final static int sub_text = 2131364286;
        public final static int text = 2131364357;
        public final static int text_heading = 2131364368;
        public final static int three_d_tour_hero_image = 2131364392;
        public final static int three_d_tour_view = 2131364393;
        public final static int three_second_view_opportunity_flag = 2131364394;
        public final static int top_badge_guideline = 2131364421;
        public final static int top_broker_badge_barrier = 2131364423;
        public final static int top_hap_promo_tag = com.belvelix.searchresults.R.id.top_hap_promo_tag;
        public final static int touch_detection_view = com.belvelix.searchresults.R.id.touch_detection_view;
        public final static int try_changing = 2131364484;
        public final static int video_tour_hero_image = 2131364581;
        public final static int view_pager_property = com.belvelix.searchresults.R.id.view_pager_property;
        public final static int virtual_tour_hero_image = 2131364606;
        public final static int virtual_tour_view = 2131364607;

        private id() {
            // prevent instantiation of the class
        }
    }

    public final static class integer {
        public final static int initial_map_lat = 2131427340;
        public final static int initial_map_lon = 2131427341;
        public final static int initial_map_zoom = 2131427342;

        private integer() {
            // prevent instantiation of the class
        }
    }

    public final static class layout {
        public final static int auto_group_header = com.belvelix.searchresults.R.layout.auto_group_header;
        public final static int quick_filter_bar_map_uplift = 2131558846;
        public final static int real_estate_listing_view_my_listings = com.belvelix.searchresults.R.layout.real_estate_listing_view_my_listings;
        public final static int real_estate_listing_view_my_listings_uplift = com.belvelix.searchresults.R.layout.real_estate_listing_view_my_listings_uplift;
        public final static int real_estate_listing_view_n1_uplift = com.belvelix.searchresults.R.layout.real_estate_listing_view_n1_uplift;
        public final static int search_results_auto_radius_expansion_card = com.belvelix.searchresults.R.layout.search_results_auto_radius_expansion_card;
        public final static int search_results_count = 2131558916;
        public final static int search_results_expand_search_10_or_less_card = com.belvelix.searchresults.R.layout.search_results_expand_search_10_or_less_card;
        public final static int search_results_fabs_layout = com.belvelix.searchresults.R.layout.search_results_fabs_layout;
        public final static int search_results_fabs_layout_land = com.belvelix.searchresults.R.layout.search_results_fabs_layout_land;
        public final static int search_results_list = 2131559099;
        public final static int search_results_list_end_of_results = com.belvelix.searchresults.R.layout.search_results_list_end_of_results;
        public final static int search_results_list_no_results = com.belvelix.searchresults.R.layout.search_results_list_no_results;
        public final static int search_results_map = 2131559020;
        public final static int search_results_map_top_bar = 2131558925;

        private layout() {
            // prevent instantiation of the class
        }
    }

    public final static class plurals {
        public final static int list_auto_radius_expansion_body_plurals = com.belvelix.searchresults.R.plurals.list_auto_radius_expansion_body_plurals;
        public final static int list_expand_search_10_or_less_title_plurals = com.belvelix.searchresults.R.plurals.list_expand_search_10_or_less_title_plurals;
        public final static int search_results_count_plurals = 2131820619;

        private plurals() {
            // prevent instantiation of the class
        }
    }

    public final static class string {
        public final static int accessibility_search_nearby = com.belvelix.searchresults.R.string.accessibility_search_nearby;
        public final static int accessibility_view_ldp = com.belvelix.searchresults.R.string.accessibility_view_ldp;
        public final static int app_name = 2131951966;
        public final static int denied_location_permission_message = 2131952559;
        public final static int draw_a_line = 2131952698;
        public final static int draw_mode_button = 2131952699;
        public final static int edit_search = 2131952712;
        public final static int expand_header_body = 2131952789;
        public final static int expanded_search_no_results = 2131952793;
        public final static int list_auto_radius_expansion_body = 2131953410;
        public final static int list_auto_radius_expansion_title = com.belvelix.searchresults.R.string.list_auto_radius_expansion_title;
        public final static int list_auto_radius_expansion_title_rent = com.belvelix.searchresults.R.string.list_auto_radius_expansion_title_rent;
        public final static int list_end_results_sub_text = 2131953413;
        public final static int list_end_results_title = 2131953414;
        public final static int list_expand_search_10_or_less_title = 2131953415;
        public final static int list_jump_to_top = 2131953416;
        public final static int map_options_description = 2131953574;
        public final static int map_save_search_button_label = 2131956453;
        public final static int map_search_saved_button_label = 2131956454;
        public final static int map_search_share_button_label = com.belvelix.searchresults.R.string.map_search_share_button_label;
        public final static int no_results_oops = 2131954014;
        public final static int no_search_results_count = 2131956456;
        public final static int request_location_open_settings = 2131954804;
        public final static int search_bar_bed_bath = 2131955038;
        public final static int search_bar_bed_bath_description = 2131955039;
        public final static int search_bar_filters = 2131955041;
        public final static int search_bar_price = 2131955045;
        public final static int search_bar_property_type = 2131955046;
        public final static int search_bar_property_type_uplift = 2131955047;
        public final static int search_nearby = 2131955219;
        public final static int search_nearby_uplift = 2131955220;
        public final static int search_results_save_search_tooltip_description = 2131956457;
        public final static int search_results_save_search_tooltip_title = 2131956458;
        public final static int search_this_area = 2131955265;
        public final static int searching_message = 2131956459;
        public final static int top_hap_promo_cta_text = 2131955581;
        public final static int top_hap_promo_description = 2131955582;
        public final static int top_hap_promo_title = 2131955583;
        public final static int try_changing_filters = 2131955639;
        public final static int viewport_search_zoom_level_error = 2131956460;

        private string() {
            // prevent instantiation of the class
        }
    }

    public final static class style {
        public final static int RealtorTabLayout = 2132017760;
        public final static int RealtorTabTextAppearance = 2132017763;
        public final static int Theme_Android = 2132018003;
        public final static int fab_big_button = 2132018755;
        public final static int fab_big_button_uplift = 2132018756;
        public final static int fab_button = 2132018757;
        public final static int fab_button_base = 2132018758;
        public final static int fab_button_uplift = 2132018759;
        public final static int fab_secondary_button = 2132018760;
        public final static int map_card_pager_multi_line_text = 2132018870;
        public final static int quick_filter_bar_button_uplift = 2132018930;
        public final static int quick_filter_bar_filters_button_uplift = 2132018931;
        public final static int quick_filter_button = 2132018932;
        public final static int search_this_area_button = 2132018976;
        public final static int srp_floating_button_bar = 2132019013;

        private style() {
            // prevent instantiation of the class
        }
    }
}
