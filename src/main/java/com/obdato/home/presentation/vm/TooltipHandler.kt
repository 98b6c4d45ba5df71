/*
 * Routes a tooltip to the home view model: a login nudge sends a registration-gate navigation
 * event and is then marked handled by the marketing service, while any other value becomes the
 * current tooltip state.
 */
package com.obdato.home.presentation.vm

import com.belvelix.realtor.rdc_marketing.marketingCommsService.model.PromotableTooltip
import com.belvelix.realtor.registration_gate.presentation.LoginNudgePromotable
import com.obdato.home.presentation.model.HomeViewNavigationEvent

class TooltipHandler(
    private val model: HomeViewModel
) {
    suspend fun handle(promotableTooltip: PromotableTooltip?) {
        if (promotableTooltip is LoginNudgePromotable) {
            model.homeViewEvents.send(
                HomeViewNavigationEvent.DirectToRegistrationGate(
                    model.emailLoginNudgeIntentFactory.create()
                )
            )
            model.marketingService.handleCurrentPromotable()
        } else {
            // Null is stored as well, replacing any earlier tooltip held in the state.
            model.promotableTooltipState.value = promotableTooltip
        }
    }
}
