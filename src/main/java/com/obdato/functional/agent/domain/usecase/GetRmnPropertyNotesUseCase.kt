package com.obdato.functional.agent.domain.usecase

import kotlinx.coroutines.flow.Flow

interface GetRmnPropertyNotesUseCase {
    /**
     * Because of the star projection, emitted values are typed Any?, so collectors must cast them.
     */
    operator fun invoke(): Flow<*>
}
