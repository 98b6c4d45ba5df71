package com.obdato.feature.search.domain.usecase

import com.obdato.feature.search.presentation.model.filterScreen.ListingDetailsSwitchItems

/**
 * Use case that provides the Builder Promotions filter option.
 */
interface GetBuilderPromotionsFilterUseCase {
    /**
     * Nullable return: implementations may supply no option at all.
     */
    operator fun invoke(): ListingDetailsSwitchItems?
}
