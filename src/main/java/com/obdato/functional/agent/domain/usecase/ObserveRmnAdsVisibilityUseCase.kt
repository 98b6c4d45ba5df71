/*
 * Declares a no-argument Flow of Boolean values for collectors to observe.
 */
package com.obdato.functional.agent.domain.usecase

import kotlinx.coroutines.flow.Flow

interface ObserveRmnAdsVisibilityUseCase {
    operator fun invoke(): Flow<Boolean>
}
