/*
 * A fun interface, so a lambda can implement it; both ids may be null, and the URL with headers or
 * a failure comes as a Result.
 */
package com.obdato.functional.agent.domain.usecase

import com.obdato.functional.agent.domain.model.RenovateUrlWithHeaders
import kotlinx.coroutines.flow.Flow

fun interface BuildAuthenticatedRenovateUrlUseCase {
    operator fun invoke(propertyId: String?, photoHref: String?): Flow<Result<RenovateUrlWithHeaders>>
}
