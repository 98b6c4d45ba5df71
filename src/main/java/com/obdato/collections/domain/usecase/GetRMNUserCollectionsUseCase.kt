package com.obdato.collections.domain.usecase

import kotlinx.coroutines.flow.Flow

/**
 * Takes no input, so callers pass nothing to narrow the result; element type left open.
 */
interface GetRMNUserCollectionsUseCase {

    operator fun invoke(): Flow<*>
}
