package com.obdato.functional.agent.domain.mapper

import com.belvelix.realtor.type.RmnRequestTourInput
import com.obdato.functional.agent.presentation.model.RequestTourUiModel
import com.obdato.functional.agent.presentation.model.TimeframeOption
import kotlinx.coroutines.flow.Flow

/**
 * Interface for mapping RequestTourUiModel to a request tour input
 */
interface MapRequestTourUiModelToRmnRequestTourInput {
    /**
     * Maps RequestTourUiModel to a request tour input
     * @param model The UI model containing tour request data
     * @param selectedTimeframe The selected timeframe
     * @return Flow of the mapped input
     */
    fun mapRequestTourInput(
        model: RequestTourUiModel,
        selectedTimeframe: TimeframeOption
    ): Flow<RmnRequestTourInput>
}
