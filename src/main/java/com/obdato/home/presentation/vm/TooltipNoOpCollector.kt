/*
 * Accepts tooltip emissions and discards each one, so collecting with it only runs the source.
 */
package com.obdato.home.presentation.vm

import com.belvelix.realtor.rdc_marketing.marketingCommsService.model.PromotableTooltip
import kotlinx.coroutines.flow.FlowCollector

private object TooltipNoOpCollector : FlowCollector<PromotableTooltip> {
    override suspend fun emit(value: PromotableTooltip) {
        // no-op
    }
}
