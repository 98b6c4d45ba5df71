package com.obdato.feature.search.presentation.vm

import com.obdato.functional.property_business.saved_listings.domain.model.SavedListing
import kotlinx.coroutines.flow.update

/**
 * Replaces only the saved listings in the card event state. A null value is stored as no saved listings.
 */
internal fun SearchViewModel.applySavedListings(savedListings: List<SavedListing>?) {
    val propertyCardEventResultState =
        uiState.value.propertyCardEventResultState.copy(savedListings = savedListings.orEmpty())
    mutableUiState.update {
        it.copy(
            propertyCardEventResultState = propertyCardEventResultState,
        )
    }
}
