package com.obdato.android.lib;

/**
 * Holds drawable resource IDs as plain int constants. Each one is what Android calls such as
 * ContextCompat.getDrawable or ImageView.setImageResource expect. Because every field is a static
 * final int with a constant initializer, Java copies the value into each class that reads it.
 * Changing a number here has no effect on already-built callers until they are recompiled.
 */
public final class R$drawable {
    /**
     * IDs are opaque handles, not indexes. They rise in the same order as the names but with gaps,
     * for example 2131230840 here and 2131230849 for the next entry. Never derive one ID from
     * another by adding an offset or iterating a range.
     */
    public static final int above_shadow = 2131230840;
    public static final int all_sides_shadow = 2131230849;
    /**
     * Every value in this class is distinct, so a switch or map keyed on these IDs cannot see two
     * names collide. Adding a constant with a reused value would break that.
     */
    public static final int apartments_logo_srp = 2131230853;
    public static final int assigned_agent_placeholder_image = 2131230856;
    public static final int back_arrow = 2131230862;
    public static final int background_corner_srp_card = 2131230863;
    public static final int background_directions_icon = 2131230864;
    public static final int background_directions_icon_uplift = 2131230865;
    public static final int background_rounded_grey1200 = 2131230866;
    public static final int background_rounded_red = 2131230867;
    public static final int badge_bankowned = 2131230868;
    public static final int badge_foreclosure = 2131230869;
    public static final int bg_segmented_buttons = 2131230876;
    public static final int bg_segmented_selector = 2131230877;
    public static final int blue_rounded_border = 2131230883;
    public static final int blue_rounded_border_pressed = 2131230884;
    public static final int bottom_shadow = 2131230904;
    public static final int bottom_toolbar_shadow = 2131230907;
    public static final int business_card_photo = 2131230921;
    public static final int button_transparent_bg_white_border_selector = 2131230931;
    public static final int button_white_bg_red_border_selector = 2131230932;
    public static final int card_item_overlay = 2131230933;
    public static final int check_box_selector_uplift = 2131230937;
    public static final int checkbox_unselected_ymal_uplift = 2131230941;
    public static final int checkbox_ymal_uplift = 2131230942;
    public static final int checkmark_10dp = 2131230944;
    public static final int checkmark_icon = 2131230945;
    public static final int circular_grey_background = 2131230949;
    public static final int cobuyer_initial_background = 2131230955;
    public static final int cobuyer_initial_background_alt = 2131230956;
    public static final int default_bullet = 2131231027;
    public static final int default_pcx_avatar = 2131231030;
    public static final int divider = 2131231044;
    public static final int divider_uplift = 2131231045;
    public static final int down_triangle_12dp = 2131231046;
    public static final int empty_rectangle = 2131231050;
    public static final int fema_icon = 2131231057;
    public static final int filter_with_star_icon = 2131231059;
    public static final int flat_button_text_selector = 2131231060;
    /**
     * The _start and _end pairs for flood, noise and wildfire are separate IDs. Code that draws a
     * gradient must pass both, and swapping them reverses the order of the two entries without any
     * type error.
     */
    public static final int flood_heat_map_colour_end = 2131231062;
    public static final int flood_heat_map_colour_start = 2131231063;
    public static final int flood_legend_background = 2131231064;
    public static final int focused_gradient = 2131231069;
    public static final int focused_mappin_background_fill_shape = 2131231070;
    public static final int focused_school_text_pin = 2131231071;
    public static final int grey_background = 2131231084;
    public static final int grey_border = 2131231085;
    public static final int grey_border_bottom = 2131231086;
    /**
     * Resource lookups accept any int. Passing a value from another resource type, or 0, compiles
     * fine, but the platform throws Resources.NotFoundException at runtime when no drawable exists
     * for that ID.
     */
    public static final int ic_3d_tour = 2131231105;
    public static final int ic_arrow_autocomplete = 2131231123;
    public static final int ic_arrow_back_black = 2131231124;
    public static final int ic_arrow_back_black_24dp = 2131231126;
    public static final int ic_arrow_back_black_rounded = 2131231127;
    public static final int ic_arrow_back_white = 2131231129;
    public static final int ic_arrow_down = 2131231130;
    public static final int ic_arrow_down_24dp = 2131231131;
    public static final int ic_arrow_down_uplift = 2131231133;
    public static final int ic_arrow_forward_blue = 2131231139;
    public static final int ic_arrow_up = 2131231142;
    public static final int ic_arrow_up_red = 2131231143;
    public static final int ic_calculator = 2131231193;
    public static final int ic_calendar = 2131231194;
    public static final int ic_calendar_black = 2131231195;
    public static final int ic_car_black = 2131231207;
    public static final int ic_check_box_black_24dp = 2131231219;
    public static final int ic_check_box_outline_blank_black_24dp = 2131231220;
    public static final int ic_check_mark_white = 2131231223;
    public static final int ic_clear_24_srp_toolbar = 2131231235;
    public static final int ic_clear_24dp = 2131231236;
    public static final int ic_clear_black = 2131231237;
    public static final int ic_clear_black_24dp = 2131231239;
    public static final int ic_close_black = 2131231247;
    public static final int ic_close_gray = 2131231249;
    public static final int ic_close_white_24dp = 2131231253;
    public static final int ic_co_buyer = 2131231255;
    public static final int ic_cobuyer_avatar = 2131231259;
    public static final int ic_cobuyer_avatar_circle_uplift = 2131231260;
    public static final int ic_coming_soon_dark = 2131231263;
    public static final int ic_crime_grey = 2131231291;
    public static final int ic_crime_seleted = 2131231292;
    public static final int ic_crime_unseleted = 2131231293;
    public static final int ic_cross = 2131231294;
    /**
     * The directions icons form one family per travel mode: bike, car, transit and walk. Each
     * comes in the colour variants blue, gray, grey1200, grey700 and red, at consecutive IDs. Code
     * choosing an icon by mode and state should pick among these names rather than compute an ID,
     * since the walk family ends at 2131231324 and the next ID jumps to 2131231326.
     */
    public static final int ic_directions_24dp = 2131231303;
    public static final int ic_directions_bike_blue_24dp = 2131231304;
    public static final int ic_directions_bike_gray_24dp = 2131231305;
    public static final int ic_directions_bike_grey1200_24dp = 2131231306;
    public static final int ic_directions_bike_grey700_24dp = 2131231307;
    public static final int ic_directions_bike_red_24dp = 2131231308;
    public static final int ic_directions_car_blue_24dp = 2131231309;
    public static final int ic_directions_car_gray_24dp = 2131231310;
    public static final int ic_directions_car_grey1200_24dp = 2131231311;
    public static final int ic_directions_car_grey700_24dp = 2131231312;
    public static final int ic_directions_car_red_24dp = 2131231313;
    public static final int ic_directions_grey1200_24dp = 2131231314;
    public static final int ic_directions_transit_blue_24dp = 2131231315;
    public static final int ic_directions_transit_gray_24dp = 2131231316;
    public static final int ic_directions_transit_grey1200_24dp = 2131231317;
    public static final int ic_directions_transit_grey700_24dp = 2131231318;
    public static final int ic_directions_transit_red_24dp = 2131231319;
    public static final int ic_directions_walk_blue_24dp = 2131231320;
    public static final int ic_directions_walk_gray_24dp = 2131231321;
    public static final int ic_directions_walk_grey1200_24dp = 2131231322;
    public static final int ic_directions_walk_grey700_24dp = 2131231323;
    public static final int ic_directions_walk_red_24dp = 2131231324;
    public static final int ic_dismiss = 2131231326;
    public static final int ic_done_white_24dp = 2131231329;
    public static final int ic_empty_heart = 2131231343;
    public static final int ic_error_outline_blue_24dp = 2131231348;
    public static final int ic_eye = 2131231351;
    public static final int ic_eye_empty = 2131231354;
    /**
     * Several heart and favorite names coexist under different prefixes (ic_favorite, ic_heart,
     * ic_filled_heart, ic_empty_heart). Each is a separate resource, so changing one name's ID or
     * artwork leaves the others untouched.
     */
    public static final int ic_favorite = 2131231363;
    public static final int ic_favorite_filled_red_24dp = 2131231364;
    public static final int ic_favorite_outline_dark_grey_24dp = 2131231365;
    public static final int ic_favorite_outline_white_24dp = 2131231366;
    public static final int ic_favorite_with_shadow_filled = 2131231367;
    public static final int ic_favorite_with_shadow_outline = 2131231368;
    public static final int ic_ff_logo_mark = 2131231369;
    public static final int ic_file_download_white_18px = 2131231370;
    public static final int ic_filled_heart = 2131231371;
    public static final int ic_filters = 2131231372;
    public static final int ic_flood = 2131231375;
    public static final int ic_flood_black = 2131231376;
    public static final int ic_flood_factor_logo = 2131231377;
    public static final int ic_flood_factor_logo_uplift = 2131231378;
    public static final int ic_flood_risk_uplift = 2131231379;
    public static final int ic_grid = 2131231390;
    public static final int ic_heart_empty = 2131231430;
    public static final int ic_heart_empty_uplift = 2131231431;
    public static final int ic_heart_filled_uplift = 2131231433;
    public static final int ic_heart_filled_white_border = 2131231434;
    public static final int ic_heart_filled_white_border_mini = 2131231435;
    public static final int ic_heart_selected = 2131231436;
    public static final int ic_heart_selected_uplift = 2131231438;
    public static final int ic_heart_unselected = 2131231439;
    public static final int ic_highlight_off_black_24dp = 2131231443;
    public static final int ic_hoa_info = 2131231446;
    public static final int ic_icon_note = 2131231455;
    public static final int ic_icon_note_dot = 2131231456;
    public static final int ic_icon_note_dot_uplift = 2131231457;
    public static final int ic_icon_note_uplift = 2131231458;
    public static final int ic_info_btn_uplift = 2131231466;
    public static final int ic_larger_black_pointer2x = 2131231484;
    public static final int ic_larger_blue_pointer2x = 2131231485;
    public static final int ic_larger_red_pointer2x = 2131231486;
    public static final int ic_launcher_foreground = 2131231489;
    public static final int ic_list = 2131231505;
    public static final int ic_list_icon = 2131231506;
    public static final int ic_list_icon_black = 2131231507;
    public static final int ic_list_toolbar_red = 2131231508;
    public static final int ic_listings_bookmark_filled_uplift = 2131231510;
    public static final int ic_listings_bookmark_uplift = 2131231511;
    public static final int ic_listings_heart_filled_uplift = 2131231512;
    public static final int ic_listings_heart_uplift = 2131231513;
    public static final int ic_mail_fill_white_24dp = 2131231524;
    public static final int ic_mail_outline_black_24dp = 2131231525;
    public static final int ic_mail_outline_white_24dp = 2131231526;
    public static final int ic_map_grey1200_layers = 2131231527;
    public static final int ic_map_icon = 2131231528;
    public static final int ic_map_icon_black = 2131231529;
    public static final int ic_map_icon_red = 2131231530;
    public static final int ic_map_layers = 2131231533;
    public static final int ic_matterport = 2131231538;
    public static final int ic_menu_black_24dp = 2131231545;
    public static final int ic_more_vert = 2131231561;
    public static final int ic_my_location_black_24dp = 2131231709;
    public static final int ic_my_location_red_24px = 2131231710;
    public static final int ic_noise_black = 2131231723;
    public static final int ic_noise_black_uplift = 2131231724;
    public static final int ic_noise_grey = 2131231725;
    public static final int ic_noiseleveluplift = 2131231727;
    public static final int ic_open = 2131231737;
    public static final int ic_outline_share_24px = 2131231744;
    public static final int ic_outline_share_black = 2131231745;
    public static final int ic_outline_share_white = 2131231746;
    public static final int ic_overflow = 2131231747;
    public static final int ic_person_gray = 2131231748;
    public static final int ic_play = 2131231753;
    public static final int ic_play_button = 2131231754;
    /**
     * Price movement icons appear here and again under price_change_arrow_ near the end of the
     * list. They are distinct IDs, so a check that compares against one will not match the other.
     */
    public static final int ic_price_down = 2131231767;
    public static final int ic_price_drop_arrow_down = 2131231769;
    public static final int ic_price_reduced = 2131231772;
    public static final int ic_property_tax_info = 2131231779;
    /**
     * The checked and unchecked radio button icons are a pair. A view toggling between them must
     * hold both IDs.
     */
    public static final int ic_radio_button_checked_black_24dp = 2131231783;
    public static final int ic_radio_button_unchecked_black_24dp = 2131231784;
    public static final int ic_share_black_24dp = 2131231828;
    public static final int ic_share_red_24dp = 2131231830;
    public static final int ic_share_selector = 2131231831;
    public static final int ic_share_white_24dp = 2131231833;
    public static final int ic_spot_badge_builder_promotion_white = 2131231851;
    public static final int ic_streetview_24dp = 2131231880;
    public static final int ic_streetview_grey1200_24dp = 2131231881;
    public static final int ic_three_d_tour_expanding_background = 2131231888;
    public static final int ic_three_d_tour_filled = 2131231889;
    public static final int ic_three_d_tour_logo_badge = 2131231890;
    public static final int ic_three_d_tour_uplift = 2131231891;
    public static final int ic_trending_down = 2131231906;
    public static final int ic_trending_flat = 2131231907;
    public static final int ic_trending_up = 2131231908;
    public static final int ic_video_tour_filled = 2131231919;
    public static final int ic_viewed = 2131231920;
    public static final int ic_virtual_tour_filled = 2131231922;
    public static final int ic_virtual_tour_uplift = 2131231925;
    public static final int ic_vu_home_loans = 2131231934;
    public static final int ic_warning_red_18dp = 2131231938;
    public static final int ldp_hero_image_overlay = 2131231952;
    public static final int ldp_map_background = 2131231953;
    public static final int ldp_top_gallery_gradient = 2131231955;
    public static final int lead_form_text_cursor = 2131231956;
    public static final int list_divider = 2131231961;
    public static final int logo = 2131231966;
    public static final int map_appbar_layout_background = 2131231979;
    public static final int map_bubble_background = 2131231980;
    public static final int map_bubble_jtom_title_background = 2131231981;
    public static final int map_bubble_school_button_bg = 2131231982;
    public static final int map_bubble_school_rating_bg = 2131231983;
    public static final int mappin_background_fill_shape = 2131232007;
    public static final int material_icons_black_camera_icon = 2131232018;
    public static final int material_icons_grey_camera_icon = 2131232019;
    public static final int my_listings_dark_toast_background = 2131232149;
    public static final int my_listings_divider_uplift = 2131232150;
    public static final int new_badge = 2131232153;
    public static final int no_house_photo_sm = 2131232155;
    public static final int no_image_placeholder_uplift = 2131232156;
    public static final int noise_background_dialog = 2131232158;
    public static final int noise_heat_map_colour_end = 2131232159;
    public static final int noise_heat_map_colour_start = 2131232160;
    /**
     * The onboarding button entries come in a default set and a _rental set of bg, normal and
     * pressed. Keeping a screen consistent means using all three from the same set.
     */
    public static final int onboarding_button_bg = 2131232184;
    public static final int onboarding_button_bg_rental = 2131232185;
    public static final int onboarding_button_normal = 2131232186;
    public static final int onboarding_button_normal_rental = 2131232187;
    public static final int onboarding_button_pressed = 2131232188;
    public static final int onboarding_button_pressed_rental = 2131232189;
    public static final int open_door_logo = 2131232190;
    public static final int opportunity_flag_new_construction_uplift = 2131232191;
    public static final int opportunity_flag_new_uplift = 2131232192;
    public static final int photo_coming_soon = 2131232198;
    public static final int photo_coming_soon_square = 2131232199;
    public static final int photo_coming_soon_wide = 2131232200;
    public static final int pressed_gradient = 2131232207;
    public static final int price_change_arrow_down = 2131232208;
    public static final int price_change_arrow_down_uplift = 2131232209;
    public static final int price_change_arrow_up = 2131232210;
    public static final int primary_button_selector = 2131232212;
    public static final int primary_button_text_color_selector = 2131232213;
    public static final int principle_interest_rectangle = 2131232218;
    public static final int progress_spinner = 2131232219;
    public static final int property_detail_pin_shadow_box_nine = 2131232221;
    public static final int property_insurance_rectangle = 2131232226;
    public static final int property_tax_rectangle = 2131232232;
    public static final int property_text_pin = 2131232233;
    /**
     * The quick filter bar has normal, pressed and selected states plus a selector name. Each is
     * its own ID, so code that sets one state directly bypasses whatever the others provide.
     */
    public static final int quick_filter_bar_button_normal = 2131232239;
    public static final int quick_filter_bar_button_pressed = 2131232240;
    public static final int quick_filter_bar_button_selected = 2131232241;
    public static final int quick_filter_bar_button_selector = 2131232242;
    public static final int rdc_icon_circle = 2131232260;
    public static final int realtor_logo = 2131232268;
    public static final int rectangle = 2131232273;
    public static final int rectangular_item_bg = 2131232275;
    public static final int red_pill = 2131232280;
    public static final int red_rounded_border = 2131232281;
    public static final int red_rounded_border_pressed = 2131232282;
    public static final int right_border_bg = 2131232287;
    public static final int rounded_corners_rectangle_for_toast = 2131232291;
    public static final int rounded_dialog = 2131232292;
    public static final int rounded_lead_button_bg = 2131232293;
    public static final int rounded_red_button = 2131232294;
    public static final int saved_listing_rectangle_radius = 2131232302;
    public static final int schedule_a_private_showing_bg_shape = 2131232303;
    public static final int school_great_rating = 2131232307;
    public static final int school_icon_18dp = 2131232308;
    public static final int school_icon_27dp = 2131232309;
    /**
     * This name carries a pixel size, unlike most entries, which carry a dp size or none. The ID
     * itself says nothing about dimensions.
     */
    public static final int school_rating_512x512 = 2131232311;
    public static final int school_rating_background = 2131232312;
    public static final int school_rating_seekbar_green_pin = 2131232313;
    public static final int school_rating_seekbar_grey_pin = 2131232314;
    public static final int school_rating_seekbar_red_pin = 2131232315;
    public static final int school_text_pin = 2131232316;
    public static final int search_location_24dp = 2131232325;
    public static final int secondary_button_selector = 2131232326;
    public static final int seek_thumb_normal = 2131232328;
    public static final int seek_thumb_pressed = 2131232329;
    public static final int selector_dialog_button_text_color_selector = 2131232332;
    public static final int selector_dialog_button_text_color_selector_dark = 2131232333;
    public static final int selector_dialog_selector_check = 2131232334;
    public static final int selector_dialog_selector_radio = 2131232335;
    public static final int seller_by_spinner_background = 2131232337;
    public static final int settings = 2131232340;
    public static final int similar_homes_bullet = 2131232344;
    public static final int similar_homes_card_outline = 2131232345;
    public static final int similar_homes_card_outline_uplift = 2131232346;
    public static final int similar_homes_photo_shadow = 2131232347;
    public static final int srp_cell_selectable_item_background = 2131232374;
    public static final int srp_list_img_overlay = 2131232377;
    public static final int srp_list_top_img_overlay = 2131232379;
    public static final int srp_map_bubble_pointer = 2131232381;
    public static final int srp_map_toolbar_all_sides_shadow = 2131232385;
    public static final int srp_uplift_image_background = 2131232387;
    public static final int srp_uplift_no_image_background = 2131232388;
    /**
     * The tab indicator names default, end, selected and the plain tab_indicator are four separate
     * IDs. Comparing a view's current drawable against one of them does not match the others.
     */
    public static final int tab_indicator = 2131232389;
    public static final int tab_indicator_default = 2131232390;
    public static final int tab_indicator_end = 2131232391;
    public static final int tab_indicator_selected = 2131232392;
    public static final int tab_selector = 2131232393;
    public static final int tertiary_button_selector = 2131232398;
    public static final int tertiary_button_text_selector = 2131232399;
    public static final int toolbar_bottom_shadow = 2131232410;
    public static final int tooltip_dynamic = 2131232413;
    public static final int tooltip_triangle_down = 2131232419;
    public static final int tooltip_triangle_up = 2131232420;
    public static final int top_toolbar_bg = 2131232423;
    public static final int view_map_icon = 2131232431;
    public static final int wildfire_heat_map_colour_end = 2131232445;
    public static final int wildfire_heat_map_colour_start = 2131232446;

    /**
     * The private constructor prevents instances, because all members are static constants and an
     * object of this class would carry no state.
     */
    private R$drawable() {
    }
}
