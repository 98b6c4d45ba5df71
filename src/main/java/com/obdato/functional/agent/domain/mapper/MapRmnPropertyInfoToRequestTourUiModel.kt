package com.obdato.functional.agent.domain.mapper

import com.obdato.functional.agent.presentation.model.RequestTourUiModel
import com.obdato.functional.agent.presentation.model.RmnPropertyInfo
import kotlinx.coroutines.flow.Flow

/**
 * Interface for mapping RmnPropertyInfo to RequestTourUiModel
 */
interface MapRmnPropertyInfoToRequestTourUiModel {
    /**
     * Maps RmnPropertyInfo to RequestTourUiModel for tour request UI
     * @param propertyInfo The property data
     * @return Flow of the mapped model
     */
    fun mapRequestTourUiModel(propertyInfo: RmnPropertyInfo): Flow<RequestTourUiModel>
}
