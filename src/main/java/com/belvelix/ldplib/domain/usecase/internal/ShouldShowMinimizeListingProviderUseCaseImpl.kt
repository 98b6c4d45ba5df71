/*
 * Decides whether the minimized listing provider card shows. An active RMN hides it first. After
 * that, the feature flag must be on, and the listing must be for sale, not a new plan or spec
 * home, and not in active status. Finally, the model must report additional info.
 */
package com.belvelix.ldplib.domain.usecase.internal

import com.belvelix.ldplib.domain.model.AdditionalInfoCardModel
import com.belvelix.ldplib.domain.usecase.GetListingProviderMinimizeFeatureFlagUseCase
import com.belvelix.ldplib.domain.usecase.ShouldShowMinimizeListingProviderUseCase
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus

/**
 * Checks if minimal listing provider should be shown
 */
class ShouldShowMinimizeListingProviderUseCaseImpl(
    private val getListingProviderMinimizeFeatureFlagUseCase: GetListingProviderMinimizeFeatureFlagUseCase,
) : ShouldShowMinimizeListingProviderUseCase {
    override fun shouldShowMinimizeListingProvider(
        model: AdditionalInfoCardModel,
        isRmnActive: Boolean
    ): Boolean {
        return when {
            isRmnActive -> false
            getListingProviderMinimizeFeatureFlagUseCase() -> {
                val validStatuses = model.run {
                    // Example: a for-sale resale listing with active status fails this check, so
                    // the card stays hidden even when the flag is on.
                    isForSale && !isNewPlanOrSpecHome && propertyStatus != PropertyStatus.active
                }
                if (validStatuses) {
                    AdditionalInfoCardModel.hasAdditionalInfo(model)
                } else {
                    false
                }
            }
            else -> false
        }
    }
}
