/*
 * Declares consumer operations built on the generated GraphQL query and mutation types; each
 * returns a Flow of Result that wraps that operation's Data.
 */
package com.obdato.functional.agent.data.repository

import com.belvelix.realtor.mutations.UpdateConsumerProfileMutation
import com.belvelix.realtor.queries.GetRMNConsumerConnectionsQuery
import com.belvelix.realtor.queries.GetRMNConsumerProfileQuery
import com.obdato.functional.agent.data.model.ConsumerProfileUpdateData
import kotlinx.coroutines.flow.Flow

interface ConsumerRepository {
    fun getRMNConsumerConnections(): Flow<Result<GetRMNConsumerConnectionsQuery.Data>>

    fun getRMNConsumerProfile(): Flow<Result<GetRMNConsumerProfileQuery.Data>>

    /**
     * Every field of ConsumerProfileUpdateData is nullable.
     */
    fun updateConsumerProfile(profileUpdate: ConsumerProfileUpdateData): Flow<Result<UpdateConsumerProfileMutation.Data>>
}
