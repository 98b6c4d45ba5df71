/*
 * Contract exposing an agent info refresh as a Flow of Boolean values.
 */
package com.belvelix.realtor.domain

import kotlinx.coroutines.flow.Flow

interface RefreshAgentInfoUseCase {
    fun invoke(): Flow<Boolean>
}
