package com.belvelix.realtor.rdc_feature_flags.domain.models

/**
 * Sealed, so a when over these keys is exhaustive; only objects declared as SellersFeatureKeys
 * belong to it, the rest are plain FeatureKey subclasses.
 */
sealed class SellersFeatureKeys(
    override val key: String,
) : FeatureKey(key) {
    /**
     * Goal: RCS variant of the sellers lead form for VU users.
     */
    data object AND_VU_SELLERS_RCS : FeatureKey("gso2506_ff_vu_sellers_rcs")

    /**
     * Goal: Sellers lead form for VU users.
     */
    data object AND_VU_SELLERS_LEAD_FORM : FeatureKey("gso2506_ff_vu_sellers_lead_form")

    /**
     * Goal: Entry points for a seller to claim ownership of their property.
     */
    data object GOO2508_CLAIM_ENTRY_POINTS : FeatureKey("goo2508_claim_entry_points")

    /**
     * Goal: Add haptic feedback on the Fav and Unfav buttons
     */
    data object GBF2511_FF_FAVORITES_HAPTICS : SellersFeatureKeys("gbf2511_ff_favorites_haptics")

    /**
     * Part of this sealed hierarchy, unlike the FeatureKey-based objects above.
     */
    data object GOX2603_FFRPS_BADGING_RCS : SellersFeatureKeys("gox2603_ffrps_badging_rcs")

    /**
     * Goal: add timezone param to the seller-lead API
     */
    data object GSA2509_FF_SELL_LEAD_TIMEZONE : FeatureKey("gsa2509_ff_sell_lead_timezone")

    /**
     * Goal: gates AVM in VU.
     */
    data object GSL2605_GATED_AVM : SellersFeatureKeys("gsl2605_gated_avm")
}
