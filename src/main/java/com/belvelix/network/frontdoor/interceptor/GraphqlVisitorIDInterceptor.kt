/*
 * Apollo interceptor that adds the device id from settings as the x-rdc-visitor-id header on every
 * GraphQL request, with no exclusions, then passes the rebuilt request down the chain.
 */
package com.belvelix.network.frontdoor.interceptor

import com.apollographql.apollo3.api.ApolloRequest
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.interceptor.ApolloInterceptor
import com.apollographql.apollo3.interceptor.ApolloInterceptorChain
import com.belvelix.realtor_core.settings.ISettings
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GraphqlVisitorIDInterceptor @Inject constructor(
    private val settings: ISettings
) : ApolloInterceptor {
    override fun <D : Operation.Data> intercept(
        request: ApolloRequest<D>,
        chain: ApolloInterceptorChain
    ): Flow<ApolloResponse<D>> {
        val builder = request.newBuilder()
        // Fetched from settings on every intercept call rather than stored in the interceptor.
        val deviceId: String = settings.getDeviceId()
        val newReq = builder.addHttpHeader("x-rdc-visitor-id", deviceId).build()
        return chain.proceed(newReq)
    }

    companion object
}
