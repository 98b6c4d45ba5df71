/*
 * Contract for a callable that streams the Discover feed content card, emitting null when there is
 * none.
 */
package com.belvelix.discover.component.discoverFeedContentCard.domain.usecase

import com.belvelix.discover.component.discoverFeedContentCard.model.DiscoverFeedContentCard
import kotlinx.coroutines.flow.Flow

interface GetDiscoverFeedContentCardUseCase {
    suspend operator fun invoke(): Flow<DiscoverFeedContentCard?>
}
