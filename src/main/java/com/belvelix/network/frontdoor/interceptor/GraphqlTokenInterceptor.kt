/*
 * Apollo interceptor that logs every GraphQL operation name to analytics and, unless the operation
 * is on the exclusion list, attaches a bearer access token header before passing the request on.
 * The token is fetched inside a cold flow, so the lookup runs only when the response flow is
 * collected, and an exception from the token bridge reaches the flow's collector rather than this
 * method's caller.
 */
package com.belvelix.network.frontdoor.interceptor

import com.apollographql.apollo3.api.ApolloRequest
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.interceptor.ApolloInterceptor
import com.apollographql.apollo3.interceptor.ApolloInterceptorChain
import com.belvelix.foundation.analytics.RDCTrackerManager
import com.belvelix.foundation.analytics.util.trackOnMainThread
import com.belvelix.realtor.tokenmanagement.domain.bridge.TempAuthRewriteTokenManagerBridge
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

class GraphqlTokenInterceptor @Inject constructor(
    private val bridge: TempAuthRewriteTokenManagerBridge,
    private val trackerManager: RDCTrackerManager
) : ApolloInterceptor {

    override fun <D : Operation.Data> intercept(
        request: ApolloRequest<D>,
        chain: ApolloInterceptorChain
    ): Flow<ApolloResponse<D>> {
        // Logging comes before the exclusion check, so excluded operations are tracked as well.
        logOperation(request.operation.name())
        if (excludedOperations.contains(request.operation.name())) {
            return chain.proceed(request)
        }
        return flow {
            val accessToken = bridge.getValidAccessTokenOrThrow()
            // This header is named "Auth", while the REST interceptor sets "Authorization".
            val authRequest = request.newBuilder().addHttpHeader("Auth", "Bearer $accessToken")
                .build()
            emitAll(chain.proceed(authRequest))
        }
    }

    private fun logOperation(operationName: String) {
        trackerManager.trackOnMainThread(
            tag = "GraphQLTokenInterceptor",
            attributes = mapOf("operationName" to operationName)
        )
    }

    companion object {
        // Operations that are sent without an access token
        private val excludedOperations = listOf(
            "IdentityGraphMobileVisitorAdd"
        )
    }
}
