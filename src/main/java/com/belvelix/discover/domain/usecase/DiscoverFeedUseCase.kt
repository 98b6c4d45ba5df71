/*
 * Declares how a Discover feed is requested from optional visitor, member, last-visit date,
 * location and filter inputs plus a refresh flag, returning a feed or null.
 */
package com.belvelix.discover.domain.usecase

import com.belvelix.discover.domain.model.DiscoverFeed
import java.util.Date

interface DiscoverFeedUseCase {
    suspend fun getDiscoverFeed(
        visitorId: String?,
        memberId: String?,
        lastVisitedDate: Date?,
        city: String?,
        county: String?,
        stateCode: String?,
        forceRefresh: Boolean,
        filterBy: List<*>?,
    ): DiscoverFeed?
}
