/*
 * Turns a flow of optional tooltip lists into a flow of single optional tooltips by collecting the
 * source through the list mapper.
 */
package com.obdato.home.presentation.vm

import com.belvelix.realtor.rdc_marketing.marketingCommsService.model.PromotableTooltip
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class TooltipFlowMapper(
    private val source: Flow<List<PromotableTooltip>?>
) : Flow<PromotableTooltip?> {
    override suspend fun collect(collector: FlowCollector<PromotableTooltip?>) {
        source.collect(TooltipListMapper(collector))
    }
}
