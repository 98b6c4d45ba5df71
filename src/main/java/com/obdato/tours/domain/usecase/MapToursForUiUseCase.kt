/*
 * Contract converting domain Tour lists into a Flow of TourUiModel lists for display.
 */
package com.obdato.tours.domain.usecase

import com.obdato.tours.domain.model.Tour
import com.obdato.tours.presentation.model.TourUiModel
import kotlinx.coroutines.flow.Flow

interface MapToursForUiUseCase {
    fun mapTours(tours: List<Tour>): Flow<List<TourUiModel>>
}
