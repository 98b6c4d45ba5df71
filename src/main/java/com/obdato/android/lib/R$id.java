package com.obdato.android.lib;

/**
 * Holds the integer identifiers of view ids and tag keys. Each field is a constant variable, so
 * code that reads it gets the value copied in when that code is built. Changing a number here
 * without rebuilding every user leaves callers on the old value. The values only mean something
 * against the resource table packaged with them, so they should not be stored or sent anywhere
 * that outlives one build.
 */
public final class R$id {
    /**
     * findViewById with one of these returns null when the current view tree has no view carrying
     * that id. Callers must handle a missing view rather than assume every id here exists in every
     * layout.
     */
    public static final int activity_flag_text_view = 2131361901;
    public static final int ad_view = 2131361905;
    /**
     * This id shares its name with R$layout.added_co_buyer_header but not its value. Both are
     * plain ints, so passing one in place of the other compiles and then fails at runtime. The
     * same holds for cobuyer_avatar and for the flood, noise and wildfire heat map legend ids.
     */
    public static final int added_co_buyer_header = 2131361908;
    public static final int added_co_buyer_header_email_textview = 2131361909;
    public static final int added_co_buyer_header_initials_textview = 2131361910;
    public static final int added_co_buyer_header_left_action_textview = 2131361911;
    public static final int added_co_buyer_header_name_textview = 2131361912;
    public static final int added_co_buyer_header_relation_textview = 2131361913;
    public static final int added_co_buyer_header_right_action_textview = 2131361914;
    public static final int added_co_buyer_header_timestamp_textview = 2131361915;
    public static final int address_text_view = 2131361965;
    /**
     * View.setTag(int, Object) throws IllegalArgumentException for a key that is not an
     * application resource id. A key taken from this class is accepted there, while a literal int
     * is not.
     */
    public static final int agent_photo_tag = 2131361978;
    public static final int agent_text_view = 2131361982;
    /**
     * Short names such as these, and top, left, center and wrap_content, share one namespace with
     * every view id here. Each name can appear only once in this class.
     */
    public static final int alwaysHide = 2131361992;
    public static final int alwaysShow = 2131361993;
    public static final int alwaysShowAfterTouch = 2131361994;
    public static final int anchor = 2131362000;
    public static final int apartments_dot_com_attribution = 2131362006;
    public static final int assigned_agent_user_guide_overlay = 2131362025;
    public static final int attribution_label = 2131362034;
    public static final int badges_layout = 2131362051;
    public static final int barrier_bottom_address_line = 2131362053;
    public static final int barrier_bottom_image = 2131362054;
    public static final int barrier_bottom_price_line_horizontal_bottom = 2131362055;
    public static final int barrier_bottom_price_line_vertical_right = 2131362056;
    public static final int barrier_bottom_status_label = 2131362057;
    public static final int barrier_top_badge = 2131362058;
    public static final int base_card_root_view = 2131362059;
    public static final int bathroomCountTextView = 2131362062;
    public static final int bathroomLabelTextView = 2131362063;
    public static final int bedroomCountTextView = 2131362070;
    public static final int bedroomLabelTextView = 2131362071;
    /**
     * blankRecordIndicator and blank_record_indicator are two ids with different values. A lookup
     * with one never finds a view marked with the other, so they must not be treated as aliases.
     */
    public static final int blankRecordIndicator = 2131362080;
    public static final int blank_record_indicator = 2131362081;
    public static final int bottom = 2131362083;
    public static final int bottom_divider = 2131362088;
    public static final int break_guideline = 2131362108;
    public static final int brokered_by_label = 2131362111;
    public static final int brokered_by_layout = 2131362112;
    public static final int brokered_by_text_view = 2131362113;
    public static final int caption_left = 2131362156;
    public static final int caption_right = 2131362157;
    public static final int card_header_layout = 2131362161;
    public static final int card_title = 2131362164;
    public static final int card_title_layout = 2131362165;
    public static final int card_view_holder = 2131362166;
    public static final int card_view_viewpager_holder = 2131362168;
    public static final int center = 2131362174;
    public static final int city_state_address_text_view = 2131362195;
    public static final int close_button = 2131362210;
    public static final int co_buyer_dismiss_button = 2131362213;
    public static final int co_buyer_header_add_button = 2131362215;
    public static final int co_buyer_header_description = 2131362216;
    public static final int co_buyer_header_image = 2131362217;
    public static final int co_buyer_header_title = 2131362218;
    public static final int co_buyer_header_uplift = 2131362219;
    public static final int cobuyer_avatar = 2131362220;
    public static final int cobuyer_avatar_container = 2131362221;
    public static final int cobuyer_avatar_heart = 2131362222;
    public static final int cobuyer_avatar_image = 2131362223;
    public static final int cobuyer_avatar_initials = 2131362224;
    public static final int color_layer = 2131362231;
    public static final int comparison_text = 2131362358;
    public static final int contacted_image = 2131362378;
    public static final int content = 2131362380;
    public static final int content_layout = 2131362383;
    public static final int content_placeholder = 2131362384;
    public static final int controls = 2131362390;
    public static final int dollarSignTextView = 2131362480;
    public static final int dot = 2131362481;
    public static final int dotSeparatorAgentTextView = 2131362482;
    public static final int explain_card_title = 2131362575;
    public static final int favoriteImageView = 2131362583;
    public static final int featureAnchor = 2131362586;
    public static final int flood_data_provider_name = 2131362627;
    public static final int flood_heat_map_info_wrapper = 2131362632;
    public static final int flood_heat_map_legend = 2131362633;
    public static final int flood_heat_map_legend_close_button = 2131362634;
    public static final int flood_legend_title = 2131362636;
    public static final int flood_risk_factor_text = 2131362639;
    public static final int flood_risk_factor_text_legacy = 2131362640;
    public static final int fly_around_button = 2131362654;
    public static final int frameLayout = 2131362668;
    public static final int full_card_overlay = 2131362670;
    public static final int full_grey_overlay = 2131362671;
    public static final int hero_section = 2131362729;
    public static final int hidden_button_new = 2131362730;
    public static final int hidden_icon = 2131362731;
    public static final int hidden_text_view = 2131362733;
    public static final int hideImageView = 2131362734;
    public static final int hideShareButtonGroup = 2131362735;
    public static final int iconAnchor = 2131362812;
    public static final int image_bottom_guideline = 2131362827;
    public static final int image_overlay = 2131362828;
    public static final int image_overlay_top = 2131362829;
    public static final int lead_button = 2131362927;
    public static final int left = 2131362971;
    public static final int left_guideline = 2131362974;
    public static final int left_guideline_flags = 2131362975;
    public static final int left_guideline_text = 2131362976;
    public static final int listingCard_propertyStatusBadge_builderPromotion = 2131362999;
    public static final int listingDetailTextViewLayout = 2131363001;
    /**
     * This is a separate id from listing_details_text_view below. Each layout is reachable only
     * through the name it declares, and swapping them makes findViewById return null.
     */
    public static final int listingDetailsTextView = 2131363002;
    public static final int listingImageView = 2131363003;
    public static final int listingSelectionCheckbox = 2131363004;
    public static final int listing_detail_image_view = 2131363017;
    public static final int listing_details_text_view = 2131363023;
    public static final int listing_parent_layout = 2131363024;
    public static final int listing_photo_uplift = 2131363025;
    public static final int listview_background_shape = 2131363030;
    public static final int lotSizeLabelTextView = 2131363054;
    public static final int lotSizeTextView = 2131363055;
    public static final int my_listings_dark_toast_barrier = 2131363345;
    public static final int my_listings_dark_toast_description = 2131363346;
    public static final int my_listings_dark_toast_title = 2131363347;
    public static final int my_listings_dark_toast_undo_text = 2131363348;
    public static final int newBadge = 2131363395;
    public static final int new_construction_badge = 2131363398;
    public static final int next = 2131363405;
    public static final int noise_heat_map_info_wrapper = 2131363426;
    public static final int noise_heat_map_legend = 2131363427;
    public static final int noise_heat_map_legend_close_button = 2131363428;
    public static final int noise_heat_map_zoom_out_range_message = 2131363429;
    public static final int noise_howloud_text = 2131363430;
    public static final int noise_legend_title = 2131363431;
    public static final int noise_map_color_bar = 2131363435;
    public static final int note_icon = 2131363441;
    public static final int note_layout = 2131363442;
    public static final int note_text_view = 2131363443;
    public static final int notificationTimeReceivedTextView = 2131363447;
    public static final int number = 2131363476;
    public static final int open_house_srp_map_uplift = 2131363500;
    public static final int other = 2131363524;
    public static final int overlay_back_button = 2131363531;
    public static final int overlay_layout = 2131363532;
    public static final int photoComingSoonTextView = 2131363563;
    public static final int photoCountTextView = 2131363564;
    public static final int photo_gallery_layout = 2131363566;
    public static final int photo_gallery_lead_form = 2131363571;
    public static final int photo_tag = 2131363573;
    public static final int popup_menu_button = 2131363600;
    public static final int post_connection_cardview = 2131363619;
    public static final int prev = 2131363638;
    public static final int priceAnchor = 2131363640;
    public static final int priceDownBadge = 2131363641;
    public static final int priceDownImage = 2131363642;
    public static final int priceDownText = 2131363643;
    public static final int priceTextView = 2131363644;
    public static final int priceTextViewLayout = 2131363645;
    public static final int promoted_text = 2131363686;
    public static final int property_details_layout = 2131363691;
    public static final int range = 2131363779;
    public static final int real_estate_listing_card = 2131363786;
    public static final int recently_viewed_image = 2131363797;
    public static final int rentalPriceSuffixBadge = 2131363810;
    public static final int rentals_secondary_badge = 2131363817;
    public static final int right = 2131363828;
    public static final int right_guideline = 2131363830;
    public static final int riskFactorLink = 2131363833;
    public static final int rl_parent_srp_card = 2131363838;
    public static final int rmn_cta_compose_view = 2131363841;
    public static final int root = 2131363848;
    public static final int saved_date_text_view = 2131363865;
    public static final int saved_listing_snackbar_description_view = 2131363866;
    public static final int saved_listing_snackbar_image_view = 2131363867;
    public static final int saved_listing_snackbar_view_button_text_view = 2131363868;
    public static final int saved_listing_snackbar_wrapper_view = 2131363869;
    public static final int search_toolbar = 2131364064;
    public static final int search_toolbar_app_icon_image_view = 2131364065;
    public static final int search_toolbar_building_sub_title_text = 2131364066;
    public static final int search_toolbar_building_title_text = 2131364067;
    public static final int search_toolbar_clear_search_image_view = 2131364068;
    public static final int search_toolbar_default_state_view = 2131364069;
    public static final int search_toolbar_drawer_icon_image_view = 2131364070;
    public static final int search_toolbar_exit_building_image_view = 2131364071;
    public static final int search_toolbar_exit_search_state_image_view = 2131364072;
    public static final int search_toolbar_filter_enable_image_view = 2131364073;
    public static final int search_toolbar_filter_text_view = 2131364074;
    public static final int search_toolbar_filter_view = 2131364075;
    public static final int search_toolbar_my_location_icon = 2131364076;
    public static final int search_toolbar_progress_bar = 2131364077;
    public static final int search_toolbar_results_actions_bar = 2131364078;
    public static final int search_toolbar_results_count_text_view = 2131364079;
    public static final int search_toolbar_results_hidden_settings_button = 2131364080;
    public static final int search_toolbar_results_sort_spinner = 2131364081;
    public static final int search_toolbar_search_building_view = 2131364082;
    public static final int search_toolbar_search_edit_text = 2131364083;
    public static final int search_toolbar_search_nearby_view = 2131364084;
    public static final int search_toolbar_search_state_view = 2131364085;
    public static final int search_toolbar_title_clear_image_view = 2131364086;
    public static final int search_toolbar_title_text_view = 2131364087;
    public static final int segmented_button_constraint_layout = 2131364092;
    public static final int segmented_button_left_label = 2131364093;
    public static final int segmented_button_right_label = 2131364094;
    public static final int segmented_button_selector = 2131364095;
    public static final int segmented_centre_guideline = 2131364096;
    /**
     * This is a separate id from selector_view, and the two are not interchangeable.
     */
    public static final int selectorView = 2131364101;
    public static final int selector_dialog_bottom_buttons = 2131364102;
    public static final int selector_dialog_cancel_btn = 2131364103;
    public static final int selector_dialog_desc = 2131364104;
    public static final int selector_dialog_list = 2131364105;
    public static final int selector_dialog_ok_btn = 2131364106;
    public static final int selector_dialog_title = 2131364107;
    public static final int selector_row_check = 2131364108;
    public static final int selector_row_radio = 2131364109;
    public static final int selector_row_title = 2131364110;
    public static final int selector_view = 2131364111;
    public static final int share_icon = 2131364126;
    public static final int share_image_button = 2131364127;
    public static final int share_item_icon = 2131364128;
    public static final int share_item_title = 2131364129;
    public static final int share_selector_recycler_view = 2131364130;
    public static final int share_selector_title = 2131364131;
    public static final int share_text_view = 2131364132;
    public static final int showWhenTouch = 2131364140;
    public static final int similar_home_comparison_bullet = 2131364148;
    public static final int single = 2131364151;
    public static final int source_text = 2131364181;
    public static final int spotlight_flag = 2131364200;
    public static final int sqft_barrier = 2131364205;
    /**
     * squareFootLabelTextView and squareFootLableTextView are different ids. A layout that
     * declares one is reachable only through that exact spelling, so renaming either changes which
     * views code can find.
     */
    public static final int squareFootLabelTextView = 2131364210;
    public static final int squareFootLableTextView = 2131364211;
    public static final int squareFootTextView = 2131364212;
    public static final int srpListingCardViewLayout = 2131364217;
    public static final int srp_map_bubble_pointer = 2131364242;
    public static final int srp_pager_image = 2131364249;
    public static final int srp_photo_gallery_ldp_button_text = 2131364250;
    public static final int srp_photo_gallery_lead_button_question_text = 2131364251;
    public static final int srp_photo_gallery_lead_form = 2131364252;
    public static final int statueBadgeThreeSecondView = 2131364267;
    public static final int statusBadge = 2131364268;
    public static final int statusBadgeAnchor = 2131364269;
    public static final int statusBadgeColorBoxThreeSecondView = 2131364270;
    public static final int statusBadgeTextThreeSecondView = 2131364271;
    public static final int street_view_fragment = 2131364281;
    public static final int street_view_progress_bar = 2131364282;
    public static final int stroke_color = 2131364284;
    public static final int teardrop_placeholder = 2131364350;
    public static final int testing_tag = 2131364356;
    public static final int text = 2131364357;
    public static final int three_d_tour_animated_view_text = 2131364390;
    public static final int three_d_tour_hero_image = 2131364392;
    public static final int three_d_tour_view = 2131364393;
    public static final int three_second_view_opportunity_flag = 2131364394;
    public static final int tooltip_close = 2131364412;
    public static final int tooltip_text = 2131364414;
    public static final int tooltip_title = 2131364415;
    public static final int tooltip_triangle = 2131364416;
    public static final int top = 2131364417;
    public static final int top_badge_guideline = 2131364421;
    public static final int top_broker_badge_barrier = 2131364423;
    public static final int top_card_linear_layout = 2131364424;
    public static final int top_toolbar = 2131364455;
    public static final int tour_view_badge = 2131364467;
    public static final int tour_view_outer_bounds = 2131364468;
    public static final int tour_view_text_first = 2131364469;
    public static final int tour_view_text_second = 2131364470;
    public static final int unsave = 2131364549;
    public static final int verified_listing_logo = 2131364569;
    public static final int video_tour_hero_image = 2131364581;
    /**
     * Generic names such as view and view2 say nothing of which layout declares them. The same id
     * can be set in several layouts, or twice in one tree, and findViewById returns only the first
     * match it reaches, so check the layout before reusing one.
     */
    public static final int view = 2131364582;
    public static final int view2 = 2131364583;
    /**
     * This key and view_tag_id_ldp_floor_plan_image_index have distinct values. When both are used
     * as setTag keys on one view, each keeps its own object and neither overwrites the other.
     */
    public static final int view_tag_id_ldp_floor_plan_data = 2131364593;
    public static final int view_tag_id_ldp_floor_plan_image_index = 2131364594;
    public static final int view_three_d_tour_expanding_frame = 2131364595;
    public static final int view_three_d_tour_inner_badge = 2131364596;
    public static final int view_three_d_tour_outer_bounds = 2131364597;
    public static final int virtual_tour_hero_image = 2131364606;
    public static final int virtual_tour_view = 2131364607;
    public static final int web_progress_bar = 2131364615;
    public static final int web_view = 2131364616;
    public static final int wildfire_data_provider_name = 2131364621;
    public static final int wildfire_heat_map_info_wrapper = 2131364622;
    public static final int wildfire_heat_map_legend = 2131364623;
    public static final int wildfire_heat_map_legend_close_button = 2131364624;
    public static final int wildfire_legend_max_value = 2131364625;
    public static final int wildfire_legend_min_value = 2131364626;
    public static final int wildfire_legend_title = 2131364627;
    public static final int wrap_content = 2131364636;

    /**
     * The private constructor keeps this class a pure holder of constants, so nothing ever creates
     * an instance.
     */
    private R$id() {
    }
}
