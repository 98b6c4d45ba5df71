package com.obdato.tours.domain.repository

import com.obdato.tours.domain.model.Tour
import kotlinx.coroutines.flow.Flow

/**
 * Repository interface for fetching tour data.
 * Reactive stream observing the Tours data.
 */
interface ToursRepository {
    /**
     * Collectors receive a new tour list each time the observed data changes.
     */
    fun observeTours(): Flow<Result<List<Tour>>>
}
