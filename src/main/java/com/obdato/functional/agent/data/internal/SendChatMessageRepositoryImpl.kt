/*
 * Sends one chat message through the networking layer and reports whether the server marked it
 * successful, as a single-value flow run on the IO dispatcher. The response passes from the
 * network call through error and data checks before being reduced to a boolean.
 */
package com.obdato.functional.agent.data.internal

import com.apollographql.apollo3.api.ApolloResponse
import com.belvelix.network.RDCNetworking
import com.belvelix.network.graphql.ApiException
import com.belvelix.network.graphql.NoDataReceivedException
import com.belvelix.realtor.mutations.RmnZlSendMessageMutation
import com.belvelix.realtor.type.RmnSendMessageInput
import com.belvelix.realtor_core.di.IoDispatcher
import com.obdato.functional.agent.data.repository.SendChatMessageRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import javax.inject.Inject

internal class SendChatMessageRepositoryImpl @Inject constructor(
    private val rdcNetworking: RDCNetworking,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) : SendChatMessageRepository {
    override fun sendChatMessage(input: RmnSendMessageInput): Flow<Boolean> {
        // Emits once, and any exception from the call or the checks reaches the collector instead
        // of a value.
        return flowOf(input)
            .map { sendMessage(it) }
            .map { extractData(it) }
            .map { isSuccess(it) }
            .flowOn(ioDispatcher)
    }

    private suspend fun sendMessage(input: RmnSendMessageInput) = rdcNetworking.sendChatMessage(input)

    private fun extractData(apolloResponse: ApolloResponse<RmnZlSendMessageMutation.Data>) =
        apolloResponse.data?.also {
            when {
                // A non-empty error list throws even when data is present, while null data throws
                // without its errors being inspected.
                apolloResponse.errors?.firstOrNull() !== null -> throw ApiException(
                    apolloResponse.errors
                )
            }
        } ?: throw NoDataReceivedException()

    /**
     * A missing result or a null success flag gives false.
     */
    private fun isSuccess(data: RmnZlSendMessageMutation.Data) = data.rmn_zl_send_message?.success == true
}
