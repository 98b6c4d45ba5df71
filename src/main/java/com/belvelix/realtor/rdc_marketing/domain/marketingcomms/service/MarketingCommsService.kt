package com.belvelix.realtor.rdc_marketing.domain.marketingcomms.service

import com.belvelix.realtor.rdc_marketing.domain.marketingcomms.model.Promotable
import com.belvelix.realtor.rdc_marketing.domain.marketingcomms.model.PromotableTooltip
import kotlinx.coroutines.flow.StateFlow

/**
 * Contract for presenting marketing promotables such as tooltips and in-app messages on screens.
 */
interface MarketingCommsService {
    /**
     * Starts marketing service - once started it recognizes the current screen and presents
     * an appropriate promotable.
     */
    fun start()

    /**
     * Stops marketing service, if you need to re-enable please use start method.
     */
    fun dispose()

    /**
     * Marketing service stores in-app tooltips without start and presents them when an activity starts.
     */
    fun addScreenTooltips(tooltips: List<PromotableTooltip>)

    /**
     * Marketing service stores in-app messages without start and presents them when an activity starts.
     */
    fun addInAppMessage(message: Promotable.InAppMessage)

    /**
     * Marks the current Promotable as handled once the user interacted with it.
     */
    fun currentPromotableHandled()

    /**
     * Holds the promotable currently shown. Being a StateFlow, it always has a value, so new
     * collectors get the latest one at once.
     */
    val currentPromotable : StateFlow<Promotable?>
}
