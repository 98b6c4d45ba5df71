package com.belvelix.ldplib.extensions

import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager
import com.belvelix.realtor.rdc_feature_flags.domain.models.FeatureKey
import com.belvelix.realtor.rdc_feature_flags.domain.models.NewHomesFeatureKeys
import com.belvelix.realtor.rdc_feature_flags.domain.models.RentalsFeatureKeys
import com.belvelix.realtor.rdc_feature_flags.domain.models.SellersFeatureKeys
import com.belvelix.realtor_core.javalib.model.domain.LeadTimeZoneFeatureFlags

/**
 * Extension function to convert ExperimentationManager flags to LeadTimeZoneFeatureFlags
 * @return LeadTimeZoneFeatureFlags with all timezone-related feature flags
 */
fun ExperimentationManager.toLeadTimeZoneFeatureFlags(): LeadTimeZoneFeatureFlags =
    LeadTimeZoneFeatureFlags(
        isFeatureEnabled(RentalsFeatureKeys.AND_RENTALS_FF_LEAD_TIMEZONE),
        isFeatureEnabled(FeatureKey.GBA2509_FF_SALE_LEAD_TIMEZONE),
        isFeatureEnabled(SellersFeatureKeys.GSA2509_FF_SELL_LEAD_TIMEZONE),
        isFeatureEnabled(NewHomesFeatureKeys.GNA2509_FF_NH_LEAD_TIMEZONE)
    )
