/*
 * Creates the request-tour UI model for a property and emits it as a one-item Flow.
 */
package com.obdato.functional.agent.domain.internal.mapper

import com.obdato.functional.agent.domain.mapper.MapRmnPropertyInfoToRequestTourUiModel
import com.obdato.functional.agent.presentation.model.RequestTourUiModel
import com.obdato.functional.agent.presentation.model.RmnPropertyInfo
import com.obdato.functional.agent.presentation.model.TimeframeOption
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import javax.inject.Inject

internal class MapRmnPropertyInfoToRequestTourUiModelImpl @Inject constructor() :
    MapRmnPropertyInfoToRequestTourUiModel {

    /**
     * The ids come straight from the property info, while the timeframe list is always the full
     * set from TimeframeOption.getOptions and is not filtered by the property.
     */
    override fun mapRequestTourUiModel(propertyInfo: RmnPropertyInfo): Flow<RequestTourUiModel> {
        return flowOf(
            RequestTourUiModel(
                propertyId = propertyInfo.propertyId,
                listingId = propertyInfo.listingId,
                timeframes = TimeframeOption.getOptions(),
            ),
        )
    }
}
