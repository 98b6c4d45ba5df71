/*
 * Declares a no-argument handler whose Flow emits plain Unit values.
 */
package com.obdato.functional.agent.domain.usecase

import kotlinx.coroutines.flow.Flow

/**
 * Handle app.live event
 */
interface HandleAppLiveUseCase {
    operator fun invoke(): Flow<Unit>
}
