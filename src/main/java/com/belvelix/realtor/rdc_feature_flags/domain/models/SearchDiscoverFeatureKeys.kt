package com.belvelix.realtor.rdc_feature_flags.domain.models

/**
 * Sealed, so a when over these keys must handle every object listed here. Each object's string,
 * not its name, is the key handed to FeatureKey, so renaming an object leaves the key unchanged.
 */
sealed class SearchDiscoverFeatureKeys(
    override val key: String,
) : FeatureKey(key) {
    /**
     * Key string is this object's name in lower case.
     */
    data object GBS2508_FUZZY_AUTOCOMPLETE_SEARCH : SearchDiscoverFeatureKeys("gbs2508_fuzzy_autocomplete_search")

    /**
     * Photo carousel on the SRP list.
     */
    data object GAS2510_LIST_SRP_PHOTO_CAROUSEL : SearchDiscoverFeatureKeys("gas2510_list_srp_photo_carousel")

    /**
     * Backend search algorithm experiment.
     */
    data object GAS2510_FFBE_SEARCH_ALGO_EXPERIMENT : SearchDiscoverFeatureKeys("gas2510_ffbe_search_algo_experiment")

    /**
     * Next page pagination implementation
     */
    data object GBS2605_FF_SRP_LIST_PAGINATION : SearchDiscoverFeatureKeys("gbs2605_ffsrp_list_pagination")

    /**
     * effect: This flag is used to display an indication on the filter button
     * about applied filters.
     *
     * Flag value        filter button UI
     *      NO              Old UI without applied filter indication
     *      YES             New UI with applied filter indication
     *
     */
    data object GAA2512_DISPLAY_APPLIED_FILTERS : SearchDiscoverFeatureKeys("gaa2512_display_applied_filters")

    /**
     * effect: This flag is used to display an indication on the rental filter button
     * about applied filters.
     *
     * Flag value        rental filter button UI
     *      NO              Old UI without applied filter indication
     *      YES             New UI with applied filter indication
     *
     */
    data object GRS2605_FF_RENTAL_APPLIED_FILTERS : SearchDiscoverFeatureKeys("grs2605_ff_rental_applied_filters")

    /**
     * effect: Multi-unit support on listing cards.
     */
    data object GBS2605_FF_MULTI_UNIT_CARD : SearchDiscoverFeatureKeys("gbs2605_ff_multi_unit_card")

    /**
     * effect: Enables adding more listing filters.
     */
    data object GAS2601_FFADD_LISTING_FILTERS : SearchDiscoverFeatureKeys("gas2601_ffadd_listing_filters")

    /**
     * effect: Display the Coming Soon badge on listing cards.
     */
    data object GBS2603_FF_COMING_SOON_BADGE : SearchDiscoverFeatureKeys("gbs2603_ff_coming_soon_badge")
}
