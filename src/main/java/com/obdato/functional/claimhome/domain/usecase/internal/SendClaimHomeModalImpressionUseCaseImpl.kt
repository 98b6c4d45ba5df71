/*
 * Sends an impression event when the claim-home screen or modal appears. Coming from the FTUE
 * questionnaire, it picks one of two page-load actions from the for-sale answer and sends it with
 * a matching site section and the fixed page type and id "claim_home"; modalTrigger and pageName
 * are not used there. Any other caller gets a modal impression named "claim_your_home" carrying
 * the given trigger and page name.
 */
package com.obdato.functional.claimhome.domain.usecase.internal

import com.belvelix.legacyAnalytics.AnalyticEventBuilder
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.belvelix.realtor_core.network.tracking.enums.PageName
import com.obdato.functional.claimhome.domain.usecase.SendClaimHomeModalImpressionUseCase
import javax.inject.Inject

class SendClaimHomeModalImpressionUseCaseImpl @Inject constructor(
    private val analyticEventBuilder: AnalyticEventBuilder
) : SendClaimHomeModalImpressionUseCase {

    override fun sendModalImpression(
        isFromFtue: Boolean,
        isSellSelectedFromFtue: Boolean,
        modalTrigger: String?,
        pageName: PageName
    ) {
        if (isFromFtue) {
            (
                if (isSellSelectedFromFtue) {
                    Action.FTUE_QUESTIONNAIRE_CLAIM_HOME_CONFIRMATION_FOR_SALE_PAGE_LOAD
                } else {
                    Action.FTUE_QUESTIONNAIRE_CLAIM_HOME_CONFIRMATION_NOT_FOR_SALE_PAGE_LOAD
                }
                )?.let { action ->
                analyticEventBuilder
                    .newBuilder()
                    .setAction(action)
                    .setSiteSection(if (isSellSelectedFromFtue) "for_sale" else "not_for_sale")
                    .setPageType("claim_home")
                    .setPageId("claim_home")
                    .send()
            }
        } else {
            // A null modalTrigger is passed to the builder unchanged.
            analyticEventBuilder
                .newBuilder()
                .setAction(Action.SELLERS_MVP_MODAL_IMPRESSION)
                .setModalName("claim_your_home")
                .setModalTrigger(modalTrigger)
                .setPageName(pageName)
                .send()
        }
    }
}
