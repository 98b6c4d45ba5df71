package com.belvelix.realtor.rdc_feature_flags.domain.usecase

import com.belvelix.realtor.rdc_feature_flags.domain.models.configModels.ListingPromotionsConfig

interface GetListingPromotionsConfigUseCase {
    /**
     * The result depends on isPLRentals and is never null, unlike the kill switch config.
     */
    operator fun invoke(isPLRentals: Boolean): ListingPromotionsConfig
}
