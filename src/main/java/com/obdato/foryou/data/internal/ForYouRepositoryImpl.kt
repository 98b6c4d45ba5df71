/*
 * Records that a next-step tile was interacted with for a relationship, through the injected
 * interaction data source. The outcome comes back as a single-element flow of Result.
 */
package com.obdato.foryou.data.internal

import com.belvelix.database.IRmnNextStepInteractionDataSource
import com.belvelix.network.RDCNetworking
import com.obdato.foryou.data.repositories.ForYouRepository
import com.obdato.foryou.domain.mapper.ForYouFeedMapper
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

internal class ForYouRepositoryImpl @Inject constructor(
    private val rdcNetworking: RDCNetworking,
    private val forYouFeedMapper: ForYouFeedMapper,
    private val rmnNextStepInteractionDataSource: IRmnNextStepInteractionDataSource,
) : ForYouRepository {

    // Emits whether the interaction was stored (returned id > 0), or the failure.
    override fun upsertNextStepInteraction(
        relationshipId: String,
        tileId: String,
    ): Flow<Result<Boolean>> {
        // flowOf gives a cold flow, so recordInteraction runs only when the flow is collected, and
        // again on each collection. The emitted pair is not read; the captured parameters are used
        // instead.
        return flowOf(relationshipId to tileId).map {
            // A thrown exception becomes Result.failure inside the flow instead of ending
            // collection with an error.
            runCatching {
                val id = rmnNextStepInteractionDataSource.recordInteraction(
                    relationshipId,
                    tileId,
                )
                // An id of 7 yields success(true), while an id of 0 or -1 yields success(false).
                id > 0L
            }
        }
    }

}
