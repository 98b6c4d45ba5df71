/*
 * Serves a Discover feed and keeps the last result in memory for thirty minutes. Each call first
 * checks four refresh conditions. If none holds, it returns the stored feed. Otherwise it asks the
 * repository for a limit of three and stores the result with the member id. The new-to-Discover
 * setting is cleared only on a successful fetch made while a feed was already stored.
 */
package com.belvelix.discover.domain.usecase

import com.belvelix.discover.data.repository.DiscoverRepository
import com.belvelix.discover.domain.model.DiscoverFeed
import com.belvelix.realtor_core.settings.ISettings
import java.time.Clock
import java.time.LocalDateTime
import java.util.Date

class DiscoverFeedUseCaseImpl(
    private val repository: DiscoverRepository,
    private val settings: ISettings,
    private val clock: Clock,
) : DiscoverFeedUseCase {

    private var cachedFeed: DiscoverFeed? = null
    private var cacheExpiry: LocalDateTime? = null
    private var cachedMemberId: String? = null

    companion object {}

    override suspend fun getDiscoverFeed(
        visitorId: String?,
        memberId: String?,
        lastVisitedDate: Date?,
        city: String?,
        county: String?,
        stateCode: String?,
        forceRefresh: Boolean,
        filterBy: List<*>?,
    ): DiscoverFeed? {
        // With no expiry set yet this is false, not true. For example, expiry 10:30 and clock
        // 10:31 gives true.
        val cacheExpired = cacheExpiry?.isBefore(LocalDateTime.now(clock)) == true
        // Visitor, date, location and filter changes alone never refresh; a member id change such
        // as null to "42" does.
        val shouldRefresh = cacheExpired || forceRefresh || cachedFeed == null || cachedMemberId != memberId

        if (!shouldRefresh) {
            return cachedFeed
        }
        // Null entries in filterBy are dropped before it is passed on as filerBy.
        val feedContents = repository.getDiscoverFeed(
            visitorId = visitorId,
            lastVisitedDate = lastVisitedDate,
            limit = 3,
            city = city,
            county = county,
            stateCode = stateCode,
            filerBy = filterBy?.filterNotNull(),
        )

        if (feedContents.isSuccess) {
            // A feed was already cached, so the user is no longer new to Discover.
            if (cachedFeed != null) {
                if (settings.isNewToDiscover) {
                    settings.setIsNewToDiscover(false)
                }
            }

            // Expiry moves only on success, so a fetch at 10:00 is served from memory until 10:30.
            cacheExpiry = LocalDateTime.now(clock).plusMinutes(30)
        }
        // getOrThrow rethrows a repository failure, leaving the previous cachedFeed, expiry and
        // memberId in place, so the next call for another member fetches again.
        cachedFeed = feedContents.getOrThrow()
        cachedMemberId = memberId

        return cachedFeed
    }
}
