package com.obdato.feature.search.domain.usecase

import com.obdato.feature.search.presentation.model.filterScreen.ListingDetailsSwitchItems
import javax.inject.Inject

/**
 * Implementation of [GetBuilderPromotionsFilterUseCase].
 * Always returns the Builder Promotions option.
 */
class GetBuilderPromotionsFilterUseCaseImpl @Inject constructor() : GetBuilderPromotionsFilterUseCase {
    /**
     * Narrows the return type to non-null; this implementation never returns null.
     */
    override fun invoke(): ListingDetailsSwitchItems = ListingDetailsSwitchItems.BUILDER_PROMOTIONS
}
