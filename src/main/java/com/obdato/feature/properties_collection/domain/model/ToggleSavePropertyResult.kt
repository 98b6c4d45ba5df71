package com.obdato.feature.properties_collection.domain.model

import com.obdato.functional.search_business.domain.model.SavedListingSnackbarResult

/**
 * Result of toggling a saved listing in the properties collection.
 */
sealed class ToggleSavePropertyResult {
    data class SavedListing(val snackbarResult: SavedListingSnackbarResult) : ToggleSavePropertyResult()

    /**
     * Maps to no analytics event in toAnalyticsEvent.
     */
    data object ShowRegistrationGate : ToggleSavePropertyResult()
}
