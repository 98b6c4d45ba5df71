package com.obdato.android.lib;

/**
 * These are identifiers of layout files, for use with inflate or setContentView. Each id names one
 * layout, but the file actually loaded can vary with device configuration, so one id may yield
 * different view trees.
 */
public final class R$layout {
    public static final int activity_street_view = 2131558449;
    public static final int activity_test_harness = 2131558450;
    public static final int activity_web_view = 2131558451;
    public static final int adapter_map_fragment = 2131558452;
    /**
     * This has the same name as R$id.added_co_buyer_header but a different value. Passing the view
     * id to inflate fails at runtime, because both are plain ints and the mix-up does not show at
     * build time.
     */
    public static final int added_co_buyer_header = 2131558455;
    public static final int auto_group_footer = 2131558470;
    public static final int auto_group_header = 2131558471;
    public static final int base_card_layout = 2131558473;
    public static final int co_buyer_header = 2131558487;
    public static final int cobuyer_avatar = 2131558488;
    public static final int explain_noise = 2131558546;
    public static final int explain_video_tour = 2131558547;
    public static final int flood_heat_map_legend = 2131558555;
    public static final int image_pager_item = 2131558592;
    public static final int install_realtor_button_view = 2131558596;
    public static final int ldp_flood_heat_map_legend = 2131558605;
    public static final int ldp_noise_heat_map_legend = 2131558613;
    public static final int listings_image_view_uplift = 2131558690;
    public static final int map_infobox_pager = 2131558701;
    public static final int mock_fragment = 2131558728;
    public static final int my_listings_dark_toast = 2131558781;
    public static final int my_listings_filter_tooltip = 2131558782;
    public static final int my_listings_tooltip = 2131558787;
    public static final int noise_heat_map_legend = 2131558794;
    public static final int real_estate_building_units_view_card = 2131558860;
    /**
     * The _uplift, _instant_app, _small and _my_listings variants are separate layouts with no
     * link between them here. A view id present in one may be absent in another, so findViewById
     * results must be checked for each layout.
     */
    public static final int real_estate_listing_view_card = 2131558863;
    public static final int real_estate_listing_view_card_instant_app = 2131558864;
    public static final int real_estate_listing_view_card_uplift = 2131558865;
    public static final int real_estate_listing_view_control = 2131558866;
    public static final int real_estate_listing_view_might_also_like_card_uplift = 2131558867;
    public static final int real_estate_listing_view_my_listings = 2131558868;
    public static final int real_estate_listing_view_my_listings_uplift = 2131558869;
    public static final int real_estate_listing_view_n1_uplift = 2131558870;
    public static final int real_estate_listing_view_small = 2131558871;
    public static final int real_estate_similar_homes_listing_view_card = 2131558872;
    public static final int saved_listing_bottom_sheet = 2131558883;
    public static final int saved_listing_bottom_sheet_layout = 2131558884;
    public static final int search_toolbar_view = 2131558926;
    public static final int segmented_button_view = 2131558927;
    public static final int selector_dialog = 2131558931;
    public static final int selector_dialog_row = 2131558932;
    public static final int selector_dialog_row_uplift = 2131558933;
    public static final int selector_dialog_uplift = 2131558934;
    public static final int share_selector_bottom_sheet = 2131558935;
    public static final int share_selector_bottom_sheet_item_view = 2131558936;
    public static final int share_selector_bottom_sheet_item_view_show_all = 2131558937;
    public static final int similar_homes_comparison_bullet = 2131558940;
    public static final int sort_simple_spinner_item = 2131558943;
    public static final int spinner_dropdown_with_padding = 2131558944;
    public static final int srp_list_footer = 2131558948;
    public static final int srp_photo_gallery_lead_button = 2131558950;
    public static final int three_d_tour_animated_view = 2131558960;
    public static final int toast_with_icon = 2131558962;
    public static final int tour_view = 2131558964;
    public static final int wildfire_heat_map_legend = 2131558973;

    private R$layout() {
    }
}
