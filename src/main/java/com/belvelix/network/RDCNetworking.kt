package com.belvelix.network

import com.apollographql.apollo3.api.ApolloResponse
import com.belvelix.realtor.mutations.RmnZlCancelTourRequestMutation
import com.belvelix.realtor.queries.GetRmnTourRequestedPropertiesQuery
import com.belvelix.realtor.type.RmnCancelTourRequestInput

/**
 * The app's network calls: GraphQL operations and REST requests, each returning the server's response.
 */
interface RDCNetworking {
    suspend fun cancelRmnTourRequest(input: RmnCancelTourRequestInput): ApolloResponse<RmnZlCancelTourRequestMutation.Data>

    suspend fun getRmnTourRequestedProperties(): ApolloResponse<GetRmnTourRequestedPropertiesQuery.Data>
}
