package com.obdato.functional.agent.domain.internal

import com.obdato.functional.agent.data.model.ConsumerProfileUpdateData
import com.obdato.functional.agent.domain.model.ConsumerProfileUpdateDomainModel
import kotlinx.coroutines.flow.Flow

/**
 * Interface for mapping domain models to consumer profile update data models.
 */
interface ConsumerProfileUpdationMapper {

    /**
     * Maps a [ConsumerProfileUpdateDomainModel] to a flow of [ConsumerProfileUpdateData].
     *
     * @param domainModel the domain model to be mapped.
     * @return a flow emitting the mapped consumer profile update data.
     */
    fun map(domainModel: ConsumerProfileUpdateDomainModel): Flow<ConsumerProfileUpdateData>
}
