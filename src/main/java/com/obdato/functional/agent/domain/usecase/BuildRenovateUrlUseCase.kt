package com.obdato.functional.agent.domain.usecase

import kotlinx.coroutines.flow.Flow

/**
 * It takes the same arguments as BuildAuthenticatedRenovateUrlUseCase but is not a fun interface, so
 * a lambda cannot implement it.
 */
interface BuildRenovateUrlUseCase {
    operator fun invoke(propertyId: String?, photoHref: String?): Flow<String>
}
