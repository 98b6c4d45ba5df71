package com.obdato.collections.domain.usecase

import kotlinx.coroutines.flow.Flow

/**
 * Called as useCase() with no arguments; the emitted element type is left open.
 */
interface GetAllSavedSearchUseCase {
    operator fun invoke(): Flow<*>
}
