package com.belvelix.ldplib.domain.usecase

import com.belvelix.ldplib.domain.model.AdditionalInfoCardModel

/**
 * Use case to determine if the minimize listing provider feature should be shown in LDP.
 */
interface ShouldShowMinimizeListingProviderUseCase {
    /**
     * The decision depends on isRmnActive as well as on the card model.
     */
    fun shouldShowMinimizeListingProvider(
        model: AdditionalInfoCardModel,
        isRmnActive: Boolean
    ): Boolean
}
