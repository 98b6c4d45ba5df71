package com.obdato.android.lib;

public final class R$dimen {
	
	
	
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
	private R$dimen() {}
}
