/*
 * Groups the rentals feature flags as singleton objects, each passing one fixed string to
 * FeatureKey's constructor, so callers name a flag by a typed constant instead of a raw string.
 * The objects are nested in the sealed class but extend FeatureKey directly, so each one works
 * wherever a FeatureKey is expected. As data objects, each equals only itself and prints its
 * Kotlin name.
 */
package com.belvelix.realtor.rdc_feature_flags.domain.models

/**
 * The key is declared override and forwarded to FeatureKey, so FeatureKey's key property reports
 * the string given here.
 */
sealed class RentalsFeatureKeys(override val key: String) : FeatureKey(key) {

    data object GRL2503_FF_RENTALS_JEPSEN : FeatureKey("grl2503_ff_rentals_jepsen")
    /**
     * The object name and the flag string differ here. Lookups go by the string, so renaming the
     * object is harmless, but changing the string points at another flag.
     */
    data object AND_RENTALS_SRP_DEFAULT_LIST_VIEW : FeatureKey("grs2502_ftu_srplist_default")
    data object AND_RENTALS_SAT : FeatureKey("grl2503_ff_rentals_sat")
    data object AND_RENTALS_FF_RED_BUTTON : FeatureKey("grl2508_ff_red_button")
    data object AND_RENTALS_FF_MOVING_LEAD_MIGRATION :
        FeatureKey("grl2507_ff_moving_lead_migration")
    data object AND_RENTALS_FF_LEAD_FORM_NAME_VALIDATION :
        FeatureKey("grl2507_fflast_name_validation")

    data object AND_RENTALS_FF_MOVING_LEAD_HIDE_INPUTS :
        FeatureKey("grl2506_ff_moving_lead_hide_inputs")
    /**
     * Unlike the other keys, this string has no prefix of letters and digits.
     */
    data object AND_RAT_FEATURE_FLAG : FeatureKey("and_rentals_rat")
    data object AND_RENTALS_FF_UNIT_LEVEL_AVAILABILITY :
        FeatureKey("grs2507_ffunit_level_availability")

    data object AND_RENTALS_FF_FEES_TERMS : FeatureKey("grl2510_ff_fees_and_terms")

    data object AND_RENTALS_FF_POPULAR_FILTERS : FeatureKey("grs2603_rentals_popular_filters")

    data object AND_RENTALS_FF_TOOL_TIP : FeatureKey("grl2510_ff_tooltip")

    data object AND_RENTALS_FF_MFH : FeatureKey("grl2601_ff_mfh")

    data object AND_RENTALS_FF_MASS_LEAD_SUBMISSION :
        FeatureKey("grx2603_ff_mass_lead_submit")

    data object AND_RENTALS_FF_UNIT_LEVEL_AVAILABILITY_NEW_SRP :
        FeatureKey("grs2508_ffunit_availability_new_srp")

    data object AND_PROMOTED_LISTINGS_RENTALS :
        FeatureKey("grs2503_ff_promoted_listings_next_rentals")

    data object AND_RENTALS_FF_MOVE_IN_DATE_FIX : FeatureKey("grl2507_ffmovein_date_validation")

    data object AND_RENTALS_AVAIL_APPLICATIONS : FeatureKey("grl2506_ff_avail_applications")

    data object AND_RENTALS_FF_LEAD_TIMEZONE : FeatureKey("gra2509_ff_rent_lead_timezone")

    data object AND_RENTALS_FF_LOWER_RAT : FeatureKey("grl2605_ff_rent_lower_rat")

    data object AND_RENTALS_FF_RELEVANT_SORT : FeatureKey("grs2601_ff_rental_relevant_sort")

    data object AND_RENTALS_FF_SRP_LIST_DEFAULT_NEW_SRP :
        FeatureKey("grs2508_ffsrplist_default_new_srp")

    data object AND_RENTALS_FF_RENT_SPECIALS : FeatureKey("grl2604_ff_rent_specials")
}
