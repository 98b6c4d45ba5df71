package com.obdato.android.lib;

/**
 * Each int[] lists attribute identifiers, and each int constant is a position in one of those
 * arrays. A constant is only meaningful for its own array. Reordering an array without renumbering
 * its positions reads the wrong attribute.
 */
public final class R$styleable {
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
    private R$styleable() {
    }
}
