package com.belvelix.realtor.assignedagent;

public final class R {
  private R() { }

  public static final class drawable {
    public static final int ic_arrow_drop_down_blue_24dp = 2131231135;

    public static final int ic_change_agent = 2131231216;

    public static final int ic_info_outline_grey_24dp = 2131231471;

    public static final int ic_light_bulb = 2131231503;

    public static final int light_grey_rounded_rectangle = 2131231960;

    public static final int rounded_border = 2131232290;

    public static final int draggable_hint = 2131231047;

    public static final int feedback_image = 2131231056;

    public static final int tooltip_dynamic = 2131232413;

    public static final int tooltip_bottomleft = 2131232411;

    public static final int tooltip_bottomright = 2131232412;

    public static final int tooltip_triangle_down = 2131232419;

    public static final int tooltip_topleft = 2131232417;

    public static final int tooltip_triangle_up = 2131232420;

    public static final int tooltip_topright = 2131232418;

    public static final int icon_call = 2131231944;

    public static final int icon_meet = 2131231945;

    public static final int icon_text = 2131231946;

    private drawable() { }

    public static final int assigned_agent_placeholder_image = 2131230856;

    public static final int ic_close_black_24dp_uplift = 2131231248;
    }

  public static final class id {
    public static final int date_selection_description = 2131362427;

    public static final int date_selection_divider = 2131362428;

    public static final int date_selection_row = 2131362431;

    public static final int iv_change_agent = 2131362860;

    public static final int iv_light_bulb = 2131362862;

    public static final int not_satisfied_title = 2131363440;

    public static final int post_connection_cardview = 2131363619;

    public static final int post_connection_agent_name = 2131363608;

    public static final int post_connection_areas_served_description = 2131363610;

    public static final int post_connection_call_message_ctas = 2131363618;

    public static final int post_connection_brokerage_title = 2131363617;

    public static final int post_connection_your_assigned_agent_description = 2131363633;

    public static final int post_connection_expand_bio_textview = 2131363623;

    public static final int post_connection_more_link = 2131363625;

    public static final int post_connection_more_right_imageview = 2131363626;

    public static final int start_guideline = 2131364264;

    public static final int end_guideline = 2131362550;

    public static final int request_tour_button_container = 2131363821;

    public static final int post_connection_barrier_right = 2131363611;

    public static final int post_connection_bottom_sheet_v2_top_transparent_view = 2131363616;

    public static final int post_connection_bottom_sheet_v2_peek = 2131363614;

    public static final int post_connection_bottom_sheet_v2_expanded = 2131363613;

    public static final int post_connection_overlay_layout = 2131363628;

    public static final int post_connection_close_button = 2131363620;

    public static final int post_connection_dragging_indicator = 2131363622;

    public static final int cl_container = 2131362196;

    public static final int post_connection_bottom_sheet_v2_scrollview = 2131363615;

    public static final int listview_background_shape = 2131363030;

    public static final int bottom_sheet_v2_peek = 2131362099;

    public static final int post_connection_contact_button = 2131363621;

    public static final int bottom_sheet_v2 = 2131362098;

    public static final int pcx_schedule_tour_top_section = 2131363552;

    public static final int contact_my_agent_bottom_sheet_view = 2131362377;

    public static final int post_connection_agent_info_view = 2131363607;

    public static final int pcx_schedule_tour_app_bar_layout = 2131363549;

    public static final int pcx_schedule_tour_scroll_view = 2131363550;

    public static final int tour_take = 2131364465;

    public static final int space_below_date_time_selection = 2131364184;

    public static final int bottom_sheet = 2131362092;

    public static final int bottom_sheet_content = 2131362093;

    public static final int bottom_barrier = 2131362085;

    public static final int rv_areas_served = 2131363853;

    public static final int assigned_agent_user_guide_overlay_layout = 2131362026;

    public static final int about_view_separator = 2131361810;

    public static final int assigned_agent_button_set = 2131362024;

    public static final int assigned_agent_user_guide_overlay = 2131362025;

    public static final int agent_details_layout = 2131361973;

    public static final int post_connection_user_guide_close_button = 2131363631;

    public static final int b_call_realtor_coordinator = 2131362045;

    public static final int iv_agent_photo = 2131362858;

    public static final int post_connection_tooltip_triangle = 2131363630;

    public static final int post_connection_bottom_sheet_complain = 2131363612;

    public static final int text_btn = 2131364364;

    public static final int tv_agent_serving_outside_area = 2131364496;

    public static final int call_realtor_dot_com = 2131362151;

    public static final int tv_agent_duties = 2131364493;

    public static final int feedback_image = 2131362587;

    public static final int agent_photo = 2131361977;

    public static final int pcx_schedule_tour_toolbar = 2131363551;

    public static final int tv_about_description = 2131364487;

    public static final int meet_btn = 2131363171;

    public static final int tv_my_agent = 2131364520;

    public static final int tv_change_agent_description = 2131364501;

    public static final int top_toolbar = 2131364455;

    public static final int b_change_agent = 2131362047;

    public static final int toolbar = 2131364407;

    public static final int agent_follow_up_message = 2131361974;

    public static final int left_barrier = 2131362973;

    public static final int v_areas_served_separator = 2131364561;

    public static final int b_text_or_message = 2131362048;

    public static final int tv_agent_name = 2131364495;

    public static final int tv_agent_brokerage = 2131364492;

    public static final int call_btn = 2131362149;

    public static final int b_cancel = 2131362046;

    public static final int time_selection_list = 2131364397;

    public static final int broker_name = 2131362110;

    public static final int tv_area = 2131364497;

    public static final int tv_about_title = 2131364490;

    public static final int your_rdc_agent = 2131364647;

    public static final int v_separator_connected_agent = 2131364562;

    public static final int time_selection_row = 2131364398;

    public static final int rl_container = 2131363837;

    public static final int post_connection_middle_cta = 2131363624;

    public static final int b_call = 2131362044;

    public static final int post_connection_toolbar = 2131363629;

    public static final int post_connection_user_guide_text = 2131363632;

    public static final int tv_areas_served_title = 2131364498;

    public static final int tv_agent_initial = 2131364494;

    public static final int request_tour_button = 2131363820;

    public static final int tooltip_title = 2131364415;

    public static final int agent_name = 2131361976;

    public static final int date_selection_list = 2131362429;

    public static final int tv_connected = 2131364503;

    private id() { }
  }

  public static final class layout {
    public static final int areas_served_row_item = 2131558469;

    public static final int pcx_schedule_tour_screen = 2131558817;

    public static final int post_connection_bottom_sheet_complain = 2131558830;

    public static final int post_connection_bottom_sheet_v2_user_guide = 2131558838;

    public static final int post_connection_bottom_sheet_v2 = 2131558831;

    public static final int post_connection_bottom_sheet_v2_content = 2131558832;

    public static final int post_connection_bottom_sheet_v2_ctas = 2131558833;

    public static final int post_connection_bottom_sheet_v2_expanded = 2131558834;

    public static final int post_connection_bottom_sheet_v2_peek = 2131558836;

    public static final int post_connection_bottom_sheet = 2131558829;

    public static final int post_connection_bottom_sheet_v2_full_screen_uplift = 2131558835;

    public static final int post_connection_agent_info = 2131558828;

    public static final int fragment_change_agent = 2131558565;

    public static final int fragment_post_connection_bottom_sheet = 2131558572;

    public static final int post_connection_bottom_sheet_v2_uplift = 2131558837;

    private layout() { }
    }

  public static final class string {
    public static final int dummy_broker_name = 2131952706;

    public static final int im_the_local_buyer_agent = 2131953100;

    public static final int my_agent = 2131953844;

    public static final int brokerage = 2131952229;

    public static final int hi_agent_question = 2131953005;

    public static final int change_agent = 2131952299;

    public static final int chat_with_us = 2131952318;

    public static final int post_connection_user_guide_text = 2131954275;

    public static final int cancel = 2131952290;

    public static final int back_to_agent_info = 2131952154;

    public static final int your_realtor_dot_com_agent = 2131955824;

    public static final int post_connection_who_is_this_agent = 2131954276;

    public static final int assigned_agent_meet = 2131952139;

    public static final int assigned_agent_help_message = 2131952138;

    public static final int ask_my_agent = 2131952135;

    public static final int check_out_this_home = 2131952327;

    public static final int question_about_this_home = 2131954419;

    public static final int agent_question = 2131951930;

    public static final int assigned_agent_text = 2131952143;

    public static final int hi_its_user = 2131953006;

    public static final int request_tour = 2131954808;

    public static final int mls_number_string = 2131953689;

    public static final int hi_agent = 2131953003;

    public static final int close_tooltip = 2131952359;

    public static final int dummy_agent_name_short = 2131952705;

    public static final int agent_guidance = 2131951919;

    public static final int agent_guidance_content_description = 2131951920;

    public static final int dummy_agent_name = 2131952704;

    public static final int agent_no_phone_number = 2131951921;

    public static final int request_meeting_about_this_home = 2131954805;

    public static final int change_agent_description = 2131952300;

    public static final int agent_willing_to_serve_outside_areas = 2131951934;

    public static final int not_satisfied_with_your_agent_experience = 2131954045;

    public static final int change_agent_image_content_description = 2131952301;

    public static final int action_bar_settings = 2131951883;

    public static final int my_agent_uplift = 2131953845;

    public static final int bio = 2131952198;

    public static final int app_name = 2131951966;

    public static final int call_realtor_coordinator = 2131952288;

    public static final int assigned_agent_schedule_tour = 2131952142;

    public static final int agent_follow_up_message = 2131951918;

    public static final int call_realtor_com_phone_number = 2131952286;

    public static final int back_to_app_title = 2131952155;

    public static final int realtor_dot_com_complain_hotline = 2131954655;

    public static final int pcx_schedule_tour_screen_title = 2131954200;

    public static final int pcx_schedule_tour_duration = 2131954199;

    public static final int assigned_agent_schedule_a_tour = 2131952141;

    public static final int assigned_agent_call = 2131952137;

    public static final int your_assigned_agent = 2131955818;

    public static final int about = 2131951839;

    public static final int assigned_agent_message = 2131952140;

    public static final int agent_photo_description = 2131951923;

    public static final int change_agent_underlined = 2131952302;

    public static final int call_realtor_com_text = 2131952287;

    public static final int your_agent_is = 2131955817;

    public static final int hi_agent_its_user = 2131953004;

    public static final int areas_served_uplift = 2131952113;

    public static final int request_tour_text_message = 2131954810;

    public static final int pcx_schedule_tour_select_time_desc = 2131954201;

    public static final int call_realtor_com = 2131952285;

    public static final int areas_served = 2131952112;

    private string() { }
  }

  public static final class style {
    public static final int RealtorCustomThemeLight = 2132017755;

    public static final int RealtorCustomThemeLight_FullScreen = 2132017756;

    public static final int assigned_agent_tooltip_box_wrapper_layout = 2132018650;

    public static final int assigned_agent_tooltip_photo = 2132018651;

    public static final int assigned_agent_tooltip_title_text = 2132018653;

    public static final int assigned_agent_tooltip_box = 2132018649;

    public static final int assigned_agent_v2_text = 2132018654;

    public static final int assigned_agent_conversion_btn = 2132018647;

    public static final int assigned_agent_tooltip_text = 2132018652;

    public static final int assigned_agent_text = 2132018648;

    public static final int RoundedCornersCardViewStyle = 2132017765;

    private style() { }
    }

  public static final class color {
    public static final int material_blue = 2131100431;

    public static final int white = 2131101259;

    public static final int pcx_tooltip_background_color = 2131100734;

    private color() { }
   }

  public static final class dimen {
    public static final int post_connection_half_sheet_height = 2131166335;

    public static final int post_connection_dragging_indicator_height = 2131166332;

    public static final int post_connection_modal_complain_height = 2131166336;

    public static final int post_connection_default_text_size_sm = 2131166330;

    public static final int post_connection_tooltip_icon_size = 2131166347;

    public static final int post_connection_tooltip_icon_size_double = 2131166348;

    public static final int post_connection_padding_left_right = 2131166337;

    public static final int post_connection_profile_diameter = 2131166339;

    public static final int post_connection_end_guideline = 2131166333;

    public static final int post_connection_half_margin = 2131166334;

    public static final int post_connection_standard_margin = 2131166345;

    public static final int post_connection_start_guideline = 2131166346;

    public static final int post_connection_radius = 2131166340;

    public static final int post_connection_small_radius = 2131166341;

    public static final int post_connection_srp_overlay_tooltip_bottom_spacing = 2131166342;

    public static final int post_connection_srp_uplift_overlay_tooltip_bottom_spacing = 2131166344;

    public static final int post_connection_srp_overlay_top_margin = 2131166343;

    public static final int post_connection_default_text_size = 2131166328;

    public static final int post_connection_default_text_size_desc = 2131166329;

    public static final int post_connection_default_title_size = 2131166331;

    public static final int post_connection_default_half_expanded_ratio = 2131166327;

    public static final int post_connection_view_separator_top_margin = 2131166349;

    private dimen() { }
   }

  public static final class integer {
    public static final int post_connection_max_lines = 2131427411;

    private integer() { }
  }
 }
