/*
 * Builds the tour-request mutation input from the request-tour UI model and the chosen timeframe,
 * and wraps it in a one-item Flow.
 */
package com.obdato.functional.agent.domain.internal.mapper

import com.apollographql.apollo3.api.Optional
import com.belvelix.realtor.type.RmnRequestTourInput
import com.obdato.functional.agent.domain.mapper.MapRequestTourUiModelToRmnRequestTourInput
import com.obdato.functional.agent.presentation.model.RequestTourUiModel
import com.obdato.functional.agent.presentation.model.TimeframeOption
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import javax.inject.Inject

internal class MapRequestTourUiModelToRmnRequestTourInputImpl @Inject constructor() : MapRequestTourUiModelToRmnRequestTourInput {

    override fun mapRequestTourInput(
        model: RequestTourUiModel,
        selectedTimeframe: TimeframeOption,
    ): Flow<RmnRequestTourInput> {
        // presentIfNotNull marks a null listing id as absent, so the input leaves out listing_id
        // instead of sending a null. The property id is required, and the timeframe is sent as its
        // rmnEnum.
        return flowOf(
            RmnRequestTourInput(
                listing_id = Optional.presentIfNotNull(model.listingId),
                property_id = model.propertyId,
                tour_timeframe = selectedTimeframe.rmnEnum,
            ),
        )
    }
}
