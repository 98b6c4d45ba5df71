package com.obdato.functional.agent.domain.usecase

import kotlinx.coroutines.flow.Flow

/**
 * Use case for setting the visitor ID cookie
 */
fun interface SetVisitorIdCookieUseCase {
    /**
     * url is the only input, and as a fun interface it can be implemented by a lambda.
     */
    operator fun invoke(url: String?): Flow<Boolean>
}
