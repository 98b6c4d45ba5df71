/*
 * Declares a single map contract that converts an AdditionalInfoCardModel into
 * MinimizeListingProviderUiState for the minimize listing provider component.
 */
package com.belvelix.ldplib.mapper

import com.belvelix.ldplib.domain.model.AdditionalInfoCardModel
import com.obdato.components.minimize_listing_provider.presentation.model.MinimizeListingProviderUiState

interface MapAdditionalInfoCardModelToMinimizeListingProviderUiState {
    fun map(additionalInfoCardModel: AdditionalInfoCardModel): MinimizeListingProviderUiState
}
