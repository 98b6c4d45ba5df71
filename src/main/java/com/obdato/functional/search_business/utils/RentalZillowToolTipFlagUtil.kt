/*
 * Decides whether a search result shows the rental tooltip: only for-rent properties with state
 * code "MA" and MLS id "ZILL", and only while the rentals tooltip feature flag is on.
 */
package com.obdato.functional.search_business.utils

import com.belvelix.realtor.rdc_feature_flags.domain.models.RentalsFeatureKeys
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetFeatureFlagEnabledUseCase
import com.obdato.functional.search_business.domain.model.SearchProperty
import com.obdato.functional.search_business.extensions.isForRent
import javax.inject.Inject

class RentalZillowToolTipFlagUtil @Inject constructor(private val getFeatureFlagEnabledUseCase: GetFeatureFlagEnabledUseCase) {
    /**
     * The && chain short-circuits, so the flag use case runs only after every property check
     * passes; a null location, address or mlsSource yields false.
     */
    fun shouldShowZillowToolTip(searchProperty: SearchProperty): Boolean =
        searchProperty.isForRent &&
            searchProperty.propertyLocation?.address?.stateCode == "MA" &&
            searchProperty.mlsSource
                ?.mlsId == "ZILL" &&
            getFeatureFlagEnabledUseCase(RentalsFeatureKeys.AND_RENTALS_FF_TOOL_TIP)
}
