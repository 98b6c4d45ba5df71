package com.obdato.functional.agent.presentation.mapper

import com.obdato.functional.agent.domain.model.ConsumerProfileUpdateDomainModel
import com.obdato.functional.agent.presentation.model.ConsumerProfileUpdateUiModel
import kotlinx.coroutines.flow.Flow

/**
 * Interface for mapping ConsumerProfileUpdateUiModel from presentation to domain layer.
 */
interface ConsumerProfileUpdateUiMapper {
    /**
     * Maps ConsumerProfileUpdateUiModel to ConsumerProfileUpdateDomainModel.
     */
    fun mapToDomain(uiModel: ConsumerProfileUpdateUiModel): Flow<ConsumerProfileUpdateDomainModel>
}
