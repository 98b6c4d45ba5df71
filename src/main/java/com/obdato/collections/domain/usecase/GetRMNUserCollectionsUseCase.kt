package com.obdato.collections.domain.usecase

import com.obdato.collections.domain.model.UserCollection
import kotlinx.coroutines.flow.Flow

/**
 * Takes no input, so callers pass nothing to narrow the result; emits the user's collections, or
 * the failure.
 */
interface GetRMNUserCollectionsUseCase {

    operator fun invoke(): Flow<Result<List<UserCollection>>>
}
