/*
 * Splits a tour list into past and upcoming tours, packs the selected tab's tours, section
 * navigation and both counts into ShowingContent, and wraps it in a Result. It then shares the
 * result in its own scope and ends after one emission.
 */
package com.obdato.tours.domain.usecase.internal

import com.obdato.tours.domain.usecase.CreateToursContentStateUseCase
import com.obdato.tours.presentation.model.TourUiModel
import com.obdato.tours.presentation.model.states.SectionNavigationState
import com.obdato.tours.presentation.model.states.ToursUiState
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.take

internal class CreateToursContentStateUseCaseImpl @Inject constructor() : CreateToursContentStateUseCase {

    /**
     * The scope lives with this instance. SupervisorJob keeps one failed sharing coroutine from
     * cancelling others, and mapping runs on Dispatchers.Default.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    override suspend fun createContentState(
        tours: List<TourUiModel>,
        isUpcomingSelected: Boolean
    ): Flow<Result<ToursUiState.ShowingContent>> {
        val rawData = flowOf(tours to isUpcomingSelected)
            .distinctUntilChanged()

        // Replay 1 plus take(1) lets each collector get one state and then complete; sharing stops
        // five seconds after the last subscriber leaves.
        return rawData
            .map { (tours, isUpcoming) ->

                // Pre filters the tours based on the tab selection
                val (pastTours, upcomingTours) = tours.partition { it.isPastTour }

                // The upcoming tab is section 0 and the past tab is section 1.
                val sectionNavigationState = SectionNavigationState(
                    selectedSectionIndex = if (isUpcoming) 0 else 1,
                    isUpcomingSectionSelected = isUpcoming,
                    isPastSectionSelected = !isUpcoming
                )

                // Example: three tours with one past and upcoming selected give two tours to
                // display, upcomingCount 2, pastCount 1.
                ToursUiState.ShowingContent(
                    sectionNavigation = sectionNavigationState,
                    toursToDisplay = if (isUpcoming) upcomingTours else pastTours,
                    upcomingCount = upcomingTours.size,
                    pastCount = pastTours.size
                )
            }
            .distinctUntilChanged()
            .map {
                Result.success(it)
            }
            .catch {
                // Errors thrown upstream, such as in partition or construction, reach collectors
                // as Result.failure instead of an exception.
                emit(
                    Result.failure(it)
                )
            }
            .shareIn(
                scope = scope,
                started = SharingStarted.WhileSubscribed(5000),
                replay = 1
            )
            .take(1)
    }
}
