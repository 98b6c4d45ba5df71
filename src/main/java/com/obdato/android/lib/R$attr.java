package com.obdato.android.lib;

/**
 * Attribute resource ids. Code that reads styled attributes identifies each one by these values,
 * so a name and its number must stay paired.
 */
public final class R$attr {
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
  private R$attr() {}
}
