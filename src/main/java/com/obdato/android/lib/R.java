package com.obdato.android.lib;

/**
 * Resource ids of this package, as the code names them (R.<type>.<name>); each id is pinned in
 * res/values/public.xml.
 */
public final class R {

    /**
     * Holds animation resource ids as compile-time int constants. Referencing classes copy the value
     * in at compile time, so a changed id only reaches them after they are recompiled.
     */
    public static final class anim {
      public static final int anim_hide = 2130771980;
      public static final int anim_show = 2130771981;
      public static final int slide_in_from_right = 2130772034;
      public static final int slide_out_to_right = 2130772035;

      /**
       * Private constructor: the class is only a holder for constants and is never instantiated.
       */
      private anim() {}
    }

    /**
     * Array resource ids. Each value names an array resource and carries none of its items, which are
     * loaded at runtime.
     */
    public static final class array {
      public static final int HomeAgeArray = 2130903040;
      public static final int LotSizeArray = 2130903041;
      public static final int apache_license_20_libraries = 2130903043;
      public static final int client_facing_for_sale_sort_options = 2130903046;
      public static final int consumer_intent_dropdown_error = 2130903047;

      /**
       * The hex literals are ordinary int constants like the decimal ones above, so either notation
       * refers to an id the same way.
       */
      public static final int lead_form_comment = 0x7f030015;
      public static final int lead_form_comment_null_address = 0x7f030016;
      public static final int looking_to_sell = 0x7f030017;
      public static final int looking_to_sell_and_buy = 0x7f030018;
      public static final int selling_or_buying = 0x7f030024;
      public static final int veterans_homebuyer_benefits = 0x7f030026;

      /**
       * Never instantiated; only the static fields are used.
       */
      private array() {}
        // names the code uses that no piece held; ids pinned in public.xml
        public static final int ccs_lead_subjects = 2130903079;
        public static final int comment_templates = 2130903080;
        public static final int credit_range_spinner_items = 2130903081;
        public static final int default_lead_subjects = 2130903082;
        public static final int gcm_notifications_base_delay = 2130903083;
        public static final int gcm_notifications_jitter_range = 2130903084;
        public static final int realtor_moving_size_options = 2130903085;
    }

    /**
     * Attribute resource ids. Code that reads styled attributes identifies each one by these values,
     * so a name and its number must stay paired.
     */
    public static final class attr {
      public static final int border_corner_radius_dp = 2130968713;
      public static final int border_stroke_width_dp = 2130968714;
      public static final int drawable = 2130969028;
      public static final int linkTextColor = 2130969387;
      public static final int linkTextSize = 2130969388;
      /**
       * The rsb_ group takes consecutive values in alphabetical order of name. Adding or removing one
       * of them changes where the following ids fall in the sequence.
       */
      public static final int rsb_gravity = 2130969680;
      public static final int rsb_indicator_arrow_size = 2130969681;
      public static final int rsb_indicator_background_color = 2130969682;
      public static final int rsb_indicator_drawable = 2130969683;
      public static final int rsb_indicator_height = 2130969684;
      public static final int rsb_indicator_margin = 2130969685;
      public static final int rsb_indicator_padding_bottom = 2130969686;
      public static final int rsb_indicator_padding_left = 2130969687;
      public static final int rsb_indicator_padding_right = 2130969688;
      public static final int rsb_indicator_padding_top = 2130969689;
      public static final int rsb_indicator_radius = 2130969690;
      public static final int rsb_indicator_show_mode = 2130969691;
      public static final int rsb_indicator_text_color = 2130969692;
      public static final int rsb_indicator_text_size = 2130969693;
      public static final int rsb_indicator_width = 2130969694;
      public static final int rsb_max = 2130969695;
      public static final int rsb_min = 2130969696;
      public static final int rsb_min_interval = 2130969697;
      public static final int rsb_mode = 2130969698;
      public static final int rsb_progress_color = 2130969699;
      public static final int rsb_progress_default_color = 2130969700;
      public static final int rsb_progress_drawable = 2130969701;
      public static final int rsb_progress_drawable_default = 2130969702;
      public static final int rsb_progress_height = 2130969703;
      public static final int rsb_progress_radius = 2130969704;
      public static final int rsb_step_auto_bonding = 2130969705;
      public static final int rsb_step_color = 2130969706;
      public static final int rsb_step_drawable = 2130969707;
      public static final int rsb_step_height = 2130969708;
      public static final int rsb_step_radius = 2130969709;
      public static final int rsb_step_width = 2130969710;
      public static final int rsb_steps = 2130969711;
      public static final int rsb_thumb_drawable = 2130969712;
      public static final int rsb_thumb_height = 2130969713;
      public static final int rsb_thumb_inactivated_drawable = 2130969714;
      public static final int rsb_thumb_scale_ratio = 2130969715;
      public static final int rsb_thumb_width = 2130969716;
      public static final int rsb_tick_mark_gravity = 2130969717;
      public static final int rsb_tick_mark_in_range_text_color = 2130969718;
      public static final int rsb_tick_mark_layout_gravity = 2130969719;
      public static final int rsb_tick_mark_mode = 2130969720;
      public static final int rsb_tick_mark_number = 2130969721;
      public static final int rsb_tick_mark_text_array = 2130969722;
      public static final int rsb_tick_mark_text_color = 2130969723;
      public static final int rsb_tick_mark_text_margin = 2130969724;
      public static final int rsb_tick_mark_text_size = 2130969725;

      /**
       * Never instantiated; only the static fields are used.
       */
      private attr() {}
        // names the code uses that no piece held; ids pinned in public.xml
        public static final int spinnerStyle = 2130969942;
    }

    /**
     * Boolean resource ids. The id is fixed, but the boolean itself is read from resources at runtime,
     * so the constant holds no flag value.
     */
    public static final class bool {
      public static final int edw_tracking_enabled = 2131034116;
      public static final int immersive_mode_enabled = 2131034122;
      public static final int is_tablet = 2131034123;
      public static final int rentals_hidden_listings_enabled = 2131034125;
      public static final int search_by_commute_enabled = 2131034126;
      public static final int show_helps = 2131034127;

      /**
       * Never instantiated; only the static fields are used.
       */
      private bool() {}
        // names the code uses that no piece held; ids pinned in public.xml
        public static final int debug_logging = 2131034128;
        public static final int realtor_map_show_lot_boundaries = 2131034129;
    }

    /**
     * Color resource ids. Within this class every value is distinct and rises with the alphabetical
     * order of the field names. Because the values are compile-time constants, callers hold copies and
     * must be rebuilt when an id changes.
     */
    public static final class color {
      public static final int account_item_text = 2131099676;
      public static final int action_bar_background = 2131099678;
      /**
       * Separate constant from action_bar_background with its own id. The two are not aliases, so
       * renaming or merging them changes which color callers receive.
       */
      public static final int actionbar_background = 2131099679;
      public static final int actionbar_title = 2131099680;
      public static final int affordability_filter_hint_grey = 2131099681;
      public static final int almost_white = 2131099683;
      public static final int alternate_item_entry_background = 2131099685;
      public static final int background = 2131099689;
      public static final int badge_color_coming_soon = 2131099697;
      public static final int black = 2131099700;
      public static final int black_alpha_100 = 2131099701;
      public static final int black_alpha_12 = 2131099702;
      public static final int black_alpha_36 = 2131099703;
      public static final int black_alpha_45 = 2131099704;
      public static final int black_alpha_50 = 2131099705;
      public static final int black_alpha_60 = 2131099706;
      public static final int black_alpha_80 = 2131099707;
      public static final int black_alpha_87 = 2131099708;
      public static final int black_translucent_25_percent = 2131099709;
      public static final int black_translucent_75_percent = 2131099710;
      public static final int black_translucent_status = 2131099711;
      public static final int blue_500 = 2131099713;
      public static final int blue_700 = 2131099715;
      public static final int broker_text = 2131099725;
      public static final int camera_icon_color = 2131099737;
      public static final int checkmark_icon_color = 2131099745;
      public static final int clear = 2131099746;
      public static final int contact_preference_label = 2131099811;
      public static final int controls = 2131099812;
      public static final int crime_heat_map_legend_text = 2131099813;
      public static final int csma_divider = 2131099815;
      public static final int dark_grey = 2131099816;
      public static final int darker_grey = 2131099817;
      public static final int date_provider_text = 2131099818;
      public static final int divider_grey = 2131099861;
      public static final int down_payment_term_rate_text = 2131099864;
      public static final int estimate_change_gray = 2131099869;
      public static final int estimate_change_green = 2131099870;
      public static final int estimate_change_red = 2131099871;
      public static final int filter_tab_selected_text_color = 2131099887;
      public static final int filter_tab_text_color = 2131099888;
      public static final int filter_tab_unselected_text_color = 2131099889;
      public static final int flood_factor_text = 2131099891;
      public static final int flood_legend_text = 2131099892;
      public static final int focused_for_rent = 2131099893;
      public static final int focused_for_sale = 2131099894;
      public static final int focused_jtom = 2131099895;
      public static final int focused_not_for_sale = 2131099896;
      public static final int focused_sold = 2131099897;
      public static final int for_rent = 2131099898;
      public static final int for_sale = 2131099902;
      /**
       * Separate constant from grey_1200 despite the similar name. Each has its own id, so swapping
       * the spelling in a reference selects a different resource.
       */
      public static final int gray_1200 = 2131099909;
      public static final int great_rating_high = 2131099921;
      public static final int great_rating_low = 2131099922;
      public static final int great_rating_mid = 2131099923;
      public static final int great_rating_not_rated = 2131099924;
      public static final int grey = 2131099927;
      public static final int grey_100 = 2131099928;
      public static final int grey_1200 = 2131099929;
      public static final int grey_12p = 2131099930;
      public static final int grey_200 = 2131099931;
      public static final int grey_220 = 2131099932;
      public static final int grey_250 = 2131099933;
      public static final int grey_260 = 2131099934;
      public static final int grey_295 = 2131099935;
      public static final int grey_300 = 2131099936;
      public static final int grey_300_26 = 2131099937;
      public static final int grey_33pct = 2131099938;
      public static final int grey_500 = 2131099939;
      public static final int grey_600 = 2131099940;
      public static final int grey_700 = 2131099941;
      public static final int grey_800 = 2131099942;
      /**
       * The name is used as it stands. The only link to a resource is its id, never the name's suffix.
       */
      public static final int grey_8a000000 = 2131099943;
      public static final int grey_900 = 2131099944;
      public static final int grey_advantage_accent = 2131099945;
      public static final int grey_f9 = 2131099946;
      public static final int grey_light = 2131099947;
      public static final int grey_quantum = 2131099948;
      public static final int heart_icon_color = 2131099951;
      public static final int hoa_homes_not_known_fade_color = 2131099955;
      public static final int home_value_collateral = 2131099956;
      public static final int home_value_corelogic = 2131099957;
      public static final int home_value_current_price = 2131099958;
      public static final int home_value_quantarium = 2131099959;
      public static final int ic_launcher_background = 2131099960;
      public static final int ic_launcher_red_bg_background = 2131099961;
      public static final int icon = 2131099962;
      public static final int jtom = 2131099964;
      public static final int label_text_color = 2131099965;
      public static final int ldp_background_color = 2131099966;
      public static final int ldp_blue_button = 2131099967;
      public static final int ldp_foreground_color = 2131099970;
      public static final int ldp_link_text = 2131099971;
      public static final int ldp_list_divider_color = 2131099972;
      public static final int ldp_other_expense_color = 2131099973;
      public static final int ldp_primary_color = 2131099974;
      public static final int ldp_primary_color_accent1 = 2131099975;
      public static final int ldp_primary_color_accent2 = 2131099976;
      public static final int ldp_principle_and_interest_color = 2131099977;
      public static final int ldp_property_tax_color = 2131099978;
      public static final int ldp_section_bar = 2131099979;
      public static final int ldp_top_area_background = 2131099980;
      public static final int ldp_top_image_shade_end = 2131099981;
      public static final int ldp_top_image_shade_start = 2131099982;
      public static final int lead_bg_light = 2131099984;
      public static final int link_blue = 2131099986;
      public static final int link_light_blue = 2131099989;
      public static final int listing_highlight_color = 2131099992;
      public static final int map_bubble_jtom_title_background = 2131100425;
      public static final int map_bubble_jtom_title_devider = 2131100426;
      public static final int map_card_pager_background_color = 2131100427;
      public static final int material_blue = 2131100431;
      public static final int material_greyed_out_button_selector = 2131100520;
      public static final int material_red = 2131100587;
      public static final int material_red_32p_alpha = 2131100588;
      public static final int medium_grey = 2131100613;
      public static final int might_also_like_list_checkbox_color = 2131100617;
      public static final int miles_suffix_color = 2131100618;
      public static final int mortgage_calculator_edit_text_color = 2131100620;
      public static final int mortgage_calculator_edit_text_disabled_color = 2131100621;
      public static final int mortgage_calculator_edit_text_underline = 2131100622;
      public static final int mortgage_calculator_hoa_fee = 2131100623;
      public static final int mortgage_calculator_hoa_fee_uplift = 2131100624;
      public static final int mortgage_calculator_home_insurance = 2131100625;
      public static final int mortgage_calculator_home_insurance_uplift = 2131100626;
      public static final int mortgage_calculator_mortgage_insurance = 2131100627;
      public static final int mortgage_calculator_mortgage_insurance_uplift = 2131100628;
      public static final int mortgage_calculator_principal_interest = 2131100629;
      /**
       * Long names are kept as they are, because callers reference the field by this exact identifier.
       */
      public static final int mortgage_calculator_principal_interest_apply_veterans_benefits_info_and_mode_edit_icon = 2131100630;
      public static final int mortgage_calculator_principal_interest_details_background_color = 2131100631;
      public static final int mortgage_calculator_principal_interest_details_text_color = 2131100632;
      public static final int mortgage_calculator_principal_interest_mortgage_loan_type_down_arrow = 2131100633;
      public static final int mortgage_calculator_principal_interest_up_arrow = 2131100634;
      public static final int mortgage_calculator_principal_interest_uplift = 2131100635;
      public static final int mortgage_calculator_property_tax = 2131100636;
      public static final int mortgage_calculator_property_tax_uplift = 2131100637;
      public static final int mortgage_calculator_separator = 2131100638;
      public static final int mortgage_card_main_text_color = 2131100639;
      public static final int mortgage_card_sub_text_color = 2131100640;
      public static final int mortgage_card_text = 2131100641;
      public static final int new_search_bar_icons_color = 2131100714;
      public static final int noise_heat_map_legend_text = 2131100716;
      public static final int not_for_sale = 2131100719;
      public static final int onboarding_button_bg = 2131100729;
      public static final int photo_count_basic_bg = 2131100735;
      public static final int popup_message_link_text = 2131100753;
      public static final int pressed = 2131100754;
      public static final int price_down_icon_color = 2131100755;
      public static final int price_reduced_uplift = 2131100765;
      public static final int primary = 2131100767;
      public static final int primary_activated = 2131100768;
      public static final int primary_button = 2131100769;
      public static final int primary_button_disabled = 2131100770;
      public static final int primary_button_pressed = 2131100771;
      public static final int progress_spinner_center = 2131100780;
      public static final int progress_spinner_end = 2131100781;
      public static final int progress_spinner_start = 2131100782;
      public static final int quick_filter_button_bg = 2131101139;
      public static final int radio_button_state_list = 2131101143;
      public static final int realtor_material_deep_teal_500 = 2131101146;
      public static final int red_400 = 2131101149;
      public static final int red_500 = 2131101150;
      public static final int red_500_26 = 2131101151;
      public static final int ripple_color = 2131101154;
      public static final int school = 2131101157;
      public static final int school_district = 2131101158;
      public static final int school_divider_grey = 2131101159;
      public static final int school_pin_bg = 2131101160;
      public static final int school_pin_seekbar = 2131101161;
      public static final int school_pin_text = 2131101162;
      public static final int search_toolbar_icon = 2131101172;
      public static final int search_toolbar_text = 2131101173;
      public static final int secondary = 2131101174;
      public static final int segmented_label_inactive = 2131101180;
      public static final int separator = 2131101181;
      public static final int similar_homes_address = 2131101182;
      public static final int similar_homes_bullet_green = 2131101183;
      public static final int similar_homes_bullet_grey = 2131101184;
      public static final int similar_homes_compare_text = 2131101185;
      public static final int sold = 2131101189;
      public static final int srp_card_background_color = 2131101192;
      public static final int srp_card_light_address = 2131101193;
      public static final int srp_card_no_image_background_uplift = 2131101194;
      public static final int srp_card_text_color_1 = 2131101195;
      public static final int srp_card_text_color_2 = 2131101196;
      public static final int srp_card_uplift_background_color = 2131101197;
      public static final int srp_card_uplift_text = 2131101198;
      public static final int srp_image_shade_end = 2131101199;
      public static final int srp_image_shade_start_bottom = 2131101200;
      public static final int srp_image_shade_start_top = 2131101201;
      public static final int srp_lead_form_background_color = 2131101202;
      public static final int srp_top_image_shade_end = 2131101203;
      public static final int srp_top_image_shade_start = 2131101204;
      public static final int status_badge_color_applications_closed = 2131101205;
      public static final int status_badge_color_coming_soon = 2131101206;
      public static final int status_badge_color_contingent = 2131101207;
      public static final int status_badge_color_for_rent = 2131101208;
      public static final int status_badge_color_for_sale = 2131101209;
      public static final int status_badge_color_foreclosure = 2131101210;
      public static final int status_badge_color_off_market = 2131101211;
      public static final int status_badge_color_pending = 2131101212;
      public static final int status_badge_color_ready_to_build = 2131101213;
      public static final int status_badge_color_sold = 2131101214;
      public static final int status_badge_text_color = 2131101215;
      public static final int tab_default = 2131101227;
      public static final int tertiary_button_background = 2131101230;
      public static final int tertiary_button_border = 2131101231;
      public static final int tertiary_button_pressed = 2131101232;
      public static final int text = 2131101233;
      public static final int textColor_default = 2131101234;
      public static final int textColor_hint_text_color = 2131101235;
      public static final int textColor_innerCommand_text = 2131101236;
      public static final int textColor_value_label = 2131101237;
      public static final int toggle_active = 2131101245;
      public static final int toggle_hover = 2131101246;
      public static final int toggle_normal = 2131101247;
      public static final int toggle_normal_off = 2131101248;
      public static final int tooltip_background_color = 2131101251;
      public static final int white = 2131101259;
      public static final int white_alpha_95 = 2131101260;

      /**
       * Never instantiated; only the static fields are used.
       */
      private color() {}
        // names the code uses that no piece held; ids pinned in public.xml
        public static final int badge_color_foreclosure = 2131101262;
        public static final int badge_color_new = 2131101263;
        public static final int badge_color_off_market = 2131101264;
        public static final int badge_color_pending = 2131101265;
        public static final int badge_color_sold = 2131101266;
        public static final int badge_color_specials = 2131101267;
        public static final int badge_text_color_foreclosure = 2131101268;
        public static final int badge_text_color_new = 2131101269;
        public static final int badge_text_color_off_market = 2131101270;
        public static final int badge_text_color_pending = 2131101271;
        public static final int badge_text_color_sold = 2131101272;
        public static final int badge_text_color_specials = 2131101273;
        public static final int great_rating_pending = 2131101274;
        public static final int hoa_fee = 2131101275;
        public static final int icon_light = 2131101276;
        public static final int principle_interest = 2131101277;
        public static final int property_insurance = 2131101278;
        public static final int property_tax = 2131101279;
    }

    public static final class dimen {



    	/**
    	 * Each ID follows the Android 0xPPTTEEEE layout: a package byte, a type byte, then a 16-bit
    	 * entry index. For example, 2131165268 is 0x7F070054, which means package 0x7F, type 0x07 and
    	 * entry 0x54 (84). Every constant in this class shares the 0x7F07 prefix, which marks them all
    	 * as the same resource type in the same package.
    	 */
    	public static final int appbar_image_button_height=2131165268;
    	public static final int appbar_image_button_padding=2131165269;
    	public static final int appbar_image_button_width=2131165270;
    	public static final int assigned_schools_text_size=2131165274;


    	/**
    	 * These are compile-time constants, so javac copies the literal value into every class that
    	 * reads them. A class compiled against an older copy of this file keeps the old number until
    	 * it is recompiled. The numbers are also assigned at build time and can shift whenever
    	 * resources are added or removed. Do not store them anywhere that outlives the running build;
    	 * store the resource name or the resolved size instead.
    	 */
    	public static final int base_card_padding=2131165275;
    	public static final int base_card_padding_uplift=2131165276;
    	public static final int base_line_grid_size_double=2131165277;
    	public static final int base_line_grid_size_half=2131165278;
    	public static final int base_line_grid_size_standard=2131165279;
    	public static final int bigger_text=2131165280;
    	public static final int bottom_padding_lead_form_fields=2131165284;
    	public static final int bottom_panel_shadow_height=2131165285;
    	public static final int bottom_toast_height=2131165286;

    	public static final int building_unit_card_height=2131165289;
    	public static final int building_unit_card_width=2131165290;
    	public static final int business_card_photo_width=2131165291;

    	public static final int card_view_main_font_size=2131165296;
    	public static final int card_view_section_margin=2131165297;
    	public static final int card_view_section_separator_margin=2131165298;
    	public static final int card_view_title_font_size=2131165299;


    	public static final int circular_progressbar_height=2131165306;
    	public static final int circular_progressbar_width=2131165307;


    	public static final int comparison_text=2131165378;


    	public static final int default_padding_bottom=2131165390;
    	public static final int default_text_size=2131165391;


    	public static final int dialog_body_text_size=2131165440;
    	public static final int dialog_padding=2131165441;
    	public static final int dialog_title_text_size=2131165442;


    	public static final int filter_star_icon=2131165452;
    	public static final int flood_and_noise_cards_landscape_width=2131165455;


    	public static final int fly_around_button_margin_end_large=2131165457;


    	public static final int header_secondary_text=2131165468;
    	public static final int hero_image_height=2131165469;
    	public static final int hero_image_item_height=2131165470;
    	public static final int hero_image_margin_bottom=2131165471;
    	public static final int hidden_button_margin_right=2131165472;
    	public static final int hide_icon=2131165473;

    	public static final int icon=2131165484;
    	public static final int info_icon_click_area=2131165487;
    	public static final int install_realtor_button_height=2131165488;
    	public static final int install_realtor_button_width=2131165489;
    	public static final int install_realtor_text_size=2131165490;


    	public static final int large_text_size=2131165495;
    	public static final int ldp_activity_horizontal_margin=2131165496;


    	public static final int ldp_cell_dollar_sign_text=2131165505;
    	public static final int ldp_cell_price_text=2131165506;


    	public static final int ldp_legend_row_spacing=2131165508;
    	public static final int ldp_map_view_height=2131165509;
    	public static final int ldp_photo_grid_height=2131165510;
    	public static final int ldp_photo_height=2131165511;
    	public static final int ldp_progress_bar_height=2131165512;
    	public static final int ldp_progress_bar_width=2131165513;
    	public static final int ldp_section_gap_width=2131165514;
    	public static final int ldp_section_title_text_size=2131165515;
    	public static final int ldp_text_size_xxl=2131165516;
    	public static final int ldp_to_ldp_card_image_height=2131165517;
    	public static final int ldp_to_ldp_card_tile_height=2131165518;
    	public static final int ldp_to_ldp_card_tile_height_small=2131165519;
    	public static final int ldp_to_ldp_card_tile_height_uplift=2131165520;
    	public static final int ldp_to_ldp_card_tile_width=2131165521;
    	public static final int ldp_to_ldp_card_tile_width_uplift=2131165522;
    	public static final int ldp_toolbar_height=2131165523;
    	public static final int ldp_top_area_col_text=2131165525;


    	/**
    	 * Within this file the values rise in the same order as the names, so neighbouring names often
    	 * get neighbouring IDs. For example, the _full entry here is 2131165539 and its _shrunk
    	 * partner is 2131165540. That adjacency is only a result of sorting. Never derive one ID from
    	 * another by arithmetic; each entry must be referenced by its own constant.
    	 */
    	public static final int listing_detail_address_height_full=2131165539;
    	public static final int listing_detail_address_height_shrunk=2131165540;
    	public static final int listing_detail_address_margin_top_full=2131165541;
    	public static final int listing_detail_address_margin_top_shrunk=2131165542;
    	public static final int listing_detail_address_text_full=2131165543;
    	public static final int listing_detail_address_text_shrunk=2131165544;
    	public static final int listing_detail_building_tag_height=2131165545;
    	public static final int listing_detail_contact_price_full=2131165546;
    	public static final int listing_detail_contact_price_shrunk=2131165547;
    	public static final int listing_detail_menu_button_size=2131165548;
    	public static final int listing_detail_price_from_text_full=2131165550;
    	public static final int listing_detail_price_height_full=2131165551;
    	public static final int listing_detail_price_height_shrunk=2131165552;
    	public static final int listing_detail_price_nhp_top_margin=2131165553;
    	public static final int listing_detail_price_non_nhp_top_margin=2131165554;
    	public static final int listing_detail_price_reduced_height=2131165555;
    	public static final int listing_detail_price_reduced_text=2131165556;
    	public static final int listing_detail_price_text_full=2131165557;
    	public static final int listing_detail_price_text_non_rental_uplift=2131165558;
    	public static final int listing_detail_price_text_rental_uplift=2131165559;
    	public static final int listing_detail_price_text_shrunk=2131165560;
    	public static final int listing_detail_price_text_unavailable_uplift=2131165561;
    	public static final int listing_detail_sold_text=2131165562;
    	public static final int listing_provided_by_card_item_entry_key_width=2131165564;
    	public static final int listing_provided_by_card_item_entry_padding_bottom=2131165565;
    	public static final int listing_provided_by_card_item_entry_padding_left=2131165566;
    	public static final int listing_provided_by_card_item_entry_padding_right=2131165567;
    	public static final int listing_provided_by_card_item_entry_padding_top=2131165568;
    	public static final int listing_provided_by_section_bottom_padding=2131165569;
    	public static final int listing_provided_by_uri_button_bottom_padding=2131165570;
    	public static final int listing_provided_by_uri_button_minimum_height=2131165571;
    	public static final int listing_provided_by_uri_button_top_padding=2131165572;
    	public static final int loading_indicator_wrapper_padding_left=2131165573;
    	public static final int loading_indicator_wrapper_padding_right=2131165574;


    	public static final int map_bubble_text_size_l=2131165962;
    	public static final int map_bubble_text_size_m=2131165963;
    	public static final int map_bubble_text_size_xs=2131165964;
    	public static final int map_bubble_text_size_xxl=2131165965;
    	public static final int map_bubble_text_size_xxs=2131165966;

    	public static final int map_pin_great_rating_size=2131165976;
    	public static final int map_pin_great_rating_text_size=2131165977;


    	public static final int max_min_padding=2131166019;


    	public static final int might_also_like_listing_card_height=2131166027;
    	public static final int might_also_like_listing_list_view_card_height=2131166028;
    	public static final int monthly_card_view_main_font_size=2131166032;
    	public static final int monthly_card_view_title_font_size=2131166033;
    	public static final int monthly_chart_size=2131166034;


    	public static final int my_listings_dark_toast_text_size=2131166259;

    	public static final int n1_image_height=2131166269;
    	public static final int n1_uplift_map_card_height=2131166270;


    	public static final int open_house_icon_padding_top=2131166298;
    	public static final int open_house_icon_right_margin=2131166299;
    	public static final int open_house_section_bottom_padding=2131166300;
    	public static final int open_house_separator_margin_bottom=2131166301;
    	public static final int open_house_separator_margin_right=2131166302;
    	public static final int open_house_separator_margin_top=2131166303;

    	public static final int padding_drawable=2131166304;


    	public static final int post_connection_peek_height=2131166338;

    	public static final int price_card_uplift_text=2131166350;
    	public static final int product_icon_size=2131166351;


    	public static final int red_rounded_button_radius=2131166381;
    	public static final int row_height_normal=2131166382;
    	public static final int row_shim_width_default=2131166383;
    	public static final int row_shim_width_default_double=2131166384;
    	public static final int row_shim_width_default_half=2131166385;
    	public static final int saved_listing_image_height=2131166386;
    	public static final int saved_listing_image_width=2131166387;
    	public static final int saved_listing_large_padding=2131166388;
    	public static final int saved_listing_main_text_size=2131166389;
    	public static final int saved_listing_standard_padding=2131166390;
    	public static final int saved_listing_view_text_size=2131166391;
    	public static final int saved_listings_bottom_toast_padding=2131166392;
    	public static final int saved_listings_filter_tooltip_layout_height=2131166393;
    	public static final int saved_listings_filter_tooltip_layout_width=2131166394;
    	public static final int saved_listings_intro_tooltip_layout_height=2131166395;
    	public static final int saved_listings_intro_tooltip_layout_width=2131166396;
    	public static final int saved_listings_tooltip_layout_x_displacement=2131166397;
    	public static final int schedule_private_showing_lead_button_height=2131166398;
    	public static final int schedule_private_showing_lead_button_margin_bottom=2131166399;
    	public static final int schedule_private_showing_lead_button_margin_top=2131166400;
    	public static final int schedule_private_showing_lead_button_width=2131166401;
    	public static final int schedule_private_showing_lead_form_item_layout_margin_bottom=2131166402;
    	public static final int schedule_private_showing_lead_form_item_layout_margin_top=2131166403;
    	public static final int schedule_private_showing_lead_form_margin=2131166404;

    	public static final int school_caption_max_width=2131166408;
    	public static final int school_card_image_rating_padding_end=2131166409;
    	public static final int school_card_image_rating_padding_top=2131166410;




    	public static final int school_district_detail_row_element_padding_start=2131166417;
    	public static final int school_district_grades_text_size=2131166418;
    	/**
    	 * This is a separate resource from school_district_grades_text_size (2131166419 against
    	 * 2131166418). The trailing digit is part of the name, not an index into a series, so the two
    	 * can hold unrelated sizes.
    	 */
    	public static final int school_district_grades_text_size1=2131166419;
    	public static final int school_district_layout_padding=2131166420;
    	public static final int school_entry_layout_padding=2131166421;
    	public static final int school_great_rating_image_size=2131166422;
    	public static final int school_great_rating_text_size=2131166423;



    	public static final int screen_vertical_margin=2131166432;



    	public static final int search_results_card_pager_margin_google_logo=2131166446;

    	public static final int search_results_map_margin=2131166449;


    	public static final int search_toolbar_extension_height=2131166456;
    	public static final int search_toolbar_extention_compensation=2131166457;
    	public static final int search_toolbar_filter_width=2131166458;
    	public static final int search_toolbar_height=2131166459;
    	public static final int search_toolbar_height_compensation=2131166460;

    	public static final int search_toolbar_height_with_half_margins=2131166462;
    	public static final int search_toolbar_height_with_margins=2131166463;
    	public static final int search_toolbar_title_text=2131166464;
    	public static final int section_border_width=2131166465;
    	public static final int segmented_button_spacer=2131166466;


    	public static final int separator_height=2131166470;
    	public static final int separator_size=2131166471;
    	public static final int similar_home_card_view_height=2131166472;
    	public static final int similar_home_card_view_image_height=2131166473;

    	public static final int small_icon=2131166476;
    	public static final int spacing_none=2131166477;
    	public static final int srp_badge_padding=2131166482;
    	public static final int srp_badge_padding_vertical=2131166483;

    	public static final int srp_bed_label_default_end_margin=2131166484;
    	public static final int srp_bed_label_large_end_margin=2131166485;

    	public static final int srp_cell_big_text=2131166486;
    	public static final int srp_cell_contact_price_text=2131166487;
    	public static final int srp_cell_dollar_sign_text=2131166488;
    	public static final int srp_cell_header_text=2131166489;
    	public static final int srp_cell_large_text=2131166490;
    	public static final int srp_cell_med_text=2131166491;

    	public static final int srp_cell_photo_coming_soon_large_text=2131166492;
    	public static final int srp_cell_photo_coming_soon_text=2131166493;
    	public static final int srp_cell_price_text=2131166494;
    	public static final int srp_cell_price_text_ia=2131166495;
    	public static final int srp_cell_small_text=2131166496;
    	public static final int srp_cell_small_text_uplift=2131166497;
    	public static final int srp_image_list_with_large_photo_height=2131166498;
    	public static final int srp_image_normal_height=2131166499;
    	public static final int srp_image_normal_height_srp_list_uplift=2131166500;
    	public static final int srp_image_normal_height_variant1=2131166501;
    	public static final int srp_image_normal_height_variant2=2131166502;
    	public static final int srp_image_normal_height_with_large_photo=2131166503;


    	public static final int srp_image_shade_height_bottom=2131166504;
    	public static final int srp_list_ad_bottom_margin=2131166505;
    	public static final int srp_list_extended_appbar_height=2131166506;
    	public static final int srp_list_items_margin=2131166507;
    	public static final int srp_list_overlay_height=2131166508;
    	public static final int srp_list_uplift_v1_bottom_views_height=2131166509;

    	public static final int srp_rounded_lead_button_radius=2131166511;
    	public static final int srp_uplift_card_height=2131166512;
    	public static final int srp_uplift_card_height_three_second_view=2131166513;
    	public static final int status_text_three_second_view=2131166514;
    	public static final int subject_spinner_bottom_padding=2131166515;
    	public static final int subject_spinner_top_padding=2131166516;

    	public static final int textSize_header_mainText=2131166517;
    	public static final int three_d_tour_bar_circle_diameter_contracted=2131166518;
    	public static final int three_d_tour_bar_circle_diameter_expanded=2131166519;


    	public static final int three_d_tour_bar_width_contracted=2131166520;
    	public static final int three_d_tour_bar_width_expanded=2131166521;
    	public static final int three_d_tour_shadow_size=2131166522;
    	public static final int toolbar_collapsed_address_padding_bottom=2131166523;
    	public static final int toolbar_collapsed_height=2131166524;
    	public static final int toolbar_expanded_height=2131166526;

    	public static final int toolbar_expanded_height_new_home_plan=2131166527;
    	public static final int tooltip_arrow_edge=2131166528;

    	public static final int tooltip_height=2131166530;





    	public static final int tooltip_standard_margin=2131166535;


    	public static final int tooltip_width=2131166537;


    	public static final int top_section_ad_top_padding=2131166542;
    	public static final int top_section_ad_top_padding_uplift=2131166543;
    	public static final int top_section_split_ad_bottom_padding=2131166544;
    	public static final int top_section_split_ad_top_padding=2131166545;
    	public static final int two_line_item_list_row_height=2131166546;

    	/**
    	 * The private constructor and the final class mean no instance or subtype ever exists. The
    	 * class serves only as a namespace for the constants above.
    	 */
    	private dimen() {}
        // names the code uses that no piece held; ids pinned in public.xml
        public static final int font_size_display_1 = 2131166550;
        public static final int font_size_small_default = 2131166551;
        public static final int ldp_school_details_pin_size = 2131166552;
        public static final int ldp_school_rating_pin_size = 2131166553;
        public static final int ldp_school_rating_text_size = 2131166554;
        public static final int map_detailed_pin_focused_ratio = 2131165971;
        public static final int map_pin_focused_ratio = 2131165974;
        public static final int map_pin_text_size = 2131165980;
        public static final int realtor_map_padding = 2131166555;
        public static final int realtor_polygon_width = 2131166556;
        public static final int text_size_tiny = 2131166557;
    }

    /**
     * Holds drawable resource IDs as plain int constants. Each one is what Android calls such as
     * ContextCompat.getDrawable or ImageView.setImageResource expect. Because every field is a static
     * final int with a constant initializer, Java copies the value into each class that reads it.
     * Changing a number here has no effect on already-built callers until they are recompiled.
     */
    public static final class drawable {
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
        private drawable() {
        }
        // names the code uses that no piece held; ids pinned in public.xml
        public static final int district_icon_10dp = 2131231041;
        public static final int grey_placeholder = 2131232450;
        public static final int group_pin = 2131231089;
        public static final int heart_pin = 2131231095;
        public static final int ic_plus = 2131231756;
        public static final int icon_notification = 2131232451;
        public static final int property_pin = 2131232452;
        public static final int school_pin = 2131232453;
        public static final int simple_district_pin = 2131232348;
        public static final int simple_focused_district_pin = 2131232349;
        public static final int simple_focused_school_pin = 2131232350;
        public static final int simple_pin = 2131232351;
        public static final int simple_school_pin = 2131232352;
        public static final int simple_sel_school_pin = 2131232454;
        public static final int special_pin = 2131232455;
        public static final int tab_icon_rent = 2131232456;
        public static final int tab_icon_sale = 2131232457;
        public static final int tab_icon_sold = 2131232458;
        public static final int viewed_simple_pin = 2131232432;
    }

    /**
     * Holds font resource IDs. They follow the same constant inlining rules as the drawable IDs.
     */
    public static final class font {
        /**
         * Pass these to font-loading calls such as ResourcesCompat.getFont.
         */
        public static final int galano_grotesque_regular = 2131296262;
        public static final int galano_grotesque_semi_bold = 2131296263;

        private font() {
        }
    }

    /**
     * Holds the integer identifiers of view ids and tag keys. Each field is a constant variable, so
     * code that reads it gets the value copied in when that code is built. Changing a number here
     * without rebuilding every user leaves callers on the old value. The values only mean something
     * against the resource table packaged with them, so they should not be stored or sent anywhere
     * that outlives one build.
     */
    public static final class id {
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
        public static final int popup_message_link = 2131370034;
        public static final int popup_message_text = 2131370033;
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
        private id() {
        }
        // names the code uses that no piece held; ids pinned in public.xml
        public static final int action_email = 2131364648;
        public static final int action_email_dialog = 2131364649;
        public static final int action_option_1 = 2131364650;
        public static final int action_option_2 = 2131364651;
        public static final int action_phone = 2131364652;
        public static final int action_share_fb = 2131364653;
        public static final int action_share_other = 2131364654;
        public static final int action_share_twitter = 2131364655;
        public static final int additional_info_branding_accent_color = 2131364656;
        public static final int additional_info_branding_agent_name = 2131364657;
        public static final int additional_info_branding_agent_phone = 2131364658;
        public static final int additional_info_branding_agent_photo = 2131364659;
        public static final int additional_info_branding_agent_photo_frame = 2131364660;
        public static final int additional_info_branding_agent_realtor_logo = 2131364661;
        public static final int additional_info_branding_agent_realtor_prefix = 2131364662;
        public static final int additional_info_branding_agent_section = 2131364663;
        public static final int additional_info_branding_agent_separator = 2131364664;
        public static final int additional_info_branding_layout = 2131364665;
        public static final int additional_info_branding_office_name = 2131364666;
        public static final int additional_info_branding_office_phone = 2131364667;
        public static final int additional_info_branding_office_photo = 2131364668;
        public static final int additional_info_branding_office_photo_frame = 2131364669;
        public static final int additional_info_branding_office_section = 2131364670;
        public static final int advertiser_lead_call_button = 2131364671;
        public static final int advertiser_lead_or_text = 2131364672;
        public static final int advertiser_lead_send_button = 2131361968;
        public static final int bath_text_view = 2131364673;
        public static final int bed_text_view = 2131364674;
        public static final int btn_analytics_event_tracking = 2131364675;
        public static final int btn_analytics_view_dumps = 2131364676;
        public static final int btn_analytics_view_recent = 2131364677;
        public static final int btn_dump_analytics = 2131364678;
        public static final int btn_generate_gcm_ping = 2131364679;
        public static final int btn_generate_new_listing_notification = 2131364680;
        public static final int btn_generate_price_reduced_notification = 2131364681;
        public static final int btn_load_mock_data = 2131364682;
        public static final int btn_redisplay_notifications = 2131364683;
        public static final int btn_refresh_listing_data = 2131364684;
        public static final int btn_reset_notifications = 2131364685;
        public static final int business_card_data_container = 2131364686;
        public static final int business_card_extra_display_text = 2131364687;
        public static final int business_card_horizontal_rule = 2131364688;
        public static final int business_card_name = 2131364689;
        public static final int business_card_phone_number = 2131364690;
        public static final int business_card_picture = 2131364691;
        public static final int business_card_view = 2131364692;
        public static final int business_cards_placeholder = 2131364693;
        public static final int card_view_no_schools_header = 2131364694;
        public static final int categoryLayout = 2131364695;
        public static final int cb_beta_features = 2131364696;
        public static final int check_availability_bullet = 2131364697;
        public static final int check_availability_link = 2131364698;
        public static final int check_mortgage_rates_link = 2131364699;
        public static final int comment_field = 2131362329;
        public static final int community_photos = 2131364700;
        public static final int commute_time_image_button = 2131364701;
        public static final int commute_time_layout = 2131364702;
        public static final int cta_ask_question = 2131364703;
        public static final int custom_toolbar = 2131364704;
        public static final int data_table = 2131364705;
        public static final int date = 2131362422;
        public static final int description = 2131364706;
        public static final int description_section = 2131364707;
        public static final int details_root = 2131364708;
        public static final int details_scrollview = 2131364709;
        public static final int down_payment_with_fixed_rate = 2131364710;
        public static final int draw_fab = 2131364711;
        public static final int email_address_field = 2131362516;
        public static final int email_call_button_container = 2131364712;
        public static final int email_layout = 2131362527;
        public static final int expandable_text = 2131364713;
        public static final int first_name = 2131362611;
        public static final int first_name_layout = 2131362613;
        public static final int floor_plan_card_rows_root = 2131364714;
        public static final int floor_plan_content_root = 2131364715;
        public static final int floor_plan_name = 2131364716;
        public static final int get_a_lender = 2131364717;
        public static final int get_directions = 2131364718;
        public static final int get_pre_approved = 2131364719;
        public static final int get_quotes = 2131362690;
        public static final int header_tag_layout = 2131364720;
        public static final int hoa_fee = 2131364721;
        public static final int home = 2131364722;
        public static final int item_entry_content = 2131364723;
        public static final int item_entry_label = 2131364724;
        public static final int key_facts_left = 2131364725;
        public static final int key_facts_right = 2131364726;
        public static final int key_facts_title = 2131364727;
        public static final int last_name = 2131362883;
        public static final int last_name_layout = 2131362885;
        public static final int ldp_branding_accent_bar = 2131364728;
        public static final int ldp_branding_accent_frame = 2131364729;
        public static final int ldp_branding_agent_image = 2131364730;
        public static final int ldp_branding_agent_name = 2131364731;
        public static final int ldp_branding_name_spacer = 2131364732;
        public static final int ldp_branding_phone = 2131364733;
        public static final int ldp_branding_photo_frame = 2131364734;
        public static final int ldp_branding_photo_frame_color = 2131364735;
        public static final int ldp_branding_root = 2131364736;
        public static final int ldp_branding_slogan = 2131364737;
        public static final int ldp_map_view = 2131364738;
        public static final int ldp_pub_or_private_schools_card = 2131364739;
        public static final int ldp_to_ldp_homes_card_title = 2131364740;
        public static final int ldp_to_ldp_homes_pager = 2131364741;
        public static final int lead_form_email_content = 2131364742;
        public static final int lead_form_email_label = 2131364743;
        public static final int lead_form_name_container = 2131364744;
        public static final int lead_form_name_label = 2131364745;
        public static final int lead_form_phone_label = 2131364746;
        public static final int lead_form_subject_container = 2131364747;
        public static final int lead_form_subject_spinner = 2131364748;
        public static final int lead_form_subject_text = 2131364749;
        public static final int lead_form_title = 2131362962;
        public static final int listing_price = 2131364750;
        public static final int listing_provided_by_card_item_entry_holder_layout = 2131364751;
        public static final int listing_provided_by_card_item_entry_key = 2131364752;
        public static final int listing_provided_by_card_item_entry_value_holder = 2131364753;
        public static final int loading_schools_data = 2131364754;
        public static final int lot_size_or_pet_label_text_view = 2131364755;
        public static final int lot_size_or_pet_text_view = 2131364756;
        public static final int map_image_view = 2131364757;
        public static final int map_street_view_dir_buttons = 2131364758;
        public static final int map_view = 2131364759;
        public static final int marker_pager = 2131364760;
        public static final int monthly_mortgage_value = 2131364761;
        public static final int mortgage_view = 2131364762;
        public static final int moving_date = 2131363242;
        public static final int moving_date_icon = 2131364763;
        public static final int moving_date_layout = 2131363245;
        public static final int moving_date_tappable_area = 2131363246;
        public static final int moving_from = 2131363247;
        public static final int moving_from_layout = 2131363249;
        public static final int moving_size = 2131364764;
        public static final int moving_size_layout = 2131364765;
        public static final int my_location_fab = 2131364766;
        public static final int name = 2131363370;
        public static final int name_field = 2131363373;
        public static final int next_gen_lead_privacy_policy = 2131364767;
        public static final int office = 2131364768;
        public static final int open_house_date = 2131364769;
        public static final int open_house_day_time = 2131364770;
        public static final int open_house_holder_layout = 2131364771;
        public static final int open_house_icon = 2131364772;
        public static final int pager = 2131364773;
        public static final int pager_container = 2131364774;
        public static final int phone = 2131364775;
        public static final int phone_number = 2131363562;
        public static final int phone_number_layout = 2131364776;
        public static final int photo = 2131364777;
        public static final int photoViewPager = 2131364778;
        public static final int photo_index_indicator = 2131364779;
        public static final int presented_by_text_view = 2131364780;
        public static final int price = 2131363639;
        public static final int price_history_list = 2131364781;
        public static final int price_history_memo = 2131364782;
        public static final int price_history_sumamry = 2131364783;
        public static final int price_text_view = 2131364784;
        public static final int principle_interest = 2131364785;
        public static final int private_school_view = 2131364786;
        public static final int profile_items_container = 2131364787;
        public static final int progress = 2131364788;
        public static final int property_insurance = 2131364789;
        public static final int property_tax = 2131364790;
        public static final int property_type_text_view = 2131364791;
        public static final int public_school_name = 2131364792;
        public static final int public_school_view = 2131364793;
        public static final int rating_bar = 2131364794;
        public static final int rating_container = 2131364795;
        public static final int rating_count = 2131364796;
        public static final int request_more_details_button = 2131363819;
        public static final int rradio_btn_dev = 2131364797;
        public static final int rradio_btn_prod = 2131364798;
        public static final int rradio_btn_qa = 2131364799;
        public static final int schedule_private_showing = 2131364800;
        public static final int school_details = 2131364801;
        public static final int school_details_contact_info = 2131364802;
        public static final int school_details_distance_from_property = 2131364803;
        public static final int school_details_district_name = 2131364804;
        public static final int school_details_district_rating_value = 2131364805;
        public static final int school_details_grades = 2131364806;
        public static final int school_details_num_of_students = 2131364807;
        public static final int school_details_private_distance_from_property = 2131364808;
        public static final int school_details_private_school_grades = 2131364809;
        public static final int school_details_private_school_name = 2131364810;
        public static final int school_details_private_student_teacher_ratio = 2131364811;
        public static final int school_details_rating_value = 2131364812;
        public static final int school_details_schools = 2131364813;
        public static final int school_details_student_teacher_ratio = 2131364814;
        public static final int school_district_0 = 2131364815;
        public static final int school_district_1 = 2131364816;
        public static final int school_district_2 = 2131364817;
        public static final int school_district_name = 2131364818;
        public static final int school_district_view = 2131364819;
        public static final int school_name_0 = 2131364820;
        public static final int school_name_1 = 2131364821;
        public static final int school_name_2 = 2131364822;
        public static final int school_rating_0 = 2131364823;
        public static final int school_rating_1 = 2131364824;
        public static final int school_rating_2 = 2131364825;
        public static final int school_section = 2131364826;
        public static final int search_button = 2131364827;
        public static final int search_button_overlay = 2131364828;
        public static final int search_dialog_tab_indicator = 2131363961;
        public static final int search_editor_cancel_btn = 2131364829;
        public static final int search_editor_reset_btn = 2131363970;
        public static final int search_editor_row_age_of_home = 2131363971;
        public static final int search_editor_row_community_features = 2131363972;
        public static final int search_editor_row_days_since_listing_on_market_sale = 2131363973;
        public static final int search_editor_row_desc = 2131363974;
        public static final int search_editor_row_home_size = 2131363977;
        public static final int search_editor_row_lot_features = 2131363978;
        public static final int search_editor_row_lot_size = 2131363979;
        public static final int search_editor_row_pets = 2131363981;
        public static final int search_editor_row_property_feature_rent = 2131363982;
        public static final int search_editor_row_property_feature_sale = 2131363983;
        public static final int search_editor_row_property_status_view_rent = 2131363984;
        public static final int search_editor_row_property_status_view_sale = 2131364830;
        public static final int search_editor_row_property_type_rent = 2131363987;
        public static final int search_editor_row_property_type_sale = 2131363988;
        public static final int search_editor_row_radius = 2131363989;
        public static final int search_editor_row_title = 2131363992;
        public static final int search_editor_tab_bath_options = 2131363999;
        public static final int search_editor_tab_bed_options = 2131364000;
        public static final int search_editor_tab_fragment_rows = 2131364003;
        public static final int search_editor_tab_listing_id = 2131364009;
        public static final int search_editor_tab_location = 2131364010;
        public static final int search_editor_tab_location_error = 2131364012;
        public static final int search_editor_tab_max_price = 2131364016;
        public static final int search_editor_tab_max_price_error = 2131364017;
        public static final int search_editor_tab_min_price = 2131364018;
        public static final int search_editor_tab_min_price_error = 2131364019;
        public static final int search_editor_tab_mls_id = 2131364020;
        public static final int search_editor_tab_plan_id = 2131364023;
        public static final int search_editor_tab_property_id = 2131364027;
        public static final int search_editor_tab_rental_listing_id = 2131364028;
        public static final int search_editor_tab_rental_property_id = 2131364029;
        public static final int search_editor_toolbar = 2131364038;
        public static final int search_editor_view_pager = 2131364040;
        public static final int search_editor_view_results_btn = 2131364041;
        public static final int search_editor_view_results_progress_bar = 2131364042;
        public static final int search_this_district = 2131364831;
        public static final int select_credit_range = 2131364832;
        public static final int separator = 2131364833;
        public static final int sketch_view = 2131364834;
        public static final int skip = 2131364835;
        public static final int sliding_layout = 2131364836;
        public static final int source = 2131364837;
        public static final int sqft_text_view = 2131364838;
        public static final int street_view = 2131364839;
        public static final int summary_detail_seperator = 2131364840;
        public static final int tax_history_list = 2131364841;
        public static final int tax_history_memo = 2131364842;
        public static final int tax_paid = 2131364843;
        public static final int tax_year = 2131364844;
        public static final int textViewDetailsSubtitle = 2131364845;
        public static final int textViewDetailsTitle = 2131364846;
        public static final int textview_category = 2131364847;
        public static final int textview_grades = 2131364848;
        public static final int textview_name = 2131364849;
        public static final int textview_range = 2131364850;
        public static final int toggleFilterOffMarket = 2131364851;
        public static final int toggleFilterPrivateSchool = 2131364852;
        public static final int toggleFilterPublicElementarySchool = 2131364853;
        public static final int toggleFilterPublicHighSchool = 2131364854;
        public static final int toggleFilterPublicMiddleSchool = 2131364855;
        public static final int toggleFilterRecentlySold = 2131364856;
        public static final int toggleFilterSchoolDistrict = 2131364857;
        public static final int toolbar = 2131364407;
        public static final int total_assessment = 2131364858;
        public static final int tv_device_info = 2131364859;
        public static final int unmappable_listing_message = 2131364860;
        public static final int uri_button = 2131364861;
        public static final int value_change_percentage = 2131364862;
        public static final int veteran_united = 2131364863;
        public static final int view_floor_plan_link = 2131364864;
        public static final int view_more_link = 2131364865;
        public static final int view_nearby_homes = 2131364866;
        public static final int visit_advertiser_profile = 2131364867;
    }

    /**
     * These fields are resource ids, not the lengths or counts themselves. Read the actual value with
     * Resources.getInteger.
     */
    public static final class integer {
        public static final int field_default_max_length = 2131427337;
        public static final int name_field_max_length = 2131427409;
        public static final int phone_no_max_length = 2131427410;
        public static final int share_selector_bottom_sheet_columns = 2131427414;
        public static final int view_animation_duration = 2131427417;
        public static final int zip_code_max_length = 2131427418;

        private integer() {
        }
    }

    /**
     * These are identifiers of layout files, for use with inflate or setContentView. Each id names one
     * layout, but the file actually loaded can vary with device configuration, so one id may yield
     * different view trees.
     */
    public static final class layout {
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
        public static final int popup_message = 2131565361;
        public static final int popup_message_uplift = 2131565362;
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

        private layout() {
        }
        // names the code uses that no piece held; ids pinned in public.xml
        public static final int agent_offline_quote = 2131558974;
        public static final int bullet_point_layout = 2131558975;
        public static final int business_card_view = 2131558976;
        public static final int dialog_environment_settings = 2131558977;
        public static final int dialog_search_results_additional_properties = 2131558978;
        public static final int dialog_search_results_schools = 2131558979;
        public static final int floor_plan_activity = 2131558980;
        public static final int full_screen_gallery_activity = 2131558981;
        public static final int ldp_community_overview_card = 2131558982;
        public static final int ldp_cost_of_ownership_section = 2131558983;
        public static final int ldp_floor_plan_row = 2131558984;
        public static final int ldp_floor_plans_card = 2131558985;
        public static final int ldp_full_details = 2131558986;
        public static final int ldp_horizontal_rules = 2131558987;
        public static final int ldp_lead_form_section = 2131558988;
        public static final int ldp_listing_provided_by_card = 2131558989;
        public static final int ldp_listing_provided_by_card_item_entry = 2131558990;
        public static final int ldp_listing_provided_by_uri_button = 2131558991;
        public static final int ldp_map_card = 2131558992;
        public static final int ldp_moving_prompt = 2131558993;
        public static final int ldp_open_houses_section = 2131558994;
        public static final int ldp_price_history_item_entry = 2131558995;
        public static final int ldp_price_history_items_header = 2131558996;
        public static final int ldp_property_price_history_section = 2131558997;
        public static final int ldp_recipient_layout = 2131558998;
        public static final int ldp_school_district_row = 2131558999;
        public static final int ldp_schools_card = 2131559000;
        public static final int ldp_schools_private_list_row = 2131559001;
        public static final int ldp_schools_public_list_row = 2131559002;
        public static final int ldp_section_header = 2131559003;
        public static final int ldp_section_separator = 2131559004;
        public static final int ldp_tax_history_card = 2131559005;
        public static final int ldp_tax_history_card_items_header = 2131559006;
        public static final int ldp_tax_hitory_card_item_entry = 2131559007;
        public static final int ldp_tcpa_horizontal_rule = 2131559008;
        public static final int ldp_to_ldp_homes_card = 2131559009;
        public static final int ldp_top_area = 2131559010;
        public static final int listing_provided_by_card_item_entry_value_text = 2131559011;
        public static final int next_gen_business_card_view = 2131559012;
        public static final int open_house_view = 2131559013;
        public static final int real_estate_ldp_to_ldp_listing_view_card_large_tile = 2131559014;
        public static final int real_estate_ldp_to_ldp_listing_view_card_small_tile = 2131559015;
        public static final int rental_floor_plan_list_activity = 2131559016;
        public static final int schools_detailed_fragment = 2131559017;
        public static final int search_editor_fragment = 2131559018;
        public static final int search_editor_row = 2131559019;
        public static final int search_editor_tab_fragment_id = 2131558912;
        public static final int search_editor_tab_fragment_selector = 2131558913;
        public static final int search_results_map = 2131559020;
        public static final int spinner_reverse_text_item = 2131559021;
        public static final int two_column_details_card = 2131559022;
    }

    /**
     * This is a menu resource id for MenuInflater.inflate, not a menu item id.
     */
    public static final class menu {
        public static final int menu_my_listings_relv = 2131689479;

        private menu() {
        }
        // names the code uses that no piece held; ids pinned in public.xml
        public static final int ldp_menu_share_items = 2131689485;
    }

    /**
     * These are icon ids, and the platform picks the density-specific bitmap at runtime.
     */
    public static final class mipmap {
        public static final int app_icon = 2131755008;
        public static final int appboy_icon = 2131755009;
        public static final int ic_launcher = 2131755010;
        public static final int ic_launcher_round = 2131755011;

        private mipmap() {
        }
    }

    /**
     * Holds only resource identifiers for plural strings. The count that selects the singular or
     * plural form is supplied separately at lookup time.
     */
    public static final class plurals {
        public static final int ldp_days_on_market_plural = 2131820549;
        public static final int ldp_floor_plan_plans = 2131820552;
        public static final int ldp_hours_on_market_plural = 2131820553;
        public static final int ldp_key_facts_garage_plural = 2131820555;
        public static final int ldp_last_updated_hours_ago_plural = 2131820556;
        public static final int ldp_last_updated_min_ago_plural = 2131820557;
        public static final int ldp_last_updated_plural = 2131820558;
        public static final int ldp_listing_abbr_bath_pluralization = 2131820559;
        public static final int ldp_listing_abbr_bed_pluralization = 2131820560;
        public static final int ldp_minutes_on_market_plural = 2131820562;
        public static final int results = 2131820587;
        public static final int srp_bath_pluralization = 2131820592;
        public static final int srp_bed_pluralization = 2131820593;

        /**
         * Private so the class is never instantiated; it only carries constants.
         */
        private plurals() {
        }
        // names the code uses that no piece held; ids pinned in public.xml
        public static final int last_update_days = 2131820603;
        public static final int last_update_hours = 2131820604;
        public static final int last_update_minutes = 2131820605;
        public static final int last_update_seconds = 2131820606;
        public static final int time_on_market_plurals_day = 2131820607;
        public static final int time_on_market_plurals_hour = 2131820608;
        public static final int time_on_market_plurals_minute = 2131820609;
        public static final int time_on_market_plurals_second = 2131820610;
    }

    /**
     * Each constant is an Android string resource ID. Pass it to Context.getString or
     * Resources.getString instead of using the number as data. Every field is a static final int set
     * from a literal, so javac copies the value into each class that reads it. Changing a number here
     * therefore reaches other classes only after they are recompiled. The values must match the
     * resource table packaged with the app. If a value points at another entry, lookups return the
     * wrong text; if it points at no entry, Resources.NotFoundException is thrown.
     */
    public static final class string {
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
    	private string() {}
        // names the code uses that no piece held; ids pinned in public.xml
        public static final int absent_location = 2131955836;
        public static final int account_setting_duplicate_email = 2131955837;
        public static final int action_email = 2131955838;
        public static final int action_request_info = 2131955839;
        public static final int add_business_name = 2131955840;
        public static final int address_unknown = 2131955841;
        public static final int age_of_home = 2131951915;
        public static final int badge_string_specials = 2131955842;
        public static final int by_sending_request_you_agree = 2131955843;
        public static final int cats = 2131955844;
        public static final int cats_and_dogs = 2131955845;
        public static final int coBrokerSendSuccessText1 = 2131955846;
        public static final int co_broker_sent_success_title = 2131955847;
        public static final int community_features = 2131952432;
        public static final int commute_time_failed_to_launch_message_body = 2131955848;
        public static final int commute_time_failed_to_launch_title = 2131955849;
        public static final int contact_for_more_info = 2131955850;
        public static final int contact_picker_missing = 2131955851;
        public static final int contact_picker_missing_error = 2131955852;
        public static final int days_since_listing_on_market = 2131952540;
        public static final int dialog_search_too_big = 2131955853;
        public static final int dialog_search_too_big_message = 2131955854;
        public static final int dogs = 2131955855;
        public static final int download_maps = 2131955856;
        public static final int environment = 2131952759;
        public static final int environment_changed = 2131955857;
        public static final int error_dialog_cannot_find_message_body = 2131955858;
        public static final int error_dialog_cannot_find_title = 2131955859;
        public static final int fact_listedby = 2131955860;
        public static final int fact_template_yearbuilt = 2131955861;
        public static final int floorplan = 2131955862;
        public static final int forgot_dialog_failure_message = 2131955863;
        public static final int forgot_dialog_failure_title = 2131955864;
        public static final int forgot_dialog_success_message = 2131955865;
        public static final int forgot_dialog_success_title = 2131955866;
        public static final int full_name = 2131952947;
        public static final int gcm_defaultSenderId = 2131952957;
        public static final int get_quotes = 2131952969;
        public static final int home = 2131955867;
        public static final int home_features = 2131953031;
        public static final int home_size = 2131953037;
        public static final int homes_in_this_area = 2131955868;
        public static final int increase_search_area = 2131955869;
        public static final int install_maps = 2131955870;
        public static final int interested_in_this_rental = 2131955871;
        public static final int invalid_email = 2131955872;
        public static final int invalid_first_and_last_name = 2131955873;
        public static final int invalid_phone = 2131955874;
        public static final int ldp_school_details_grade_text_no_data = 2131955875;
        public static final int leadform_invalid_input = 2131955876;
        public static final int listing_agent = 2131955877;
        public static final int listing_agent_s = 2131955878;
        public static final int listing_info_additional = 2131955879;
        public static final int location = 2131953451;
        public static final int log_out_warning = 2131955880;
        public static final int lot_features = 2131953479;
        public static final int lot_size = 2131953481;
        public static final int message_out_of_range = 2131955881;
        public static final int mlsid = 2131955882;
        public static final int moving_date_after_valid_range = 2131955883;
        public static final int moving_date_before_valid_range = 2131955884;
        public static final int na_text = 2131955885;
        public static final int name_required = 2131955886;
        public static final int neighborhood = 2131955887;
        public static final int next_gen_message_subject = 2131955888;
        public static final int omniture_src_value = 2131955889;
        public static final int optional = 2131954167;
        public static final int optional_email = 2131955890;
        public static final int optional_name = 2131955891;
        public static final int pager = 2131955892;
        public static final int pet_policy_label = 2131955893;
        public static final int phone_mandatory = 2131955894;
        public static final int phone_optional = 2131955895;
        public static final int phone_permission_dialog_message = 2131955896;
        public static final int pref_env_app_store_key = 2131955897;
        public static final int price_drop_prev_list_price = 2131955898;
        public static final int price_drop_set_exact_value = 2131955899;
        public static final int price_per_sqft = 2131955900;
        public static final int property_status = 2131955901;
        public static final int property_status_view = 2131954370;
        public static final int ratings_reviews = 2131955902;
        public static final int react_invalid_phone_number = 2131955903;
        public static final int react_invalid_zip = 2131955904;
        public static final int react_lead_forms_failure_title = 2131955905;
        public static final int react_mortgage_value_request = 2131955906;
        public static final int react_moving_date_max_error = 2131955907;
        public static final int react_moving_date_min_error = 2131955908;
        public static final int react_please_enter_first_name = 2131955909;
        public static final int react_please_enter_last_name = 2131955910;
        public static final int react_please_enter_valid_email_address = 2131955911;
        public static final int react_something_went_wrong = 2131955912;
        public static final int register_fail = 2131955913;
        public static final int registration_complete_message = 2131955914;
        public static final int registration_complete_title = 2131955915;
        public static final int registration_duplicate_email_title = 2131955916;
        public static final int registration_error_title = 2131955917;
        public static final int rental_features = 2131954720;
        public static final int request_more_details = 2131954806;
        public static final int school_card_title_uplift = 2131955918;
        public static final int search_editor_tab_buy = 2131955060;
        public static final int search_editor_tab_mls_id = 2131955062;
        public static final int search_editor_tab_rent = 2131955066;
        public static final int search_editor_tab_sold = 2131955069;
        public static final int select_num_mock_notifications = 2131955919;
        public static final int services_lead_comfirmation = 2131955920;
        public static final int show_listing_on_market_up_to = 2131955364;
        public static final int snippet_053 = 2131955921;
        public static final int splitter_serparator = 2131955922;
        public static final int status_map_search = 2131955923;
        public static final int subject = 2131955488;
        public static final int tell_me_more_about_this_property = 2131955924;
        public static final int test_notification_content = 2131955925;
        public static final int thanks_for_contacting_the_advertiser = 2131955926;
        public static final int title_error_info = 2131955927;
        public static final int title_out_of_range = 2131955928;
        public static final int try_again = 2131955929;
        public static final int update_button = 2131955930;
        public static final int view_num_results = 2131955768;
        public static final int view_results = 2131955772;
        public static final int work = 2131955931;
    }

    /**
     * Holds only style identifiers. Each field is a compile-time int constant, so Java copies its
     * value into every class that references it, and changing a value means recompiling those classes.
     */
    public static final class style {
        /**
         * Fields are sorted by character code, so every capitalized name comes before every lowercase
         * one. New names should be placed to keep that order.
         */
        public static final int ActionMenuButtonStyle = 2132017153;
        public static final int ActionOverflowButtonStyle = 2132017154;
        public static final int AlertDialogDescriptionStyle = 2132017159;
        public static final int AlertDialogTitleStyle = 2132017160;
        /**
         * Identifiers are not contiguous: the previous value is 2132017160 and this one is 2132017452.
         * Never derive one identifier from another by arithmetic.
         */
        public static final int BaseCustomThemeLight = 2132017452;
        public static final int BaseDialog = 2132017453;
        public static final int BottomSheetDialog = 2132017455;
        public static final int BottomSheetLayout = 2132017456;
        public static final int Button = 2132017617;
        public static final int CustomThemeLight = 2132017622;
        public static final int Dialog = 2132017626;
        public static final int DialogAnimation = 2132017627;
        public static final int DialogTealAccent = 2132017629;
        public static final int DrawerArrowToggle = 2132017631;
        public static final int FeedbackEditText = 2132017638;
        public static final int FeedbackEditText_ErrorText = 2132017639;
        public static final int FeedbackEditText_HintText = 2132017640;
        public static final int FeedbackEditText_HintText_Error = 2132017641;
        public static final int ImageButton = 2132017645;
        public static final int LdpButtonWithoutPadding = 2132017646;
        public static final int LdpRedStrokeMaterialButton = 2132017651;
        public static final int ListingListCtaButton = 2132017657;
        public static final int LoginTextInputLayoutStyle = 2132017658;
        public static final int MaterialBaseMaterialAlertDialog = 2132017680;
        public static final int MightAlsoLikeCheckBoxListTheme = 2132017702;
        public static final int MightAlsoLikeCheckBoxTheme = 2132017703;
        public static final int MightAlsoLikeToolBarStyle = 2132017704;
        public static final int MortgageCalculatorTheme = 2132017710;
        public static final int MyListingsRoundedCornersCardViewStyle = 2132017713;
        public static final int MyListingsRoundedCornersShapeAppearanceBottomSheetDialog = 2132017714;
        public static final int NegativeButtonStyle = 2132017715;
        public static final int OnBoardingTabTextAppearance = 2132017717;
        public static final int PositiveButtonStyle = 2132017742;
        public static final int RealtorCustomThemeLight = 2132017755;
        public static final int RealtorCustomThemeLight_FullScreen = 2132017756;
        public static final int RealtorDark = 2132017757;
        public static final int RealtorDialog = 2132017758;
        public static final int RealtorLight = 2132017759;
        public static final int RealtorTabPageIndicator = 2132017761;
        public static final int RealtorTabPageIndicator_Text = 2132017762;
        public static final int SchoolDetailsTheme = 2132017787;
        public static final int SelectableCardButton = 2132017791;
        public static final int SelectorDialogDescriptionText = 2132017792;
        public static final int SelectorDialogTitleText = 2132017793;
        public static final int SimilarHomeCardView = 2132017859;
        public static final int SimilarHomeCardViewUplift = 2132017860;
        public static final int SwitchButton = 2132017866;
        public static final int SwitchButtonUplift = 2132017867;
        public static final int TextInputLayout = 2132018002;
        public static final int Theme_Transparent = 2132018112;
        public static final int ToggleButton = 2132018230;
        public static final int VeteranUnitedDialog = 2132018237;
        /**
         * This is the first lowercase name. Values continue to rise here but still skip, from
         * 2132018237 above to 2132018634.
         */
        public static final int accounts_section_text = 2132018634;
        public static final int additional_info_uri_button = 2132018635;
        public static final int agent_feature_title = 2132018636;
        public static final int animations = 2132018641;
        public static final int animations_drop_down_menu = 2132018642;
        public static final int appbar_layout = 2132018644;
        public static final int auto_group_sra_footer = 2132018655;
        public static final int auto_group_sra_header = 2132018656;
        public static final int auto_group_sra_text_style = 2132018657;
        public static final int block = 2132018658;
        public static final int body_2 = 2132018663;
        public static final int body_2sb = 2132018666;
        public static final int bottom_sheet_rounded = 2132018670;
        public static final int bottom_toolbar = 2132018672;
        public static final int business_card_extra_display_text = 2132018673;
        public static final int business_card_phone = 2132018674;
        public static final int business_card_photo = 2132018675;
        public static final int button = 2132018676;
        /**
         * Declaration order follows the name, not the value. This field holds 2132018683, but the
         * three fields below it hold 2132018677 to 2132018682, so field order can't be used to sort or
         * look up by value.
         */
        public static final int button_clear_container = 2132018683;
        /**
         * With the entries just below, this runs from 2132018677 to 2132018682 in one unbroken
         * sequence, even though it is declared after a larger value.
         */
        public static final int button_defaultInToolbar = 2132018677;
        public static final int button_defaultInToolbar_twoInARow = 2132018678;
        public static final int button_ldpDefaultButton = 2132018679;
        public static final int button_ldpDefaultButton_smaller = 2132018680;
        public static final int button_ldpDefaultButton_smaller_noborder = 2132018681;
        public static final int button_menu = 2132018682;
        public static final int button_white_bg_red_border = 2132018688;
        public static final int button_white_bg_white_border = 2132018689;
        public static final int card_building_highlight_description = 2132018699;
        public static final int card_building_highlight_header = 2132018700;
        public static final int card_building_highlight_item = 2132018701;
        public static final int card_item_divider = 2132018704;
        public static final int card_item_layout = 2132018706;
        public static final int card_item_layout_uplift = 2132018707;
        public static final int card_item_subtitle_text = 2132018708;
        public static final int card_item_title_text = 2132018710;
        public static final int card_map_button = 2132018713;
        public static final int card_map_button_uplift = 2132018714;
        public static final int card_table_row = 2132018715;
        public static final int card_table_row_header = 2132018716;
        public static final int card_view_linear_layout = 2132018717;
        public static final int card_view_section_body_gridview = 2132018718;
        public static final int card_view_section_body_textview = 2132018719;
        public static final int card_view_section_header = 2132018720;
        public static final int card_view_section_header_uplift = 2132018721;
        public static final int card_view_section_link = 2132018722;
        public static final int card_view_title = 2132018723;
        public static final int check_box = 2132018724;
        public static final int check_box_app_theme = 2132018725;
        public static final int circular_progressbar = 2132018727;
        public static final int client_name = 2132018728;
        public static final int co_buyer_top_header_text = 2132018729;
        public static final int dark_bold_header = 2132018739;
        public static final int dark_toast_fade = 2132018740;
        public static final int dialog_lead_form_label = 2132018744;
        public static final int disconnect = 2132018745;
        public static final int drawer_layout = 2132018747;
        public static final int drop_down_menu = 2132018748;
        public static final int drop_down_menu_title = 2132018749;
        public static final int email_form_label = 2132018752;
        public static final int estimated_monthly_style = 2132018753;
        public static final int estimated_monthly_style_icon = 2132018754;
        public static final int favorite_image_button = 2132018761;
        public static final int fill = 2132018762;
        public static final int fill_dialog = 2132018763;
        public static final int fit_system_windows = 2132018765;
        public static final int flat_button = 2132018766;
        public static final int floor_plan_subtitle_v2 = 2132018770;
        public static final int floor_plan_title_v2 = 2132018772;
        public static final int got_it_btn = 2132018776;
        public static final int header_bar = 2132018777;
        public static final int header_main_text = 2132018778;
        public static final int header_secondary_text = 2132018779;
        public static final int header_small_normal_text = 2132018780;
        public static final int header_small_text = 2132018781;
        public static final int header_text = 2132018782;
        public static final int heat_map_colour = 2132018790;
        public static final int help_text = 2132018791;
        public static final int home_values_table_screen = 2132018800;
        public static final int horizontal_separator = 2132018801;
        public static final int horizontal_separator_uplift = 2132018802;
        public static final int icon_text_view = 2132018803;
        public static final int inner_command = 2132018804;
        public static final int ldp_bottom_toolbar = 2132018805;
        public static final int ldp_bottom_toolbar_button = 2132018806;
        public static final int ldp_card_view = 2132018807;
        public static final int ldp_cost_of_ownership_row_amount = 2132018808;
        public static final int ldp_cost_of_ownership_swatch = 2132018809;
        public static final int ldp_details_bullet_point = 2132018810;
        public static final int ldp_details_fullscreen_root = 2132018811;
        public static final int ldp_key_info_block = 2132018812;
        public static final int ldp_key_info_text = 2132018813;
        public static final int ldp_key_info_value = 2132018814;
        public static final int ldp_mal_list_view_card = 2132018815;
        public static final int ldp_mortgage_price = 2132018816;
        public static final int ldp_neighbourhood_median_listing_price = 2132018817;
        public static final int ldp_neighbourhood_vertical_separator = 2132018818;
        public static final int ldp_price_changed = 2132018819;
        public static final int ldp_tab = 2132018824;
        public static final int ldp_top_area_col = 2132018825;
        public static final int ldp_top_area_vertical_separator = 2132018826;
        public static final int ldp_top_text_value = 2132018827;
        public static final int lead_form_tab = 2132018837;
        public static final int lead_form_tab_weighted = 2132018838;
        public static final int left_aligned_flat_button = 2132018840;
        public static final int list_section_body = 2132018841;
        public static final int list_section_header = 2132018842;
        public static final int list_section_header_asHat = 2132018843;
        public static final int listing_provided_by_card_item_entry = 2132018844;
        public static final int listing_provided_by_card_item_entry_key_text = 2132018845;
        public static final int listing_provided_by_card_item_entry_key_value = 2132018846;
        public static final int listing_provided_by_card_item_entry_key_value_uplift = 2132018847;
        public static final int map_bubble_icon = 2132018852;
        public static final int map_bubble_jtom_title = 2132018853;
        public static final int map_bubble_jtom_title_devider = 2132018854;
        public static final int map_bubble_school_action = 2132018855;
        public static final int map_bubble_school_action_button = 2132018856;
        public static final int map_bubble_school_rating = 2132018857;
        public static final int map_bubble_single_line_text = 2132018858;
        public static final int map_bubble_single_line_text_size_m = 2132018859;
        public static final int map_bubble_single_line_text_size_m_bold = 2132018860;
        public static final int map_bubble_single_line_text_size_m_bold_command = 2132018861;
        public static final int map_bubble_single_line_text_size_xs = 2132018862;
        public static final int map_bubble_single_line_text_size_xxl = 2132018863;
        public static final int map_bubble_single_line_text_size_xxs = 2132018864;
        public static final int map_button_image = 2132018865;
        public static final int map_button_image_devider = 2132018866;
        public static final int map_button_image_devider_1 = 2132018867;
        public static final int map_button_image_devider_2 = 2132018868;
        public static final int map_card_pager_multi_line_text = 2132018870;
        public static final int map_layers_dialog_checked_text_item = 2132018872;
        public static final int map_layers_dialog_section_header = 2132018873;
        public static final int memo_header = 2132018876;
        public static final int memo_paragraph = 2132018877;
        public static final int memo_paragraph_withPadding = 2132018878;
        public static final int memo_paragraph_withPadding_centered = 2132018879;
        public static final int menu_drawer_content = 2132018880;
        public static final int menu_item = 2132018881;
        public static final int menu_item_badge = 2132018882;
        public static final int menu_item_badge_loading_indicator = 2132018883;
        public static final int menu_item_icon = 2132018884;
        public static final int menu_item_title = 2132018887;
        public static final int menu_item_top_header_logo = 2132018889;
        public static final int menu_item_top_header_text = 2132018890;
        public static final int menu_row_item = 2132018891;
        public static final int menu_section_header_divider = 2132018892;
        public static final int mortgage_card_desc_main_text = 2132018894;
        public static final int mortgage_card_desc_sub_text = 2132018895;
        public static final int mortgage_card_desc_title_text = 2132018896;
        public static final int mortgage_card_fees_price_uplift = 2132018897;
        public static final int mortgage_card_fees_title_uplift = 2132018898;
        public static final int my_real_estate_list_section_header = 2132018905;
        public static final int no_longer_connected = 2132018907;
        public static final int no_recently_viewed_listings_text = 2132018908;
        public static final int no_suggested_requested_client = 2132018909;
        public static final int noise_mini_card_view = 2132018911;
        public static final int notification_event_content = 2132018912;
        public static final int notification_title = 2132018916;
        public static final int open_house_icon = 2132018917;
        public static final int open_house_separator = 2132018918;
        public static final int photo_swipe_tooltip = 2132018922;
        public static final int popup_fade = 2132019921;
        public static final int price_reduced_style = 2132018925;
        public static final int primary_button = 2132018926;
        public static final int property_price_text_style = 2132018927;
        public static final int public_school_card_view_section_header = 2132018928;
        public static final int radio_list_icon = 2132018942;
        public static final int radio_list_row = 2132018943;
        public static final int real_estate_count = 2132018944;
        public static final int right_side_checkbox = 2132018947;
        public static final int school_disclaimer_style = 2132018952;
        public static final int school_view_card_content_uplift = 2132018966;
        public static final int school_view_card_view = 2132018967;
        public static final int school_view_card_view_uplift = 2132018968;
        public static final int search_criteria_row = 2132018971;
        public static final int search_list_checkbox = 2132018972;
        public static final int search_panel_card_view = 2132018973;
        public static final int search_panel_item_card_view = 2132018974;
        public static final int search_panel_item_card_view_uplift = 2132018975;
        public static final int search_toolbar = 2132018977;
        public static final int search_toolbar_card_view = 2132018978;
        public static final int secondary_button = 2132018979;
        public static final int section_header_text = 2132018980;
        public static final int section_header_underline = 2132018981;
        public static final int seek_bar_scale_spacer = 2132018982;
        public static final int separator_line = 2132018983;
        public static final int separator_line_dark = 2132018984;
        public static final int separator_line_dark_for_actionbar_bottom = 2132018985;
        public static final int separator_line_lighter = 2132018986;
        public static final int separator_line_vertical = 2132018988;
        public static final int separator_line_vertical_lighter = 2132018989;
        public static final int settings_list_item = 2132018990;
        public static final int settings_list_item_checkbox = 2132018992;
        public static final int settings_list_item_no_padding = 2132018993;
        /**
         * Also out of numeric order: 2132018991 is declared after 2132018992 and 2132018993.
         */
        public static final int settings_list_item_one_row_checkbox = 2132018991;
        public static final int settings_list_item_text = 2132018994;
        public static final int settings_list_item_text_command = 2132018995;
        public static final int settings_list_item_text_label = 2132018996;
        public static final int settting_list_item_emailInput = 2132018997;
        public static final int share_image_button = 2132018999;
        public static final int similar_home_card_view = 2132019002;
        public static final int source_public_records = 2132019006;
        public static final int spinner_popup_style = 2132019007;
        public static final int srp_actionbar_item_radiogroup = 2132019008;
        public static final int srp_card_view = 2132019009;
        public static final int srp_cell_summary_section = 2132019010;
        public static final int srp_cell_summary_section_row = 2132019011;
        public static final int srp_cell_summary_section_row_open_house = 2132019012;
        public static final int srp_header_bar = 2132019014;
        public static final int srp_map_appbar_layout = 2132019015;
        public static final int srp_map_search_appbar_layout = 2132019018;
        public static final int srp_map_search_editable_text = 2132019019;
        public static final int srp_stock_toolbar = 2132019021;
        public static final int status_badge_text_three_second_view = 2132019023;
        public static final int stock_toolbar = 2132019024;
        public static final int suggested_requested_client = 2132019025;
        public static final int switch_text = 2132019026;
        public static final int table = 2132019027;
        public static final int table_cell = 2132019028;
        public static final int table_cell_header = 2132019029;
        public static final int table_cell_header_rightAlign = 2132019030;
        public static final int table_cell_rightAlign = 2132019031;
        public static final int table_cell_strong = 2132019032;
        public static final int table_column = 2132019033;
        public static final int table_column_header = 2132019034;
        public static final int table_column_header_uplift = 2132019035;
        public static final int table_row = 2132019036;
        public static final int table_row_header = 2132019037;
        public static final int table_row_noPadding = 2132019038;
        public static final int tertiary_button = 2132019039;
        public static final int tip_dot = 2132019044;
        public static final int toolbar = 2132019045;
        public static final int toolbar_item = 2132019047;
        public static final int tooltip_animation = 2132019048;
        public static final int tooltip_box = 2132019049;
        public static final int tooltip_box_wrapper_layout = 2132019050;
        public static final int tooltip_text_style = 2132019052;
        public static final int tooltip_title_text_size = 2132019053;
        public static final int tour_text_style = 2132019055;
        public static final int vertical_bar = 2132019058;
        public static final int vertical_divider_black = 2132019059;
        public static final int vertical_divider_white = 2132019060;
        public static final int vertical_separator = 2132019061;
        public static final int widget_arrow = 2132019063;
        public static final int wrap = 2132019064;

        /**
         * Private so the class is never instantiated; it only carries constants.
         */
        private style() {
        }
        // names the code uses that no piece held; ids pinned in public.xml
        public static final int FullScreenDialogStyle = 2132019065;
        public static final int Theme_Realtor_Light_NoActionBar_TranslucentDecor = 2132019066;
    }

    /**
     * Each int[] lists attribute identifiers, and each int constant is a position in one of those
     * arrays. A constant is only meaningful for its own array. Reordering an array without renumbering
     * its positions reads the wrong attribute.
     */
    public static final class styleable {
        /**
         * The array is final but its contents are not, so callers must treat it as read-only. A write
         * would change what every later reader of this array gets.
         */
        public static final int[] ClearableEditText;
        /**
         * The array has one entry, so 0 is the only valid position.
         */
        public static final int ClearableEditText_drawable = 0;
        public static final int[] PropertyStatusBadge;
        /**
         * Positions 0 and 1 match the two entries of the array assigned in the static block.
         */
        public static final int PropertyStatusBadge_border_corner_radius_dp = 0;
        public static final int PropertyStatusBadge_border_stroke_width_dp = 1;
        /**
         * The array has 46 entries, so valid positions run from 0 through 45.
         */
        public static final int[] RangeSeekBar;
        public static final int RangeSeekBar_rsb_gravity = 0;
        public static final int RangeSeekBar_rsb_indicator_arrow_size = 1;
        public static final int RangeSeekBar_rsb_indicator_background_color = 2;
        public static final int RangeSeekBar_rsb_indicator_drawable = 3;
        public static final int RangeSeekBar_rsb_indicator_height = 4;
        public static final int RangeSeekBar_rsb_indicator_margin = 5;
        public static final int RangeSeekBar_rsb_indicator_padding_bottom = 6;
        public static final int RangeSeekBar_rsb_indicator_padding_left = 7;
        public static final int RangeSeekBar_rsb_indicator_padding_right = 8;
        public static final int RangeSeekBar_rsb_indicator_padding_top = 9;
        public static final int RangeSeekBar_rsb_indicator_radius = 10;
        public static final int RangeSeekBar_rsb_indicator_show_mode = 11;
        public static final int RangeSeekBar_rsb_indicator_text_color = 12;
        public static final int RangeSeekBar_rsb_indicator_text_size = 13;
        public static final int RangeSeekBar_rsb_indicator_width = 14;
        public static final int RangeSeekBar_rsb_max = 15;
        public static final int RangeSeekBar_rsb_min = 16;
        public static final int RangeSeekBar_rsb_min_interval = 17;
        public static final int RangeSeekBar_rsb_mode = 18;
        public static final int RangeSeekBar_rsb_progress_color = 19;
        public static final int RangeSeekBar_rsb_progress_default_color = 20;
        public static final int RangeSeekBar_rsb_progress_drawable = 21;
        public static final int RangeSeekBar_rsb_progress_drawable_default = 22;
        public static final int RangeSeekBar_rsb_progress_height = 23;
        public static final int RangeSeekBar_rsb_progress_radius = 24;
        public static final int RangeSeekBar_rsb_step_auto_bonding = 25;
        public static final int RangeSeekBar_rsb_step_color = 26;
        public static final int RangeSeekBar_rsb_step_drawable = 27;
        public static final int RangeSeekBar_rsb_step_height = 28;
        public static final int RangeSeekBar_rsb_step_radius = 29;
        public static final int RangeSeekBar_rsb_step_width = 30;
        public static final int RangeSeekBar_rsb_steps = 31;
        public static final int RangeSeekBar_rsb_thumb_drawable = 32;
        public static final int RangeSeekBar_rsb_thumb_height = 33;
        public static final int RangeSeekBar_rsb_thumb_inactivated_drawable = 34;
        public static final int RangeSeekBar_rsb_thumb_scale_ratio = 35;
        /**
         * Position 36 of the 46 entries.
         */
        public static final int RangeSeekBar_rsb_thumb_width = 36;
        public static final int RangeSeekBar_rsb_tick_mark_gravity = 37;
        public static final int RangeSeekBar_rsb_tick_mark_in_range_text_color = 38;
        public static final int RangeSeekBar_rsb_tick_mark_layout_gravity = 39;
        public static final int RangeSeekBar_rsb_tick_mark_mode = 40;
        public static final int RangeSeekBar_rsb_tick_mark_number = 41;
        public static final int RangeSeekBar_rsb_tick_mark_text_array = 42;
        public static final int RangeSeekBar_rsb_tick_mark_text_color = 43;
        public static final int RangeSeekBar_rsb_tick_mark_text_margin = 44;
        /**
         * Position 45 is the last entry of the 46-entry array. A new attribute would take position 46
         * and needs a matching array entry.
         */
        public static final int RangeSeekBar_rsb_tick_mark_text_size = 45;
        public static final int[] expandable_text_view_attribs;
        /**
         * Positions 0 and 1 match the two entries of the array assigned in the static block.
         */
        public static final int expandable_text_view_attribs_linkTextColor = 0;
        public static final int expandable_text_view_attribs_linkTextSize = 1;

        static {
            ClearableEditText = new int[]{2130969028};
            PropertyStatusBadge = new int[]{2130968713, 2130968714};
            // Entries rise by 1 from 2130969680 to 2130969725, which is 46 values. Each position
            // constant above matches this order.
            RangeSeekBar = new int[]{2130969680, 2130969681, 2130969682, 2130969683, 2130969684, 2130969685, 2130969686, 2130969687, 2130969688, 2130969689, 2130969690, 2130969691, 2130969692, 2130969693, 2130969694, 2130969695, 2130969696, 2130969697, 2130969698, 2130969699, 2130969700, 2130969701, 2130969702, 2130969703, 2130969704, 2130969705, 2130969706, 2130969707, 2130969708, 2130969709, 2130969710, 2130969711, 2130969712, 2130969713, 2130969714, 2130969715, 2130969716, 2130969717, 2130969718, 2130969719, 2130969720, 2130969721, 2130969722, 2130969723, 2130969724, 2130969725};
            expandable_text_view_attribs = new int[]{2130969387, 2130969388};
        }

        /**
         * Private so the class is never instantiated; it only carries constants.
         */
        private styleable() {
        }
        // styleables the code uses that no piece held (attribute ids sorted, as obtainStyledAttributes needs)
        public static final int[] SearchEditorRowView = {2130969736, 2130969737};
        public static final int SearchEditorRowView_search_editor_desc = 0;
        public static final int SearchEditorRowView_search_editor_title = 1;
        public static final int[] fancy_radio_view_attribs = {2130968689, 2130968816, 2130969603, 2130969744, 2130969923, 2130969941, 2130969943};
        public static final int fancy_radio_view_attribs_ballColor = 0;
        public static final int fancy_radio_view_attribs_circleRadius = 1;
        public static final int fancy_radio_view_attribs_padding = 2;
        public static final int fancy_radio_view_attribs_selectedTextColor = 3;
        public static final int fancy_radio_view_attribs_textColor = 4;
        public static final int fancy_radio_view_attribs_textSize = 5;
        public static final int fancy_radio_view_attribs_values = 6;
    }

    public static final class xml {
        /**
         * Identifier of an XML resource; the value is inlined into callers at compile time.
         */
        public static final int remote_config_defaults = 2132148232;

        private xml() {
        }
        // names the code uses that no piece held; ids pinned in public.xml
        public static final int mapi_config_runtime_edw_event_silence_session_interval = 2132148233;
        public static final int mapi_config_runtime_edw_logging = 2132148234;
        public static final int mapi_config_runtime_edw_max_events = 2132148235;
        public static final int mapi_config_runtime_edw_page_record_count = 2132148236;
        public static final int mapi_config_runtime_edw_post_interval = 2132148237;
        public static final int mapi_config_runtime_edw_session_interval = 2132148238;
        public static final int mapi_config_runtime_edw_stale_event_interval = 2132148239;
        public static final int mdctrails_debatch_service = 2132148240;
    }
}
