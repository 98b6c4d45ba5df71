/*
 * Defines the Discover contract: a feature-flag check for the red dot, a feed stream that reports
 * success or failure, and an unread-notification count stream.
 */
package com.belvelix.discover.domain.manager.usecase

import com.belvelix.discover.presentation.model.ftue.DiscoverFeedUiModel
import java.util.Date
import kotlinx.coroutines.flow.Flow

interface DiscoverDomainManager {
    fun isRedDotEnabled(): Boolean
    fun getDiscoverFeed(
        lastVisitedDate: Date? = null,
        forceRefresh: Boolean,
    ): Flow<Result<DiscoverFeedUiModel>>

    fun getUnreadNotificationCount(): Flow<Int>
}
