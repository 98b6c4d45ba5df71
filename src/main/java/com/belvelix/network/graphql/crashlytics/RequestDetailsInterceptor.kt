/*
 * Apollo interceptor that, for each request passing through it, stores the operation's variables
 * serialized as JSON in a volatile field. It writes the field on every emitted response, and again
 * when the downstream flow fails before rethrowing the error, so the field holds the variables of
 * the latest request that produced a response or an error.
 */
package com.belvelix.network.graphql.crashlytics

import com.apollographql.apollo3.api.ApolloRequest
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.variablesJson
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.interceptor.ApolloInterceptor
import com.apollographql.apollo3.interceptor.ApolloInterceptorChain
import com.belvelix.network.common.UtcDateTimeCustomAdapter
import com.belvelix.realtor.type.DateTime
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onEach

class RequestDetailsInterceptor : ApolloInterceptor {

    @Volatile
    private var lastRequest: String? = null
    /**
     * DateTime variables need this adapter for variablesJson to encode them.
     */
    private val customScalarAdapters = CustomScalarAdapters.Builder()
        .add(DateTime.type, UtcDateTimeCustomAdapter)
        .build()

    override fun <D : Operation.Data> intercept(
        request: ApolloRequest<D>, chain: ApolloInterceptorChain
    ): Flow<ApolloResponse<D>> {
        return chain.proceed(request).onEach {
                lastRequest = serialize(request.operation)
            }.catch {
                lastRequest = serialize(request.operation)
                throw it
            }
    }

    fun <D : Operation.Data> serialize(operation: Operation<D>): String {
        return operation.variablesJson(customScalarAdapters)
    }

    companion object {}
}
