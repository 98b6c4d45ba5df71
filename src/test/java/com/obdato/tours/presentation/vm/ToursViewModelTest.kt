/*
 * Checks how ToursViewModel turns one load result into state, and how TourMapper maps query rows.
 * loadWith builds the view model around a GetToursUseCase that emits a single fixed Result, and
 * gives it mapping and content-state use cases that throw if called. It then sends LoadTours and
 * advances the main looper by a second, so the collected flow settles before state is read. The
 * mapper test needs no view model at all.
 */
package com.obdato.tours.presentation.vm

import android.app.Application
import android.os.Looper
import com.belvelix.realtor.queries.GetConsumerToursQuery
import com.obdato.tours.data.mapper.TourMapper
import com.obdato.tours.domain.model.Tour
import com.obdato.tours.domain.usecase.CreateToursContentStateUseCase
import com.obdato.tours.domain.usecase.GetToursUseCase
import com.obdato.tours.domain.usecase.MapToursForUiUseCase
import com.obdato.tours.presentation.model.TourUiModel
import com.obdato.tours.presentation.model.events.ToursUiEvent
import com.obdato.tours.presentation.model.states.ToursUiState
import java.time.Duration
import java.util.Date
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The tours list shows its empty state for no tours and its retry error when loading fails; tours on one day are each listed. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ToursViewModelTest {

    /**
     * Suits only results that reach no mapping: the other two use cases raise an error if the view
     * model calls them.
     */
    private fun loadWith(result: Result<List<Tour>>): ToursUiState {
        val viewModel = ToursViewModel(
            object : GetToursUseCase {
                override fun invoke(): Flow<Result<List<Tour>>> = flowOf(result)
            },
            object : MapToursForUiUseCase {
                override fun mapTours(tours: List<Tour>): Flow<List<TourUiModel>> = error("no tours to map")
            },
            object : CreateToursContentStateUseCase {
                override suspend fun createContentState(tours: List<TourUiModel>, isUpcomingSelected: Boolean) =
                    error("no content to create")
            },
        )
        viewModel.onEvent(ToursUiEvent.LoadTours)
        // Advancing the main looper's clock lets work posted to the main thread run before the
        // state is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return viewModel.state.value
    }

    @Test
    fun noToursShowEmptyAndAFailureShowsARetryableError() {
        assertEquals(ToursUiState.Empty, loadWith(Result.success(emptyList())))
        assertEquals(ToursUiState.Error(17039380), loadWith(Result.failure(IllegalStateException("offline"))))
    }

    @Test
    fun twoToursOnOneDayAreBothListed() {
        val day = Date()
        // Both rows share the same start and end date, so the mapper must keep each row rather
        // than merge them by day. showingsCount comes from the fifth argument (2 and 3 here).
        val tours = listOf("a" to 2, "b" to 3).map { (id, stops) -> GetConsumerToursQuery.Rmn_tour(id, day, day, null, stops, null) }
        assertEquals(listOf("a" to 2, "b" to 3), TourMapper().mapToDomainModels(tours).map { it.id to it.showingsCount })
    }
}
