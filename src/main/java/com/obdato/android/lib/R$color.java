package com.obdato.android.lib;

/**
 * Color resource ids. Within this class every value is distinct and rises with the alphabetical
 * order of the field names. Because the values are compile-time constants, callers hold copies and
 * must be rebuilt when an id changes.
 */
public final class R$color {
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
  private R$color() {}
}
