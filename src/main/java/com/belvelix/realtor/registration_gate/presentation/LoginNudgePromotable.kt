package com.belvelix.realtor.registration_gate.presentation

import com.belvelix.realtor.rdc_marketing.marketingCommsService.model.PromotableTooltip

/**
 * Login nudge tooltip enqueued into [com.belvelix.realtor.rdc_marketing.domain.marketingService.MarketingService]
 * by [EmailLoginNudgeDisplayer]. Its text is left empty here.
 */
class LoginNudgePromotable : PromotableTooltip(PROMOTABLE_ID, "")  {
    /**
     * Every instance passes this same id to PromotableTooltip, so all instances share one id.
     */
    companion object {
        /** Id of the login nudge tooltip. */
        const val PROMOTABLE_ID = "login_nudge"
    }
}
