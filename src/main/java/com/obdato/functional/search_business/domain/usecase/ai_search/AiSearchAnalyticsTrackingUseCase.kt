/*
 * Contract for sending one AI search tracking request to analytics, with no result returned.
 */
package com.obdato.functional.search_business.domain.usecase.ai_search

import com.obdato.functional.search_business.domain.model.analytics.AiSearchTracking

interface AiSearchAnalyticsTrackingUseCase {
    fun track(aiSearchTracking: AiSearchTracking)
}
