/*
 * Contract for adding in-app messages and screen tooltips and observing one nullable current
 * promotable as a StateFlow, with a call to report it handled; start's flag defaults to false.
 */
package com.belvelix.realtor.rdc_marketing.marketingCommsService.service

import com.belvelix.realtor.rdc_marketing.marketingCommsService.model.Promotable
import com.belvelix.realtor.rdc_marketing.marketingCommsService.model.PromotableTooltip
import kotlinx.coroutines.flow.StateFlow

interface MarketingCommsService {
    fun start(initWithBraze: Boolean = false)
    fun addInAppMessage(message: Promotable.InAppMessage)
    fun addScreenTooltips(tooltips: List<PromotableTooltip>)
    val currentPromotable: StateFlow<Promotable?>
    fun currentPromotableHandled()
    fun dispose()
}
