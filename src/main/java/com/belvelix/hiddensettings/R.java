package com.belvelix.hiddensettings;

public final class R {
  private R() {}

  public static final class color {
    public static final int primary = 2131100767;

    public static final int red_500 = 2131101150;

    private color() {}
  }

  public static final class drawable {
    public static final int ic_arrow_back_black = 2131231124;

    private drawable() {}
  }

  public static final class id {
    public static final int add = 2131361906;

    public static final int analytics_dump = 2131361996;

    public static final int analytics_manual_start = 2131361997;

    public static final int analytics_recent = 2131361998;

    public static final int analytics_view_dumps = 2131361999;

    public static final int button_bar = 2131362132;

    public static final int button_clear_authentication_tokens = 2131362134;

    public static final int button_copy_member_id = 2131362136;

    public static final int button_enable_moving_lead_testing = 2131362137;

    public static final int button_expire_access_token = 2131362138;

    public static final int button_expire_refresh_token = 2131362139;

    public static final int button_proxy_ip_address = 2131362140;

    public static final int button_restart_onboarding = 2131362141;

    public static final int button_test_fatal_crash = 2131362143;

    public static final int button_test_handled_exception = 2131362144;

    public static final int button_view_shared_preferences = 2131362145;

    public static final int cause_crash = 2131362172;

    public static final int clear_preference_checkin_cache = 2131362203;

    public static final int deeplink_helper = 2131362437;

    public static final int device_info_text_view = 2131362462;

    public static final int edit_remote_config_edit_text = 2131362508;

    public static final int edit_remote_config_warning = 2131362509;

    public static final int edit_shared_preference_edit_text = 2131362511;

    public static final int edit_shared_preference_warning = 2131362512;

    public static final int enable_debug_logs_row = 2131362544;

    public static final int enable_debug_logs_switch = 2131362545;

    public static final int enable_search_by_id_row = 2131362546;

    public static final int enable_search_by_id_switch = 2131362547;

    public static final int environment_information = 2131362565;

    public static final int firebase_instance_id = 2131362610;

    public static final int http_caching_row = 2131362803;

    public static final int http_caching_switch = 2131362804;

    public static final int ip_address_edit_text = 2131362853;

    public static final int key_edit_text_view = 2131362870;

    public static final int key_text_view = 2131362877;

    public static final int list_view = 2131362998;

    public static final int ok = 2131363487;

    public static final int override_environment_button = 2131363533;

    public static final int reset = 2131363823;

    public static final int search_bar = 2131363957;

    public static final int send_test_push_notification = 2131364117;

    public static final int top_appbar_layout = 2131364420;

    public static final int top_toolbar = 2131364455;

    public static final int value_edit_text_view = 2131364567;

    public static final int value_text_view = 2131364568;

    public static final int wildfire_row = 2131364628;

    public static final int wildfire_switch = 2131364629;

    private id() {}
  }

  public static final class layout {
    public static final int activity_remote_config_menu = 2131558445;

    public static final int add_custom_config = 2131558453;

    public static final int add_proxy_ip_address_dialog_layout = 2131558454;

    public static final int edit_remote_config = 2131558542;

    public static final int edit_shared_preference = 2131558543;

    public static final int hidden_settings = 2131558584;

    private layout() {}
  }

  public static final class string {
    public static final int add = 2131951888;

    public static final int add_device_token = 2131951892;

    public static final int add_proxy_ip_address = 2131951893;

    public static final int add_your_own = 2131951894;

    public static final int analytics_dump_btn = 2131951952;

    public static final int analytics_manual_start_btn = 2131951953;

    public static final int app_name = 2131951966;

    public static final int back = 2131952152;

    public static final int cancel = 2131952290;

    public static final int cause_a_crash = 2131952298;

    public static final int clear_authentication_tokens = 2131952345;

    public static final int clear_preference_checkin_cache = 2131952348;

    public static final int copy_member_id = 2131952514;

    public static final int delete = 2131952549;

    public static final int disable_moving_lead_test = 2131952609;

    public static final int dump_database_to_sd_card = 2131952707;

    public static final int enable_debug_logs = 2131952743;

    public static final int enable_http_caching = 2131952744;

    public static final int enable_moving_lead_test = 2131952745;

    public static final int enable_wildfire = 2131952746;

    public static final int enter_ip_address = 2131952749;

    public static final int enter_key = 2131952750;

    public static final int enter_value = 2131952756;

    public static final int environment = 2131952759;

    public static final int environment_settings_changed_description = 2131952761;

    public static final int environment_settings_changed_title = 2131952762;

    public static final int expire_access_token = 2131952795;

    public static final int expire_refresh_token = 2131952796;

    public static final int find_key = 2131952845;

    public static final int hidden_settings = 2131953010;

    public static final int ip_address = 2131953124;

    public static final int key = 2131953136;

    public static final int no_post_connection_experience = 2131954004;

    public static final int ok = 2131954124;

    public static final int override_environment = 2131954177;

    public static final int remote_config_warning_message = 2131954678;

    public static final int remove_proxy_ip_address = 2131954684;

    public static final int reset = 2131954812;

    public static final int reset_to_remote = 2131954816;

    public static final int restart_onboarding = 2131954818;

    public static final int save = 2131954956;

    public static final int send_test_push = 2131955333;

    public static final int shared_preference_warning_message = 2131955358;

    public static final int show_encrypted_tokens = 2131955361;

    public static final int show_zalbetia_form = 2131955366;

    public static final int test_fatal_crash = 2131955528;

    public static final int test_handled_exception = 2131955529;

    public static final int trigger_fcm_ping = 2131955638;

    public static final int value = 2131955702;

    public static final int view_analytics_dumps = 2131955751;

    public static final int view_experiment_configs = 2131955754;

    public static final int view_recent_analytics = 2131955770;

    public static final int view_remote_config = 2131955771;

    public static final int view_shared_preferences = 2131955773;

    private string() {}
  }

  public static final class style {
    public static final int BaseDialog = 2132017453;

    public static final int RealtorDialog = 2132017758;

    private style() {}
  }
}
