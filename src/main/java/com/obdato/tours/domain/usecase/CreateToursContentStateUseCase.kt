package com.obdato.tours.domain.usecase

import com.obdato.tours.presentation.model.TourUiModel
import com.obdato.tours.presentation.model.states.ToursUiState
import kotlinx.coroutines.flow.Flow

/**
 * Use case to create all the content of the tours presentation.
 * This is used to encapsulate the logic of creating the content state.
 * From resolving navigation buttons state, to pre-filtering past and upcoming tours.
 * The isUpcomingSelected param is used to perform any operations based on the current tab. As this will suffice
 * to create the necessary content for the current tab.
 */
interface CreateToursContentStateUseCase {
    /**
     * Failures reach collectors as Result.failure values rather than as thrown exceptions.
     * isUpcomingSelected chooses which tab's tours are returned.
     */
    suspend fun createContentState(
        tours: List<TourUiModel>,
        isUpcomingSelected: Boolean
    ): Flow<Result<ToursUiState.ShowingContent>>
}
