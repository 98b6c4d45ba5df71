package com.obdato.android.lib;

/**
 * Holds only resource identifiers for plural strings. The count that selects the singular or
 * plural form is supplied separately at lookup time.
 */
public final class R$plurals {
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
    private R$plurals() {
    }
}
