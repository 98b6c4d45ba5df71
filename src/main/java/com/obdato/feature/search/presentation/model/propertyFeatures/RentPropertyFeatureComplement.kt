/*
 * Carries one rental feature's display label, test-tag stem and optional home or community domain
 * value, with both domain values defaulting to null.
 */
package com.obdato.feature.search.presentation.model.propertyFeatures

import com.obdato.functional.search_business.domain.model.RentCommunityPropertyFeatures
import com.obdato.functional.search_business.domain.model.RentHomePropertyFeatures

data class RentPropertyFeatureComplement(
    val featureName: String,
    val automationId: String,
    val homePropertyFeature: RentHomePropertyFeatures? = null,
    val communityFeatures: RentCommunityPropertyFeatures? = null
)
