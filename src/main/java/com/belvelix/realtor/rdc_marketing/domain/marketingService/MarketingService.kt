package com.belvelix.realtor.rdc_marketing.domain.marketingService

import com.belvelix.realtor.rdc_marketing.contentCardProvider.data.model.base.ContentCardData
import com.belvelix.realtor.rdc_marketing.marketingAnalyticsService.model.MarketingEvent
import com.belvelix.realtor.rdc_marketing.marketingCommsService.model.PromotableTooltip
import kotlinx.coroutines.flow.StateFlow

interface MarketingService {
    fun start()

    /** @see addTooltips
     */
    suspend fun collectTooltips(): StateFlow<List<PromotableTooltip>?>

    /** @see addTooltips
     */
    fun handleCurrentPromotable()

    fun registerPushToken(token: String)

    fun logEvent(event: MarketingEvent)

    /**
     * Queues the list of [tooltips] to show
     */
    fun addTooltips(tooltips: List<PromotableTooltip>)

    /**
     * Returns a StateFlow, so a new collector gets the current card list at once, and an update
     * equal to the current list is not emitted.
     */
    suspend fun collectContentCards(): StateFlow<List<ContentCardData>>

    /**
     * Removes a content card from the feed
     */
    fun removeContentCard(id: String)
}
