/*
 * Contract for mapping a consumer profile domain model to its UI model, delivered as a Flow.
 */
package com.obdato.functional.agent.presentation.mapper

import com.obdato.functional.agent.domain.model.RMNConsumerProfileModel
import com.obdato.functional.agent.presentation.model.ConsumerProfileUiModel
import kotlinx.coroutines.flow.Flow

interface RMNConsumerProfileMapper {
    fun map(domainModel: RMNConsumerProfileModel): Flow<ConsumerProfileUiModel>
}
