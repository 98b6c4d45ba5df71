package com.belvelix.realtor.library_projects.ftue;

public final class R {
  private R() {}

  public static final class color {
    public static final int white=0x7f06064b;

    public static final int facebook_button_color=0x7f0600e6;

    public static final int facebook_button_color_pressed=0x7f0600e7;

    public static final int google_button_color_pressed=0x7f060104;

    public static final int google_button_color=0x7f060103;

    public static final int link_color=0x7f060154;

    public static final int nokia_grey=0x7f06042e;

    private color() {}
  }

  public static final class dimen {
    public static final int icon=0x7f07012c;

    public static final int personalize_end_margin=0x7f070463;

    public static final int personalize_screen_subtext_size=0x7f070464;

    public static final int personalize_screen_title_size=0x7f070465;

    public static final int personalize_start_margin=0x7f070466;

    public static final int personalize_top_margin=0x7f070467;

    public static final int value_prop_fragment_padding=0x7f070553;

    public static final int value_prop_login_height=0x7f070554;

    public static final int value_prop_message_top_margin=0x7f070555;

    private dimen() {}
  }

  public static final class drawable {
    public static final int baseline_email_black_24dp=0x7f080098;

    public static final int close_button=0x7f0800e9;

    public static final int close_24=0x7f0800e8;

    public static final int facebook_button_selector=0x7f08014d;

    public static final int facebook_icon=0x7f08014e;

    public static final int google_button_selector=0x7f080162;

    public static final int google_icon=0x7f080163;

    public static final int ic_email_24=0x7f08026a;

    public static final int ic_email_black=0x7f08026b;

    public static final int ic_eye_closed=0x7f080279;

    public static final int ic_eye_open=0x7f08027b;

    public static final int ic_facebook_24=0x7f08027c;

    public static final int ic_google_24=0x7f08029d;

    public static final int ic_social_facebook_24=0x7f080465;

    public static final int ic_social_google_24=0x7f080466;

    public static final int login_illustration=0x7f0804dd;

    public static final int text_input_layout_custom_icon=0x7f080694;

    private drawable() {}
  }

  public static final class font {
    public static final int galano_grotesque=0x7f090000;

    public static final int galano_grotesque_regular=0x7f090006;

    public static final int galano_grotesque_semi_bold=0x7f090007;

    private font() {}
  }

  public static final class id {
    public static final int already_have_account=0x7f0a00c6;

    public static final int center_guideline=0x7f0a0181;

    public static final int center_horizontal_guideline=0x7f0a0183;

    public static final int center_vertical_guideline=0x7f0a0185;

    public static final int claim_home_parity_summary_card=0x7f0a0197;

    public static final int continue_with=0x7f0a0254;

    public static final int design_bottom_sheet=0x7f0a0296;

    public static final int email_edit_text=0x7f0a02d8;

    public static final int email_hint=0x7f0a02dc;

    public static final int email_input_layout=0x7f0a02dd;

    public static final int end_guideline=0x7f0a02f6;

    public static final int facebook_sign_on_button=0x7f0a0314;

    public static final int forgot_password_help_text=0x7f0a0366;

    public static final int forgot_password_link=0x7f0a0367;

    public static final int fragment_container_view=0x7f0a036a;

    public static final int google_sign_on_button=0x7f0a0388;

    public static final int illustration=0x7f0a0407;

    public static final int iv_background=0x7f0a042b;

    public static final int login_button=0x7f0a04e8;

    public static final int login_link=0x7f0a04e9;

    public static final int login_signup_menu_item=0x7f0a04ea;

    public static final int message=0x7f0a0572;

    public static final int password_edit_text=0x7f0a06d7;

    public static final int password_hint=0x7f0a06d8;

    public static final int password_input_layout=0x7f0a06d9;

    public static final int privacy_notice_link=0x7f0a075b;

    public static final int progress_bar=0x7f0a0760;

    public static final int rlContainer=0x7f0a07fc;

    public static final int scrollView=0x7f0a086b;

    public static final int send_email_button=0x7f0a0914;

    public static final int sign_up_button=0x7f0a0931;

    public static final int sign_up_link=0x7f0a0932;

    public static final int sign_up_link_container=0x7f0a0933;

    public static final int social_login=0x7f0a0942;

    public static final int start_guideline=0x7f0a09a8;

    public static final int terms_and_privacy=0x7f0a09ff;

    public static final int terms_of_use_link=0x7f0a0a02;

    public static final int title=0x7f0a0a31;

    public static final int toolbar=0x7f0a0a37;

    public static final int tv_continue_with_email=0x7f0a0a98;

    public static final int tv_facebook_sign_on=0x7f0a0a9d;

    public static final int tv_google_sign_on=0x7f0a0aa1;

    public static final int tv_message=0x7f0a0aa6;

    public static final int tv_title=0x7f0a0ab8;

    private id() {}
  }

  public static final class layout {
    public static final int forgot_password_fragment_uplift=0x7f0d00a3;

    public static final int fragment_value_prop=0x7f0d00af;

    public static final int login_fragment_uplift=0x7f0d0125;

    public static final int registration_actvity=0x7f0d01da;

    public static final int registration_gate_activity=0x7f0d01db;

    public static final int signup_fragment_uplift=0x7f0d021a;

    public static final int signup_menu_item=0x7f0d021b;

    public static final int social_login=0x7f0d021d;

    public static final int welcome_fragment_uplift=0x7f0d023c;

    private layout() {}
  }

  public static final class menu {
    public static final int login_signup_skip_menu=0x7f0f0000;

    private menu() {}
  }

  public static final class plurals {
    public static final int claim_home_parity_bath_pluralization=0x7f110000;

    public static final int claim_home_parity_bed_pluralization=0x7f110001;

    private plurals() {}
  }

  public static final class string {
    public static final int access_saved_homes_uplift=0x7f1300e8;

    public static final int account_already_exists_label=0x7f1300fb;

    public static final int account_email_already_used=0x7f1300fc;

    public static final int agent_question=0x7f13013a;

    public static final int back=0x7f130218;

    public static final int cant_find_email=0x7f1302a6;

    public static final int check_connection=0x7f1302c4;

    public static final int check_out_this_home=0x7f1302c7;

    public static final int claim_home_parity_log_in=0x7f1302cf;

    public static final int claim_home_parity_sign_up=0x7f1302d0;

    public static final int close=0x7f1302e1;

    public static final int close_uplift=0x7f1302e8;

    public static final int connect_with_facebook=0x7f130358;

    public static final int continue_with_email=0x7f13037f;

    public static final int continue_with_facebook=0x7f130380;

    public static final int continue_with_google=0x7f130381;

    public static final int done=0x7f13042c;

    public static final int dont_have_an_account=0x7f13042e;

    public static final int email_address_not_found=0x7f13044d;

    public static final int email_news_tips_promos=0x7f130458;

    public static final int email_or_password_incorrect_label=0x7f13045d;

    public static final int enter_password=0x7f130470;

    public static final int enter_valid_password=0x7f130473;

    public static final int enter_your_email=0x7f130475;

    public static final int enter_your_email_password=0x7f130476;

    public static final int error_something_went_wrong=0x7f13048b;

    public static final int estimate_my_home_value=0x7f13048f;

    public static final int facebook_login_error=0x7f1304a1;

    public static final int facebook_no_email_error=0x7f1304a2;

    public static final int facebook_uplift=0x7f1304a5;

    public static final int floor_plan_bath=0x7f1304e4;

    public static final int floor_plan_bed_string=0x7f1304e6;

    public static final int forgot_password_text_uplift=0x7f1304fd;

    public static final int forgot_password_title_uplift=0x7f1304fe;

    public static final int forgot_password_uplift=0x7f1304ff;

    public static final int google_login_error=0x7f130555;

    public static final int google_uplift=0x7f130558;

    public static final int have_an_account=0x7f13055f;

    public static final int have_an_account_uplift=0x7f130560;

    public static final int hi_agent=0x7f13056b;

    public static final int hi_agent_its_user=0x7f13056c;

    public static final int hi_agent_question=0x7f13056d;

    public static final int hi_its_user=0x7f13056e;

    public static final int hidden_homes_message=0x7f13056f;

    public static final int hidden_homes_title=0x7f130570;

    public static final int hint_password=0x7f130580;

    public static final int incorrect_password_or_email_try_again=0x7f1305d5;

    public static final int incorrect_password_try_again=0x7f1305d6;

    public static final int incorrect_password_uplift=0x7f1305d7;

    public static final int invalid_email_uplift=0x7f1305df;

    public static final int log_in=0x7f130732;

    public static final int log_in_underlined_uplift=0x7f130734;

    public static final int log_in_uppercase=0x7f130735;

    public static final int login_canceled=0x7f130737;

    public static final int login_error=0x7f130739;

    public static final int login_error_message_network=0x7f13073a;

    public static final int login_error_uplift=0x7f13073b;

    public static final int login_signup_skip_menu=0x7f130742;

    public static final int no_internet_connection=0x7f13094a;

    public static final int ok=0x7f1309cc;

    public static final int one_account_all_devices=0x7f1309d3;

    public static final int one_account_all_devices_uplift=0x7f1309d4;

    public static final int or_continue_with_uplift=0x7f1309fa;

    public static final int password_must_be_six_characters=0x7f130a06;

    public static final int password_needs_to_be_six_characters=0x7f130a07;

    public static final int password_reset_email_sent=0x7f130a08;

    public static final int password_reset_error=0x7f130a09;

    public static final int password_reset_error_message=0x7f130a0a;

    public static final int password_reset_error_message_uplift=0x7f130a0b;

    public static final int password_reset_error_title_uplift=0x7f130a0c;

    public static final int password_reset_success_body_uplift=0x7f130a0d;

    public static final int password_reset_success_message=0x7f130a0e;

    public static final int password_reset_success_title_uplift=0x7f130a0f;

    public static final int password_too_short_label=0x7f130a11;

    public static final int privacy_and_data=0x7f130a97;

    public static final int privacy_and_data_description=0x7f130a9b;

    public static final int privacy_and_data_uplift=0x7f130a9c;

    public static final int privacy_notice=0x7f130a9e;

    public static final int registration_gate_headline=0x7f130bf0;

    public static final int registration_gate_hide_listing_body=0x7f130bf1;

    public static final int registration_gate_login_nudge_body=0x7f130bf2;

    public static final int registration_gate_login_nudge_headline=0x7f130bf3;

    public static final int registration_gate_save_search_and_listing_body=0x7f130bf4;

    public static final int reset_password=0x7f130c7d;

    public static final int reset_password_help=0x7f130c7e;

    public static final int reset_password_help_subscriber_user=0x7f130c7f;

    public static final int send=0x7f130e7c;

    public static final int send_email_uplift=0x7f130e7e;

    public static final int sign_in_required_to_collaborate=0x7f130eaf;

    public static final int sign_in_to_collaborate=0x7f130eb2;

    public static final int sign_in_to_protect_data=0x7f130eb3;

    public static final int sign_on_with_facebook=0x7f130eb7;

    public static final int sign_on_with_google=0x7f130eb8;

    public static final int sign_up=0x7f130ebb;

    public static final int sign_up_log_in=0x7f130ebd;

    public static final int sign_up_privacy_notice=0x7f130ebe;

    public static final int sign_up_terms_connector=0x7f130ebf;

    public static final int sign_up_terms_intro=0x7f130ec0;

    public static final int sign_up_terms_of_use=0x7f130ec1;

    public static final int sign_up_terms_text=0x7f130ec2;

    public static final int sign_up_terms_text_uplift=0x7f130ec3;

    public static final int sign_up_to_keep_track=0x7f130ec4;

    public static final int sign_up_to_save_home=0x7f130ec5;

    public static final int sign_up_underlined_uplift=0x7f130ec6;

    public static final int sign_up_uplift=0x7f130ec7;

    public static final int sign_up_uppercase=0x7f130ec8;

    public static final int signup_error_message_network=0x7f130eca;

    public static final int signup_error_uplift=0x7f130ecb;

    public static final int something_went_wrong_label=0x7f130ee0;

    public static final int sorry_something_went_wrong=0x7f130ee1;

    public static final int studio=0x7f130f1f;

    public static final int subscriber_account_found=0x7f130f26;

    public static final int terms_of_use=0x7f130f45;

    public static final int value_prop_already_have_account=0x7f130ff7;

    public static final int value_prop_button_text=0x7f130ff8;

    public static final int value_prop_login=0x7f130ff9;

    public static final int value_prop_slide_1_message=0x7f130ffa;

    public static final int value_prop_slide_1_title=0x7f130ffb;

    public static final int value_prop_slide_2_message=0x7f130ffc;

    public static final int value_prop_slide_2_title=0x7f130ffd;

    public static final int value_prop_slide_3_message=0x7f130ffe;

    public static final int value_prop_slide_3_title=0x7f130fff;

    public static final int value_prop_slide_4_message=0x7f131000;

    public static final int value_prop_slide_4_title=0x7f131001;

    public static final int welcome_continue_with_email=0x7f131050;

    private string() {}
  }

  public static final class style {
    public static final int email_bottom_bar_button=0x7f14063f;

    public static final int login_sign_up_button=0x7f1406a2;

    public static final int login_sign_up_subtitle_text=0x7f1406a3;

    public static final int registration_gate_bottom_sheet_style=0x7f140701;

    public static final int sign_up_to_keep_track_text=0x7f140739;

    private style() {}
  }
}
