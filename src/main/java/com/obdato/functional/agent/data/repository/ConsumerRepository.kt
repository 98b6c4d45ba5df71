package com.obdato.functional.agent.data.repository

import com.obdato.functional.agent.data.model.ConsumerProfileUpdateData
import com.obdato.functional.agent.domain.model.RMNConsumerProfile
import com.obdato.functional.agent.domain.model.RMNConsumers
import kotlinx.coroutines.flow.Flow

interface ConsumerRepository {
    fun getConsumerProfile(): Flow<Result<RMNConsumerProfile>>

    fun getConsumers(): Flow<Result<RMNConsumers>>

    /**
     * Success emits Unit and carries no updated profile; getConsumerProfile supplies that.
     */
    fun updateConsumerProfile(profileUpdate: ConsumerProfileUpdateData): Flow<Result<Unit>>
}
