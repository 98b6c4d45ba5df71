package com.obdato.functional.property_business.hidden_listings.domain.usecase

import kotlinx.coroutines.flow.Flow

/**
 * Each emission is a whole set of IDs; null and empty ids are left out.
 */
interface GetHiddenPropertiesIdsUseCase {

    /**
     * Invokes the use case to fetch the hidden properties' IDs as a Flow.
     */
    operator fun invoke(): Flow<Set<String>>
}
