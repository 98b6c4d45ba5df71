/*
 * Decides whether promoted listings apply to a search result list: the list must pass
 * hasAnySearchPromotion, then the first non-null property status picks which feature flag is read.
 */
package com.obdato.functional.search_business.utils

import com.belvelix.realtor.rdc_feature_flags.domain.models.FeatureKey
import com.belvelix.realtor.rdc_feature_flags.domain.models.RentalsFeatureKeys
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetFeatureFlagEnabledUseCase
import com.obdato.functional.search_business.domain.model.SearchProperty
import com.obdato.functional.search_business.domain.model.SearchPropertyStatus
import com.obdato.functional.search_business.extensions.hasAnySearchPromotion
import javax.inject.Inject

class PromotedListingFlagUtil @Inject constructor(private val getFeatureFlagEnabledUseCase: GetFeatureFlagEnabledUseCase) {

    fun isPromotedListingEnabled(searchProperties: List<SearchProperty>): Boolean {
        val propertiesHaveAssetIds = searchProperties
            .hasAnySearchPromotion()

        if (!propertiesHaveAssetIds) return false

        // Only the first property with a status decides, so a mixed list of rentals and sales
        // follows whichever comes first; a list with no status at all yields false.
        val status = searchProperties.firstNotNullOfOrNull { it.propertyStatus } ?: return false

        return when (status) {
            SearchPropertyStatus.FOR_RENT -> {
                getFeatureFlagEnabledUseCase(RentalsFeatureKeys.AND_PROMOTED_LISTINGS_RENTALS)
            }

            else -> {
                // Every status other than FOR_RENT, not only sale statuses, reads the sale flag.
                getFeatureFlagEnabledUseCase(FeatureKey.AND_PROMOTED_LISTINGS_SALE)
            }
        }
    }
}
