package com.belvelix.androidlib.presentation.model

/**
 * What a listing row shows of its brokered-by section; RealEstateListingViewModel posts one per
 * property id.
 */
data class RealEstateListingUiState(val showBrokeredBy: Boolean)
