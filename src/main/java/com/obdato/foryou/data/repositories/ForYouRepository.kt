/*
 * The contract for recording a next-step tile interaction, reported as a Result flow.
 */
package com.obdato.foryou.data.repositories

import kotlinx.coroutines.flow.Flow

interface ForYouRepository {

    fun upsertNextStepInteraction(
        relationshipId: String,
        tileId: String,
    ): Flow<Result<Boolean>>
}
