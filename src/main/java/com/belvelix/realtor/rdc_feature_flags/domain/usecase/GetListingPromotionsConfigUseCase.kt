package com.belvelix.realtor.rdc_feature_flags.domain.usecase

import com.belvelix.realtor.rdc_feature_flags.domain.models.configModels.ListingPromotionsConfig

interface GetListingPromotionsConfigUseCase {
    /**
     * The result depends on isPLRentals; null when the flag holds no config.
     */
    operator fun invoke(isPLRentals: Boolean): ListingPromotionsConfig?
}
