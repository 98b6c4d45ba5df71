/*
 * Fetches surroundings card data off the calling thread and reports it through a callback. The
 * fetch runs in a coroutine on the injected dispatcher. The response's home node is mapped into a
 * SurroundingsCardModel. Any outcome reaches the callback as a Result: the mapped model, or a
 * logged failure.
 */
package com.belvelix.ldplib.data.repository

import com.belvelix.ldplib.callbacks.IGetSurroundingsCardDataCallback
import com.belvelix.ldplib.mapper.SurroundingsCardDataMapper
import com.belvelix.network.RDCNetworking
import com.belvelix.realtor.logger.RealtorLog
import com.belvelix.realtor_core.domain.model.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SurroundingsCardRepository(
    private val networkManager: RDCNetworking,
    private val ioDispatcher: CoroutineDispatcher,
) : ISurroundingsCardRepository {
    override fun fetchSurroundingsCardData(
        propertyId: String,
        callback: IGetSurroundingsCardDataCallback,
    ) {
        // A new scope is created on each call, so the method returns at once and the callback
        // later runs on an ioDispatcher thread, not the caller's.
        CoroutineScope(ioDispatcher).launch {
            try {
                val response = networkManager.getSurroundingsCardData(propertyId)
                // A response without data or without a home is treated as a failure, not as an
                // empty model.
                response.data?.home?.let { home ->
                    val mappedModel = SurroundingsCardDataMapper.mapToModel(home)
                    callback.onResult(Result.Success(mappedModel))
                } ?: run {
                    val exception = Exception("Surroundings card data query failed")
                    RealtorLog.e(exception)
                    callback.onResult(Result.Failure(exception))
                }
            } catch (e: Exception) {
                // Exceptions from the network call or the mapper are logged and sent to the
                // callback rather than rethrown.
                RealtorLog.e(e)
                callback.onResult(Result.Failure(e))
            }
        }
    }
}
