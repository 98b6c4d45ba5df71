package com.obdato.functional.agent.domain.usecase

import com.belvelix.realtor.queries.GetRmnPropertyNotesQuery
import kotlinx.coroutines.flow.Flow

interface GetRmnPropertyNotesUseCase {
    /**
     * Emits the agent's notes as the query answers them, or null when the member has none to see.
     */
    operator fun invoke(): Flow<GetRmnPropertyNotesQuery.Data?>
}
