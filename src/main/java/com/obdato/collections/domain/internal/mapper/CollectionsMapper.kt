/*
 * Declares the mapping of nullable GraphQL query results into domain lists, each delivered as a
 * Flow. One result holds a user's own collections, and the other holds the collections an agent
 * shared with a customer.
 */
package com.obdato.collections.domain.internal.mapper

import com.belvelix.realtor.queries.GetRMNCustomerSharedCollectionsQuery
import com.belvelix.realtor.queries.GetRMNUserCollectionsQuery
import com.obdato.collections.domain.model.SharedByAgentCollectionsDomainModel
import com.obdato.collections.domain.model.UserCollection
import kotlinx.coroutines.flow.Flow

interface CollectionsMapper {
    fun mapToUserCollections(
        data: GetRMNUserCollectionsQuery.Data?
    ): Flow<List<UserCollection>>

    fun mapToSharedByAgentCollections(
        data: GetRMNCustomerSharedCollectionsQuery.Data?
    ): Flow<List<SharedByAgentCollectionsDomainModel>>
}
