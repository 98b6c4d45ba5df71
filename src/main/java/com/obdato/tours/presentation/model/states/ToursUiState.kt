/*
 * States of the tours list screen: idle, loading, empty, showing content with section counts,
 * failed with an error, or navigating to a tour.
 */
package com.obdato.tours.presentation.model.states

import com.belvelix.realtor_core.models.TourNavigationSource
import com.obdato.tours.presentation.model.TourUiModel
import java.util.Date

sealed class ToursUiState {

    object Idle : ToursUiState()

    object Loading : ToursUiState()

    data class ShowingContent(
        val sectionNavigation: SectionNavigationState,
        val toursToDisplay: List<TourUiModel>,
        val upcomingCount: Int,
        val pastCount: Int
    ) : ToursUiState()

    /**
     * Carries the chosen tour id, its optional date and the navigation source.
     */
    data class NavigatingToTourDetail(
        val tourId: String,
        val tourDate: Date?,
        val navigationSource: TourNavigationSource
    ) : ToursUiState()

    object Empty : ToursUiState()

    /**
     * messageRes is a string resource id, and retrying is offered unless canRetry is set to false.
     */
    data class Error(
        val messageRes: Int,
        val canRetry: Boolean = true
    ) : ToursUiState()
}
