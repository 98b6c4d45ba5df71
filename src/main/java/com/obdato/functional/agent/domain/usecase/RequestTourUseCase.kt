/*
 * Declares requesting a tour from a RequestTourUiModel and a chosen TimeframeOption; it emits a
 * Result of Unit, not the Boolean flag that RequestTourRepository emits.
 */
package com.obdato.functional.agent.domain.usecase

import com.obdato.functional.agent.presentation.model.RequestTourUiModel
import com.obdato.functional.agent.presentation.model.TimeframeOption

import kotlinx.coroutines.flow.Flow

interface RequestTourUseCase {
    fun requestTour(
        model: RequestTourUiModel,
        selectedTimeframe: TimeframeOption
    ): Flow<Result<Unit>>
}
