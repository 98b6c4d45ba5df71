/*
 * Contract for loading the discover feed as a Result, with every argument nullable so a caller may
 * leave any of them out.
 */
package com.belvelix.discover.data.repository

import com.belvelix.discover.domain.model.DiscoverFeed
import java.util.Date

interface DiscoverRepository {

    suspend fun getDiscoverFeed(
        visitorId: String?,
        lastVisitedDate: Date?,
        limit: Int?,
        city: String?,
        county: String?,
        stateCode: String?,
        filerBy: List<Any>?
    ): Result<DiscoverFeed>
}
