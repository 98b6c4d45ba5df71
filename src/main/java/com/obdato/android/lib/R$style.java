package com.obdato.android.lib;

/**
 * Holds only style identifiers. Each field is a compile-time int constant, so Java copies its
 * value into every class that references it, and changing a value means recompiling those classes.
 */
public final class R$style {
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
    private R$style() {
    }
}
