/*
 * Picks the promoted-listings key for rentals or for sale, then has the experimentation manager
 * decode that key's variables into a ListingPromotionsConfig. It passes on whatever nullable
 * result comes back.
 */
package com.belvelix.realtor.rdc_feature_flags.domain.internal

import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager
import com.belvelix.realtor.rdc_feature_flags.domain.models.FeatureKey
import com.belvelix.realtor.rdc_feature_flags.domain.models.RentalsFeatureKeys
import com.belvelix.realtor.rdc_feature_flags.domain.models.configModels.ListingPromotionsConfig
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetListingPromotionsConfigUseCase
import javax.inject.Inject

/**
 * This is file-private and built once, so every call hands the same Class object to the decoder.
 */
private val listingPromotionsConfigClass = ListingPromotionsConfig::class.java

class GetListingPromotionsConfigUseCaseImpl @Inject constructor(
    private val experimentationManager: ExperimentationManager,
) : GetListingPromotionsConfigUseCase {
    override fun invoke(isPLRentals: Boolean): ListingPromotionsConfig? {
        // The two branches use different key holders, so featureKey takes their common type. For
        // example, isPLRentals=true selects AND_PROMOTED_LISTINGS_RENTALS.
        val featureKey =
            if (isPLRentals) {
                RentalsFeatureKeys.AND_PROMOTED_LISTINGS_RENTALS
            } else {
                FeatureKey.AND_PROMOTED_LISTINGS_SALE
            }
        return experimentationManager.getDecodedVariables(
            featureKey = featureKey,
            clazz = listingPromotionsConfigClass,
        )
    }
}
