package com.obdato.functional.agent.domain.internal

import com.obdato.functional.agent.data.model.ConsumerProfileUpdateData
import com.obdato.functional.agent.domain.model.ConsumerProfileUpdateDomainModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * Implementation of the [ConsumerProfileUpdationMapper] interface.
 */
class ConsumerProfileUpdationMapperImpl @Inject constructor() : ConsumerProfileUpdationMapper {

    /**
     * Maps the given [domainModel] to [ConsumerProfileUpdateData].
     *
     * @param domainModel the consumer profile update domain model to map.
     * @return a [Flow] that emits [ConsumerProfileUpdateData].
     */
    override fun map(domainModel: ConsumerProfileUpdateDomainModel): Flow<ConsumerProfileUpdateData> {
        // The data object is built when map is called, not on collection. The flow emits it once
        // and completes.
        return flowOf(
            ConsumerProfileUpdateData(
                firstName = domainModel.firstName,
                lastName = domainModel.lastName,
                phoneNumber = domainModel.phoneNumber
            )
        )
    }
}
