package com.obdato.android.lib;

/**
 * These fields are resource ids, not the lengths or counts themselves. Read the actual value with
 * Resources.getInteger.
 */
public final class R$integer {
    public static final int field_default_max_length = 2131427337;
    public static final int name_field_max_length = 2131427409;
    public static final int phone_no_max_length = 2131427410;
    public static final int share_selector_bottom_sheet_columns = 2131427414;
    public static final int view_animation_duration = 2131427417;
    public static final int zip_code_max_length = 2131427418;

    private R$integer() {
    }
}
