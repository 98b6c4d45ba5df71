package com.obdato.collections.domain.usecase

import com.obdato.collections.presentation.model.UserSavedSearch
import kotlinx.coroutines.flow.Flow

/**
 * Called as useCase() with no arguments; emits the user's saved searches, or the failure.
 */
interface GetAllSavedSearchUseCase {
    operator fun invoke(): Flow<Result<List<UserSavedSearch>>>
}
