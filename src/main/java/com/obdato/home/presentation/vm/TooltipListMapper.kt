/*
 * Reduces each emitted tooltip list to its first element for the downstream collector.
 */
package com.obdato.home.presentation.vm

import com.belvelix.realtor.rdc_marketing.marketingCommsService.model.PromotableTooltip
import kotlinx.coroutines.flow.FlowCollector

internal class TooltipListMapper(
    private val collector: FlowCollector<PromotableTooltip?>
) : FlowCollector<List<PromotableTooltip>?> {
    override suspend fun emit(value: List<PromotableTooltip>?) {
        // A null list and an empty list both yield null, so downstream still receives an emission.
        val tooltip = value?.firstOrNull()
        collector.emit(tooltip)
    }
}
