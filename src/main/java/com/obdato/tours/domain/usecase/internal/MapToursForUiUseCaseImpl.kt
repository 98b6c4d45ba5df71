/*
 * Turns a list of domain tours into UI models inside a cold flow that emits exactly one list.
 * Tours are handled one after another, in input order. Each one gets a display date from the first
 * value of the injected formatter's flow and a fixed-pattern date string made locally, and both go
 * into a TourUiModel.
 */
package com.obdato.tours.domain.usecase.internal

import com.obdato.tours.domain.exception.ToursException
import com.obdato.tours.domain.model.Tour
import com.obdato.tours.domain.usecase.FormatTourDateUseCase
import com.obdato.tours.domain.usecase.MapToursForUiUseCase
import com.obdato.tours.presentation.model.TourUiModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf

internal class MapToursForUiUseCaseImpl @Inject constructor(
    private val formatTourDateUseCase: FormatTourDateUseCase
) : MapToursForUiUseCase {

    override fun mapTours(tours: List<Tour>): Flow<List<TourUiModel>> = flow {
        // An empty input emits an empty list and returns at once, without calling the formatter.
        if (tours.isEmpty()) {
            emit(emptyList())
            return@flow
        }

        // `first()` suspends until the formatter flow yields a value, then cancels it. If that
        // flow completes without emitting, `first()` throws and the whole flow fails.
        val uiModels = tours.map { tour ->
            combine(
                formatTourDateUseCase.formatDate(tour.date),
                flowOf(formatDateString(tour.date))
            ) { formattedDate, tourDateForWebView ->
                TourUiModel(
                    tourId = tour.id,
                    date = tour.date,
                    formattedDate = formattedDate,
                    tourDateForWebView = tourDateForWebView,
                    showingsCount = tour.showingsCount,
                    isPastTour = tour.isPastTour
                )
            }.first()
        }

        // All tours are mapped before this single emission, so collectors never see a partial
        // list.
        emit(uiModels)
    }

    private fun formatDateString(date: Date): String {
        return try {
            // A new formatter is created on each call. The pattern gives a four-digit year, then a
            // two-digit month and day, joined by hyphens.
            SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date)
        } catch (e: Exception) {
            // Any formatting failure is rethrown as a MappingError. It escapes the flow to the
            // collector.
            throw ToursException.MappingError(e)
        }
    }
}
