/*
 * Declares a gated AVM click-tracking call that signals completion as a Flow of Unit.
 */
package com.belvelix.ldplib.domain.usecase.owners_and_sellers

import kotlinx.coroutines.flow.Flow

interface TrackGatedAvmClickUseCase {
    operator fun invoke(): Flow<Unit>
}
